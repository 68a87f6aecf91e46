/*
 * Lists nearby show posts around the device's location. onActivityCreated creates the dialogs and
 * configures the list, then starts a Baidu location request right away. lazyLoad checks location
 * permission, and a full grant starts another request. Each location fix stores the coordinates,
 * builds a new adapter through init and stops the client. refresh either auto-refreshes or scrolls
 * to the top, and onDetach unregisters the location listener.
 */
package net.duohuo.magappx.circle.show;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 达人秀附近
 */
public class ShowNearByFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listview;
    private static final int PERMISSION_REQUEST_CODE = 1;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    IncludeEmptyAdapter dynamicAdapter;
    AppPreference appPreference;
    private LocationClient mLocationClient;
    private LocationBean locationBean = new LocationBean();
    private CustomerDialog mDialog;
    private NearByBottomDialog dialog;
    private String style;
    BDAbstractLocationListener bdLocationListener;
    LocationClientOption option;
    /**
     * Starts true and becomes false once the adapter's refresh override runs.
     */
    boolean isLocation = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        style = getArguments().getString("style_type");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        dialog = new NearByBottomDialog(getActivity());
        listview.isRefreshAble(getArguments().getBoolean("refreshable", true));
        listview.setBackgroundResource(R.color.white);
        getPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasAllPermissionsGranted(grantResult)) {
                initLocation();
            }
        }
    }

    /**
     * An empty result array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        new PermissionChecker(getActivity()).hasLocationPermission(PERMISSION_REQUEST_CODE, this);

    }

    private void getPermission() {
        initLocation();
    }

    private void initLocation() {
        // Nothing happens before onActivityCreated has created the dialog, or after the fragment
        // has left its activity.
        if (mDialog != null && getActivity() != null) {
            mDialog.show();
            // If the client cannot be created, the loading dialog is dismissed and no location is
            // requested.
            try {
                mLocationClient = new LocationClient(getContext());
            } catch (Exception e) {
                mDialog.dismiss();
                return;
            }
            option = new LocationClientOption();
            option.setOpenGps(true);
            // bd09ll asks for coordinates in Baidu's latitude/longitude system.
            option.setCoorType("bd09ll");
            mLocationClient.setLocOption(option);
            bdLocationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Fixes that arrive after the fragment has left, or that carry no location,
                    // are ignored.
                    if (getContext() == null || location == null) {
                        return;
                    }
                    if (isDetached()) {
                        return;
                    }
                    locationBean.setLatitude(location.getLatitude());
                    locationBean.setLongitude(location.getLongitude());
                    // The client is stopped after the first fix, so each start produces one
                    // adapter build.
                    init();
                    mLocationClient.stop();
                }
            };
            mLocationClient.registerLocationListener(bdLocationListener);
            mLocationClient.start();
        }
    }

    public void init() {
        // Rows use the "pintu" type only when the style argument is "pintu"; otherwise they use
        // "show_item".
        dynamicAdapter = new IncludeEmptyAdapter(getActivity(), "https://app.site.example/mag/user/v1/User/catNearActivityPage", "pintu".equals(style) ? "pintu" : "show_item", this) {
            @Override
            public void refresh() {
                isLocation = false;
                super.refresh();
            }
        };
        // A coordinate equal to Double.MIN_VALUE is sent as an empty string instead of a number.
        dynamicAdapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE ? "" : locationBean.getLongitude());
        dynamicAdapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE ? "" : locationBean.getLatitude());
        dynamicAdapter.param("sex", 0);
        dynamicAdapter.cache();
        dynamicAdapter.setEmptyResId(R.drawable.exception_no_user, "暂无更多附近动态");//没有数据
        dynamicAdapter.next();
        dynamicAdapter.set("isShowLine", "true");
        // The adapter's own progress view is hidden because the loading dialog is already showing.
        dynamicAdapter.hideProgress();
        listview.setAdapter(dynamicAdapter);
        //请求成功的时候回调
        dynamicAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int curPage) {
                if (task.getResult().success()) {
                    // The loading dialog is dismissed only after the first page loads
                    // successfully.
                    if (curPage == 1) {
                        mDialog.dismiss();
                        if (isLocation) {
                            task.getResult().json().getJSONArray("operate_config_info");
                        }
                    }
                }

            }
        });
    }

    @Override
    public DataPageAdapter getAdapter() {
        // Returns null until the first location fix has built the adapter.
        return dynamicAdapter;
    }


    @Override
    public void refresh() {
        super.refresh();
        boolean isTop = false;
        // The list counts as at the top only when its first item is visible with its top edge at
        // 0.
        if (listview.getFirstVisiblePosition() == 0) {
            View firstVisiableChildView = listview.getChildAt(0);
            if (firstVisiableChildView != null && firstVisiableChildView.getTop() == 0) {
                isTop = true;
            }
        }
        if (isTop) {
            listview.autoRefresh();
        } else {
            // Otherwise it smooth-scrolls up, then jumps to position 0 after 900 ms so the list
            // ends at the top even if the scroll has not finished.
            listview.smoothScrollToPosition(0);
            listview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listview.setSelection(0);
                }
            }, 900);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the listener is unregistered here; stopping the client is handled when a fix
        // arrives.
        if (mLocationClient != null && bdLocationListener != null) {
            mLocationClient.unRegisterLocationListener(bdLocationListener);
        }
    }

}
