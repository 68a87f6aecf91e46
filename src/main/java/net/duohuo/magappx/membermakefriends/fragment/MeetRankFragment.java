/*
 * Shows a three-tab ranking of members, built only after a location fix. onActivityCreated,
 * refresh and the "loaction"/"loactionsIndex" bus events all run getPermission. getPermission
 * either asks for the two location permissions or starts a Baidu location request that stops after
 * its first non-null fix. That fix is stored in locationBean, and initData then rebuilds the
 * online-user header, the pull-to-refresh hooks, the tab navigator and three list pages whose
 * arguments carry the coordinates. A refused result shows the visit box, whose button opens the
 * app's system settings and, on return, fires "loaction" to run the check again.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.dataview.RecentOnlineUserDataView;
import net.duohuo.magappx.membermakefriends.model.MeetUserItem;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MeetRankFragment extends TabFragment {


    /**
     * loginBoxV is hidden in onActivityCreated and never shown here. visitBoxV holds the settings
     * prompt and layoutV the ranking content; the permission paths show at most one of the two.
     */
    @BindView(R.id.login_box) View loginBoxV;
    @BindView(R.id.visit_box) View visitBoxV;
    @BindView(R.id.layout) View layoutV;
    @BindView(R.id.navigator_bar) View navigatorBarV;
    @BindView(R.id.id_stickynavlayout_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_viewpager) ViewPager pageView;
    @BindView(R.id.topbox)
    LinearLayout topBoxV;
    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;
    @BindView(R.id.observer) View observerV;
    @BindView(R.id.icon_view) ImageView iconViewV;
    @BindView(R.id.text) TextView textView;

    /**
     * Pages and their titles share indexes: initData refills fragments with three pages, and tabs
     * holds three titles, matching the navigator's fixed count.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> tabs = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Sent with requestPermissions; onRequestPermissionsResult only starts location when a full
     * grant comes back with this code.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Written only by the location callback; initData's request and the pager's getItem read it
     * after that write.
     */
    public LocationBean locationBean = new LocationBean();

    /**
     * Kept so that a later initLocation and onDestroy can stop a client that is still running.
     */
    public LocationClient mLocationClient;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the root element's layout_ attributes are not applied from a parent
        // here; the fragment manager attaches the returned view.
        View convertView = inflater.inflate(R.layout.activity_meet_rank_list,null);
        ButterKnife.bind(this,convertView);
        navigatorBarV.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * style is 1 or 2 and flips on each onChangeStyleClick: 1 shows the palace icon with its text,
     * 2 the big icon with its text. isFirst turns false on any style change, from a click or from
     * onCallback.
     */
    EventBus bus;
    public int style = 2;
    public boolean isFirst = true;
    /**
     * Copied from the "refreshable" argument; when false, a permission result never starts
     * location, even if granted.
     */
    boolean isLoaction = false;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bus = Ioc.get(EventBus.class);
        // getArguments() must be non-null here; a missing key counts as false.
        isLoaction = getArguments().getBoolean("refreshable",false);
        // Cleared first so a repeated onActivityCreated on the same instance keeps three titles
        // rather than six.
        tabs.clear();
        tabs.add("人气");
        tabs.add("新人");
        tabs.add("附近");
        loginBoxV.setVisibility(View.GONE);
        getPermission();
        // Both listeners are keyed by the class's simple name, and onDestroy removes them with the
        // same key. "loaction" is also fired by this fragment's own onActivityResult after the
        // settings screen.
        bus.registerListener("loaction", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                getPermission();
                return super.doInUI(event);
            }
        });
        bus.registerListener("loactionsIndex", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                getPermission();
                return super.doInUI(event);
            }
        });

    }

    /**
     * Hides both boxes first, so nothing shows until either a fix arrives (initLocation shows
     * layoutV) or the permission answer arrives in onRequestPermissionsResult.
     */
    private void getPermission(){
        visitBoxV.setVisibility(View.GONE);
        layoutV.setVisibility(View.GONE);
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity()); // 权限检测器
        boolean lacksPermission = mPermissionsChecker.judgePermissions(PERMISSIONS);
        // When the checker reports true, both location permissions are requested and the flow
        // continues asynchronously in onRequestPermissionsResult; otherwise location starts at
        // once.
        if (lacksPermission) {
                requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
        }else {
            initLocation();
        }
    }

    /**
     * Starts a fresh location client each call; the earlier client is stopped first, so only one
     * delivers fixes into locationBean.
     */
    public void initLocation(){
        layoutV.setVisibility(View.VISIBLE);
        visitBoxV.setVisibility(View.GONE);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // If the constructor throws, nothing is located.
        try {
            mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        } catch (Exception e) {
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Asks for coordinates in Baidu's bd09ll latitude/longitude system, the values then sent
        // to the server and handed to the pages.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() { //注册监听函数

            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored, and the client keeps running until a real fix arrives or
                // it is stopped elsewhere.
                if (location == null) {
                    return;
                }
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());
                // initData runs before stop, and each initLocation call yields one rebuild, since
                // the client stops after its first usable fix.
                initData();
                mLocationClient.stop();
            }
        });
        mLocationClient.start();

    }

    @OnClick(R.id.login)
    public void onLoginClick(){
        UrlSchemeProxy.login(getContext()).go();

    }

    /**
     * The result is only acted on when isLoaction is true; otherwise the settings prompt appears
     * whatever the user chose.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isLoaction){
                visitBoxV.setVisibility(View.VISIBLE);
                layoutV.setVisibility(View.GONE);
        }else {
            if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
                // Fires "loactionsRank" for other listeners before locating.
                bus.fireEvent("loactionsRank");
                initLocation();
            } else {
                visitBoxV.setVisibility(View.VISIBLE);
                layoutV.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Example: {0, -1} returns false at the second entry, and {0, 0} returns true; -1 is
     * PackageManager.PERMISSION_DENIED. An empty array, as when the request is interrupted, counts
     * as not granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        if (grantResults != null && grantResults.length == 0) {
            return false;
        } else {
            for (int grantResult : grantResults) {
                if (grantResult == -1) {
                    return false;
                }
            }
        }
        return true;
    }






    /**
     * Rebuilds the header, the listeners, the navigator and the pager from scratch on each fix, so
     * a repeated call replaces rather than adds.
     */
    private void initData(){
        // Removing old children first keeps repeated fixes from stacking several headers.
        topBoxV.removeAllViews();
        RecentOnlineUserDataView onlineUserDataView = new RecentOnlineUserDataView(getActivity(),false);
        topBoxV.addView(onlineUserDataView.getRootView());
        Net request = Net.url(API.MemberMakeFriends.latelyOnline);
        request.param("longitude", locationBean.getLongitude());
        request.param("latitude", locationBean.getLatitude());
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only a successful result fills the header; a failure leaves it empty.
                if(result.success()&&onlineUserDataView!=null) {
                onlineUserDataView.setData(SafeJsonUtil.parseList(result.getList(), MeetUserItem.class));
            }
            }
        });
        stickyNavLayout.setObserverView(observerV);
        // Pull-to-refresh reloads only the visible page. The header list loaded above is not
        // requested again here.
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    if(pagerAdapter!=null) {
                        // getItem also re-applies the coordinate arguments to that page. Any
                        // exception from this lookup or the cast lands in the catch below.
                        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(pageView.getCurrentItem());
                        DataPageRecycleAdapter adpter = fragment.getDataPageRecycleAdapter();
                        if (adpter!=null){
                            adpter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int page) {
                                    // Only a load of page 1 ends the refresh indicator, with the
                                    // success text or the server's message.
                                    if (page == 1){
                                        stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                    }
                                }
                            });
                            adpter.refresh();
                        }
                    }
                }catch (Exception throwable){
                    stickyNavLayout.onTopBack(true,"刷新失败");
                    return ;
                }


            }
        });
        stickyNavLayout.setScrollStatedChangeListener(new RefreshScollStickyNavLayout.ScrollStatedChange() {
            @Override
            public void onChange(boolean top, float num) {
                // The header fades as the layout scrolls: num 0 gives alpha 1, num 0.25 gives
                // 0.75, num 1 gives 0.
                onlineUserDataView.getRootView().setAlpha(1-num);
            }
        });

        // Old pages' style listeners are dropped with their pages, so the new pages must register
        // again before a style toggle reaches them.
        fragments.clear();
        onChangStyleListener.clear();
        fragments.add(new MeetRankListFragment());
        fragments.add(new MeetRankListFragment());
        fragments.add(new MeetRankListFragment());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 3, so tabs and fragments must each hold at least three entries, or
                // tabs.get(index) fails.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator WrapPagerIndicator = new WrapPagerIndicator(context);
                WrapPagerIndicator.setFillColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
                return WrapPagerIndicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pageView);
        // Built anew on each initData, reading the latest locationBean each time a page is
        // created.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(final int i) {
                Bundle bundle = new Bundle();
                bundle.putDouble("longitude",locationBean.getLongitude());
                bundle.putDouble("latitude",locationBean.getLatitude());
                bundle.putBoolean("refreshable",false);
                // Page index maps to order type: 0→1, 1→2, 2→3.
                bundle.putInt("orderType",i+1);
                fragments.get(i).setArguments(bundle);
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter looks up existing fragments by this id, so new page
                // instances from a later initData get new ids and are not confused with the
                // earlier ones.
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                // Every notifyDataSetChanged treats all pages as removed, so the pager asks for
                // them again.
                return POSITION_NONE;
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {

                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

        };
        // With three pages, a limit of 3 keeps every page alive once created, so style changes
        // reach pages that are not on screen.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(pagerAdapter);
        pageView.setCurrentItem(0);
        stickyNavLayout.setSystemTime(System.currentTimeMillis());

    }

    /**
     * Flips style between 1 and 2, updates the button, then calls the listener at each page index.
     * This needs at least as many registered listeners as pages.
     */
    @OnClick(R.id.change_style)
    public void onChangeStyleClick(){
        if(onChangStyleListener!=null) {
            isFirst = false;
            if(style == 1) {
                style = 2;
            } else {
                style = 1;
            }
            iconViewV.setImageResource(style == 1?R.drawable.navigation_arrangement_palace:R.drawable.navigation_arrangement_big);
            textView.setText(style == 1?"宫格":"大图");
            for (int i = 0; i < fragments.size(); i++) {
                if (i == pageView.getCurrentItem()) {
                    onChangStyleListener.get(pageView.getCurrentItem()).onChangStyle(style);
                } else {
                    onChangStyleListener.get(i).onChangStyle(style);
                }
            }
        }
    }

    /**
     * Applies a style chosen elsewhere without toggling; the listener list must again cover every
     * page index.
     */
    public void onCallback(int style) {
       isFirst =false;

        this.style = style;
        iconViewV.setImageResource(style == 1?R.drawable.navigation_arrangement_palace:R.drawable.navigation_arrangement_big);
        textView.setText(this.style == 1?"宫格":"大图");
        for (int i = 0; i < fragments.size(); i++) {
            if (i == pageView.getCurrentItem()) {
                onChangStyleListener.get(pageView.getCurrentItem()).onChangStyle(this.style);
            }else{
                onChangStyleListener.get(i).onChangStyle(this.style);
            }
        }
    }

    /**
     * A tab refresh repeats the whole permission-and-locate sequence, which ends in a rebuild
     * through initData.
     */
    @Override
    public void refresh() {
        super.refresh();
        getPermission();
    }

    /**
     * Request code 10 is what onActivityResult matches to re-run the permission check after the
     * user leaves the settings screen.
     */
    @OnClick(R.id.visit)
    public void visitClick(){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
        intent.setData(uri);
        this.startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10){
            bus.fireEvent("loaction");
        }
    }

    /**
     * Removes the bus listeners under the same key used to register them, and stops any location
     * request still waiting for a fix.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("loaction", getClass().getSimpleName());
        bus.unregisterListener("loactionsIndex", getClass().getSimpleName());
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Listeners are indexed by page position in the style methods, so their registration order
     * decides which page each one stands for; an object already present, by equals, is not added
     * twice.
     */
    public List<OnChangStyleListener> onChangStyleListener = new ArrayList<>();
    public void AddOnChangStyleListener(OnChangStyleListener listener){
        if(!onChangStyleListener.contains(listener)) {
            onChangStyleListener.add(listener);
        }
    }

    public interface OnChangStyleListener{
        public void onChangStyle(int style);
    }
}
