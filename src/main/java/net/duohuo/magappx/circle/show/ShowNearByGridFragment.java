/*
 * Shows a feed of nearby posts, filtered by the device's current coordinates. On activity creation
 * it either asks for location permissions or goes straight to a one-shot location request. The
 * first usable fix stores latitude and longitude in locationBean and calls initView, which builds
 * a paged adapter against the nearby endpoint, sends the coordinates as request parameters and
 * loads the first page. The style_type argument, read in onCreateView, picks the layout, the view
 * holder and the layout manager, so it must be read before any later step. A loading dialog stays
 * up from the location request until a page load succeeds.
 */
package net.duohuo.magappx.circle.show;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsViewHolder;
import net.duohuo.magappx.circle.show.dataview.ShowJigsawViewHolder;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class ShowNearByGridFragment extends TabFragment {
    @BindView(R.id.list)
    MagScollerRecyclerView mRecyclerView;
    IncludeEmptyRecycleAdapter recycleAdapter;
    /**
     * Page size the load-success callback compares against: a page with fewer items marks the list
     * as finished.
     */
    private static final int REQUEST_COUNT = 10;

    private CustomerDialog mDialog;
    private LocationClient mLocationClient = null;
    private LocationBean locationBean = new LocationBean();
    JSONObject obj = new JSONObject();
    private NearByBottomDialog dialog;
    /**
     * Fine and coarse location are handled together; getPermission checks and requests this same
     * array.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    LocationClientOption option;
    AppPreference appPreference;
    boolean isLocation = true;
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Set from the style_type argument; "grid" selects the two-column short-video layout, and any
     * other value selects a single-column list.
     */
    String style = "";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = null;
        Bundle args = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // that carries style_type.
        style = args.getString("style_type");
        if("grid".equals(style)){
            root = inflater.inflate(R.layout.mag_test_fragment,null);
            ButterKnife.bind(this, root);
        }else {
            root = inflater.inflate(R.layout.mag_recycler_view,null);
            ButterKnife.bind(this, root);
        }
        ProxyTool.inject(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        this.dialog = new NearByBottomDialog(getActivity());
        // Removes the list's refresh header; initView also turns pull-to-refresh off, so reloading
        // goes through refresh() instead.
        mRecyclerView.removeView(mRecyclerView.getRefreshHeader().getHeaderView());
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        if("grid".equals(style)){
            mRecyclerView.setBackgroundResource(R.color.grey_bg);
        }else{
            mRecyclerView.setBackgroundResource(R.color.white);
        }
        // Either requests permissions or starts location right away; both paths end in
        // initLocation.
        getPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location lookup starts as soon as the permission result arrives, whatever the grant
        // results are and without checking requestCode.
        initLocation();
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void getPermission() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
        // A true answer from the checker leads to the system permission request; false goes
        // straight to initLocation.
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)){
            requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
        }else {
            initLocation();
        }
    }

    private void initLocation() {
        // Only a successful page load or the failure branch below dismisses this dialog.
        mDialog.show();
        try {
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e){
            mDialog.dismiss();
            return;
        }
        option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型;
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored and the client keeps running, so a later callback can
                // still deliver coordinates.
                if (location == null){
                    return;
                }
                // The view is already destroyed, so the client is stopped and initView, which
                // touches mRecyclerView, is skipped.
                if (getView() == null) {
                    mLocationClient.stop();
                    return;
                }
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());
                // The list is built only after the coordinates are stored, so the lng and lat
                // parameters in initView carry this fix.
                initView();
                // Stopping after the first usable fix means each location request drives one list
                // build.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    /**
     * Builds a fresh adapter on every call, replaces the recycler view's adapter and starts
     * loading page one from the nearby endpoint.
     */
    public void initView(){
        if("grid".equals(style)){
            mRecyclerView.setBackgroundResource(R.color.grey_bg);
            recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(), "https://app.sample-site.example/mag/user/v1/User/catNearActivityPage") {
                @Override
                public MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                    return new ShortVideoViewHolder(getActivity());
                }
            };
        }else{
            mRecyclerView.setBackgroundResource(R.color.white);
            recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(), "https://app.sample-site.example/mag/user/v1/User/catNearActivityPage", ShowItem.class) {
                @Override
                public MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                    // "normal" and unrecognised styles both use the friends holder; only "pintu"
                    // uses the jigsaw holder.
                    if("normal".equals(style)){
                        return new ShowFriendsViewHolder(getActivity(),ShowNearByGridFragment.this);
                    }else if("pintu".equals(style)){
                        return new ShowJigsawViewHolder(getActivity(),ShowNearByGridFragment.this);
                    }else {
                        return new ShowFriendsViewHolder(getActivity(),ShowNearByGridFragment.this);
                    }
                }
            };
        }

        recycleAdapter.setEmptyResId(R.drawable.exception_no_content, "暂无更多附近动态");
        // A coordinate still equal to Double.MIN_VALUE is sent as an empty string instead of a
        // number.
        recycleAdapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE ? "" : locationBean.getLongitude());
        recycleAdapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE ? "" : locationBean.getLatitude());
        // sex is fixed at 0 for every request.
        recycleAdapter.param("sex",0);
        recycleAdapter.set("isShowLine","true");
        recycleAdapter.cache();
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int what) {
                // Example: a page of 7 items is under REQUEST_COUNT of 10, so setNoMore(true)
                // stops further load-more; a full page of 10 leaves load-more on.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if (task.getResult().getList().size() < REQUEST_COUNT){
                    mRecyclerView.setNoMore(true);
                }
                // Closes the dialog opened in initLocation.
                mDialog.dismiss();
            }
        });
        mRecyclerView.setPullRefreshEnabled(false);
        if("grid".equals(style)){
            // Lays items out in two vertical columns; GAP_HANDLING_NONE tells the layout not to
            // rearrange items to close gaps between columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager  = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            //设置布局管理器
            staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        }else{
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops any running location request so that no fix arrives after the view is gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroyView();
    }

    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (mRecyclerView != null) {
            // At the top the list reloads; anywhere else it only scrolls back to position 0, and a
            // second refresh is needed to reload.
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
