/*
 * Shows a feed list requested with type "3" and style "2", sending the longitude and latitude from
 * the Baidu location SDK. onViewCreated checks the location permission and calls initLocation,
 * which runs again when the permission result grants everything. initLocation shows a loading
 * dialog, starts the location client and builds the list at once. The first non-null fix stores
 * the coordinates in locationBean, rebuilds the list with them and stops the client. The adapter
 * exists only after initLocation has run, so refresh does nothing before that.
 */
package net.duohuo.magappx.circle.feeds;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.circle.feeds.bean.FeedsItem;
import net.duohuo.magappx.circle.feeds.dataview.FeedsDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("nearbyFeedsList")
public class FreedsNearbyFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;

    private View view;

    private IncludeEmptyAdapter adapter;

    private CustomerDialog mDialog;

    private LocationBean locationBean = new LocationBean();

    private LocationClient mLocationClient;
    private BDAbstractLocationListener bdLocationListener;
    private LocationClientOption option;

    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No list is built here; the adapter comes from initLocation.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_freeds, null);
            view = wrapRootView(inflater, view);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog must exist before initLocation runs, because initLocation does nothing while
        // mDialog is null.
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        PermissionChecker checker = new PermissionChecker(getActivity());
        // initLocation runs right after this check whatever it finds, so it can run twice: here,
        // and again from onRequestPermissionsResult.
        checker.hasLocationPermission(PERMISSION_REQUEST_CODE, this);
        initLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this fragment's own request code are handled.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if(hasAllPermissionsGranted(grantResults)) {
                initLocation();
            }
        }
    }

    /**
     * Returns false on the first PERMISSION_DENIED, and true for an empty array. For example,
     * {GRANTED, DENIED} gives false.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each call builds a new adapter and sets it on the list, replacing the one from any earlier
     * call. The coordinates are read at the moment of the call.
     */
    private void init() {
        adapter = new IncludeEmptyAdapter(getActivity(), "https://app.magfeeds.example/mag/circle/v1/showContentFeeds/page",
                FeedsItem.class, FeedsDataView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                JSONArray jsonArray = result.getList();
                for(int i = 0; i < jsonArray.size(); i++){
                    JSONObject object = SafeJsonUtil.getJSONObjectFromArray(jsonArray, i);
                    String type = SafeJsonUtil.getString(object, "_type");
                    if("info".equals(type)){
                        object.put("_type", "info_show_item");
                    }
                }
                return  TypeBean.parseList(jsonArray.toJSONString(), FeedsItem.class);
            }
        });
        adapter.setEmptyResId(R.drawable.exception_no_content, "还没有附近动态哦～");
        adapter.setEmptyBackgroundResource(R.color.white);
        adapter.set("style", "2");
        adapter.param("type", "3");
        // A longitude of 0 or Double.MIN_VALUE is treated as no fix and sent as an empty string;
        // any other value, such as 116.4, is sent as the number. The latitude line below follows
        // the same rule.
        adapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE || locationBean.getLongitude() == 0 ? "" : locationBean.getLongitude());
        adapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE || locationBean.getLatitude() == 0 ? "" : locationBean.getLatitude());
        this.listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();
    }

    /**
     * 初始化定位功能
     */
    private void initLocation() {
        // Does nothing when the dialog is missing or the fragment has no activity.
        if (null != mDialog && getActivity() != null) {//判断Activity是否存在，防止报异常
            mDialog.show();
            // If the client cannot be created, the dialog is closed and no list is built at all.
            try {
                mLocationClient = new LocationClient(getContext());
            } catch (Exception e) {
                mDialog.dismiss();
                return;
            }
            option = new LocationClientOption();
            option.setOpenGps(true);
            // Coordinates come back in Baidu's bd09ll latitude/longitude system.
            option.setCoorType("bd09ll");
            mLocationClient.setLocOption(option);
            bdLocationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A fix is ignored if it arrives after the fragment has lost its context or
                    // been detached.
                    if (getContext() == null) {
                        return;
                    }
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (null != bdLocation) {
                        if (FreedsNearbyFragment.this.isDetached()) {
                            return;
                        }
                        // The list is rebuilt with the new coordinates, and the client is then
                        // stopped so only this first non-null fix is used.
                        locationBean.setLatitude(bdLocation.getLatitude());
                        locationBean.setLongitude(bdLocation.getLongitude());
                        init();
                        mLocationClient.stop(); //停止定位服务
                    }
                }
            };
            mLocationClient.registerLocationListener(bdLocationListener);    //注册监听函数
            mLocationClient.start();
            // The list loads right away with whatever locationBean holds before any fix arrives,
            // and the fix callback loads it again.
            init();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is removed only if initLocation got far enough to create both the client
        // and the listener.
        if (null != mLocationClient && null != bdLocationListener) {
            mLocationClient.unRegisterLocationListener(bdLocationListener);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        if (this.adapter != null) {
            this.adapter.refresh();
        }
    }
}
