/*
 * Shows a paged list of job items for a category, optionally sending the device location as lng
 * and lat. The view is inflated once and reused by later onCreateView calls, and data loading
 * starts in lazyLoad rather than at view creation. When the "open_location" argument is "1", a
 * location fix is requested first through the Baidu LocationClient, with a loading dialog, before
 * init builds the adapter. Without location, init runs directly. A floating ad, shown only when
 * "_page" is set, is toggled by list scroll state through SwitchAnimationUtil. onDestroy stops the
 * client and dismisses the dialog.
 */
package net.duohuo.magappx.info;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.common.dataview.JobItemDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.SwitchAnimationUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.model.JobInfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("jobslist")
public class JobsInfoListFragment extends TabFragment {
    /**
     * Cached root view; onCreateView inflates and binds only while it is null.
     */
    View view;

    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter adapter;
    FrescoImageView floatAdV;
    /**
     * True only when the "open_location" argument is exactly "1".
     */
    boolean open_location ;
    private static final int PERMISSION_REQUEST_CODE = 0x01;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Holds the coordinates from the last fix; init treats a value of 0 or Double.MIN_VALUE as no
     * location.
     */
    private LocationBean locationBean = new LocationBean();
    private LocationClient mLocationClient;
    LocationClientOption option;
    private CustomerDialog mDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds, injects and sets up the ad; later calls return the
        // same view.
        if(view==null){
            String page_widget = getArguments().getString("_page");
            open_location  = "1".equals(getArguments().getString("open_location"));
            view = inflater.inflate(R.layout.subject_fragment, null);
            view.setBackgroundResource(R.color.white);
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            if (!TextUtils.isEmpty(page_widget)) {
                floatAdV = view.findViewById(R.id.float_ad);
                loadAd();
                // Passes true to SwitchAnimationUtil when the list comes to rest and false while
                // it moves.
                listview.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                        if(scrollState == SCROLL_STATE_IDLE){
                            SwitchAnimationUtil.switchView(getActivity(), true, floatAdV, true);
                        }else{
                            SwitchAnimationUtil.switchView(getActivity(), false, floatAdV, true);
                        }
                    }
                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });

            }
        }
        return view;
    }
    /**
     * Resolved through Ioc when the fragment instance is created, before any lifecycle callback.
     */
    ConfigService configService = Ioc.get(ConfigService.class);

    public void loadAd() {
        configService.loadAd("index_floating", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> ad) {
                if (ad != null && ad.size() > 0) {
                    try {
                        PicAd picAd = ad.get(0);
                        Pic pic = picAd.getPics().get(0);
                        // Returns without loading when the ad view was not found in the layout.
                        if(floatAdV == null) {
                            return ;
                        }
                        floatAdV.loadView(pic.getUrl(), R.color.transparent);
                        floatAdV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlScheme.toUrl(getActivity(), picAd.getLink());
                            }
                        });
                    } catch (Exception e) {
                    }

                }
            }
        });

    }


    /**
     * With location enabled, a granted permission leads to initLocation; otherwise the list loads
     * at once without coordinates. Without location, init runs directly.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if(open_location){
            PermissionChecker permissionChecker = new PermissionChecker(getActivity());
            if (permissionChecker.hasLocationPermission(PERMISSION_REQUEST_CODE, this)) {
                initLocation();
            } else{
                init();
            }
        }else{
            init();
        }
    }


    /**
     * Returns when the fragment has no activity. Any earlier loading dialog is dismissed and
     * replaced. If creating the client throws, the dialog is closed and the list loads without
     * coordinates.
     */
    private void initLocation(){
        if(getActivity()==null){
            return;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new CustomerDialog(getActivity(),"加载中...");
        mDialog.show();
        try {
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {
            if (mLocationClient == null) {
                mDialog.dismiss();
                init();
                return;
            }
        }
        option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests GPS and coordinates in Baidu's bd09ll latitude/longitude system.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A fix is used only while the fragment is still attached and the location is
                // non-null; the client is then stopped so init runs once per fix.
                if (getContext() != null) {
                    if (bdLocation != null) {
                        locationBean.setLatitude(bdLocation.getLatitude());
                        locationBean.setLongitude(bdLocation.getLongitude());
                        mLocationClient.stop();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        init();
                    }
                }

            }
        });
        mLocationClient.start();
    }

    /**
     * Builds a fresh DataPageAdapter on every call and requests the first page with next().
     */
    public void init(){
        String channelId = getArguments().getString("channel_id");
        listview.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(),
                "https://app.news-portal.example/mag/info/v1/infoJob/infoJobListByCatId",
                JobInfoItem.class,
                JobItemDataView.class);
        if(open_location){
            // A longitude of 0 or Double.MIN_VALUE is sent as "", so a client that never produced
            // a fix sends empty coordinates; any other value is sent as the number.
            adapter.param("lng",locationBean.getLongitude()==Double.MIN_VALUE||locationBean.getLongitude()==0?"":locationBean.getLongitude());
            adapter.param("lat",locationBean.getLatitude()==Double.MIN_VALUE||locationBean.getLatitude()==0?"":locationBean.getLatitude());
        }
        adapter.param("cat_id", getArguments().getString("cat_id"));
        // channel_id is added only when non-empty; cat_id is always sent, even when null.
        if (!TextUtils.isEmpty(channelId)) {
            adapter.param("channel_id", channelId);
        }
        listview.setAdapter(adapter);
        listview.setAutoLoad();
        adapter.next();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location is attempted in both branches; when the code does not match or any permission
        // is denied, a toast is shown first.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            initLocation();
        } else {
            showToast("位置权限已被禁止");
            initLocation();
        }
    }

    /**
     * Stops location updates and closes the dialog before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Returns false at the first PERMISSION_DENIED entry; an empty array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

}
