/*
 * Shows a three-tab ranking of users for a signed-in member, and needs location permission before
 * loading any data. onCreate sends guests to login and ends, sets the two navigator actions, then
 * checks the permission. Once it is granted, initLocation starts a location client. A non-null fix
 * fills locationBean and calls initData, which loads the recently online strip and builds the
 * pages, each passed the coordinates. If the permission is refused, a box with a settings link
 * replaces the content, and returning from settings checks again. The display style is kept in
 * style and pushed to each registered listener.
 */
package net.duohuo.magappx.membermakefriends;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.dataview.RecentOnlineUserDataView;
import net.duohuo.magappx.membermakefriends.fragment.MeetRankListFragment;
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

/**
 * 觅友-排行榜
 */
public class MeetRankListActivity extends MagBaseActivity {
    /**
     * Main content container; initLocation shows it and a refused permission hides it, always the
     * opposite of visitBoxV.
     */
    @BindView(com.haodanku.sdk.R.id.layout)
    View layoutV;
    /**
     * Box with the settings link; it is visible only after a permission request comes back
     * refused.
     */
    @BindView(R.id.visit_box)
    View visitBoxV;
    @BindView(R.id.id_stickynavlayout_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager pageView;
    @BindView(R.id.topbox)
    LinearLayout topBoxV;
    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;
    @BindView(R.id.icon_view)
    ImageView iconViewV;
    @BindView(butterknife.R.id.text)
    TextView textView;

    /**
     * Filled with three pages in initData; the pager adapter and both style loops index into it by
     * page position.
     */
    List<Fragment> fragments= new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Titles by tab index; the page at index i is asked for orderType i + 1, so the tab at index 1
     * sends orderType 2.
     */
    String[] tabs = {"人气", "新人", "附近"};

    /**
     * Passed to PermissionChecker and matched again in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Created in initLocation and stopped by its own listener after the first usable fix.
     */
    public LocationClient mLocationClient;
    /**
     * Filled by the location listener, then read by the recently online request and by every
     * page's arguments.
     */
    public LocationBean locationBean = new LocationBean();

    /**
     * 1 selects the palace icon and the 宫格 label, any other value the big icon and 大图 label;
     * starts at 2.
     */
    public int style=2;
    /**
     * Cleared as soon as the style is set by onCallback or by the toggle.
     */
    public boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_rank_list);
        setTitle(getResources().getString(R.string.meet_rank_title));
        // Hidden up front so the settings box appears only after a refusal.
        visitBoxV.setVisibility(View.GONE);
        // A guest is sent to login and this screen closes; the return keeps the rest of setup from
        // running on a finishing activity.
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(this).go();
            finish();
            return;
        }
        getNavigator().setAction(R.drawable.meet_navi_btn_matchcenter_n, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the action icon to its normal drawable before opening the match center.
                setRedDotView(false);
                UrlSchemeProxy.meetLike(getActivity()).go();
            }
        });
        getNavigator().setSecondAction(R.drawable.meet_navi_btn_filter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScreenActivity.class);
                startActivity(intent);
            }
        });
        // Checked last, so both navigator actions are set whether or not location is allowed.
        getPermission();
    }

    private void getPermission(){
        PermissionChecker permissionChecker = new PermissionChecker(getActivity());
        // When this returns false nothing more happens here; location starts from
        // onRequestPermissionsResult if a grant comes back with PERMISSION_REQUEST_CODE.
        if (permissionChecker.hasLocationPermission(PERMISSION_REQUEST_CODE)) {
            initLocation();
        }
    }

    public void initLocation() {
        // Resets visibility so that a grant after a refusal, such as one made from settings, swaps
        // the box back for the content.
        visitBoxV.setVisibility(View.GONE);
        layoutV.setVisibility(View.VISIBLE);
        // If the client can't be built, the method returns with the content visible but no data
        // requested.
        try {
            mLocationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");// 设置坐标类型
        // If the constructor above threw, the method has already returned, so mLocationClient is
        // set here.
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // A null fix is ignored and the client keeps running until a non-null one arrives.
                if (location == null) {
                    return;
                }
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());

                // Loads the screen with the new coordinates, then stops further updates.
                initData();
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied entry, shows the settings box instead of the
        // content.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            initLocation();
        } else {
            visitBoxV.setVisibility(View.VISIBLE);
            layoutV.setVisibility(View.GONE);
        }
    }

    /**
     * Only PERMISSION_DENIED entries fail the check, so an empty array returns true because the
     * loop never runs.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void initData() {
        //最近在线
        RecentOnlineUserDataView onlineUserDataView = new RecentOnlineUserDataView(getActivity(), true);
        topBoxV.addView(onlineUserDataView.getRootView());
        // Sends the fix's coordinates; on success the list is parsed into MeetUserItem objects for
        // the strip, and on failure the strip is left unfilled.
        Net net = Net.url(API.MemberMakeFriends.latelyOnline);
        net.param("longitude", locationBean.getLongitude());
        net.param("latitude", locationBean.getLatitude());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    if(onlineUserDataView!=null){
                        onlineUserDataView.setData(SafeJsonUtil.parseList(result.getList(), MeetUserItem.class));
                    }
                }
            }
        });


        stickyNavLayout.setObserverView(findViewById(R.id.observer));
        //下拉刷新
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the visible page's adapter, with a one-shot
                // callback that ends the pull indicator. Any exception, such as a page that is not
                // a BaseFragment, ends it with 刷新失败.
                try {
                    if(pagerAdapter!=null){
                        Fragment fragment = pagerAdapter.getItem(pageView.getCurrentItem());
                        DataPageRecycleAdapter adapter = ((BaseFragment)fragment).getDataPageRecycleAdapter();
                        if(adapter != null){
                            adapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int page) {
                                    // Only a load of page 1 ends the indicator: it shows 刷新完成 on
                                    // success, or else the server's message.
                                    if(page==1){
                                        stickyNavLayout.onTopBack(true, task.getResult().success()?"刷新完成":task.getResult().msg());
                                    }
                                }
                            });
                            adapter.refresh();
                        }
                    }
                }catch (Exception e){
                    stickyNavLayout.onTopBack(true, "刷新失败");
                }
            }
        });

        stickyNavLayout.setScrollStatedChangeListener(new RefreshScollStickyNavLayout.ScrollStatedChange() {
            @Override
            public void onChange(boolean isOnTop, float percent) {
                // The strip fades as the layout scrolls: percent 0 keeps alpha 1.0, and percent
                // 0.4 gives 0.6.
                onlineUserDataView.getRootView().setAlpha(1.0f - percent);
            }
        });

        //初始化fragment
        fragments.add(new MeetRankListFragment());
        fragments.add(new MeetRankListFragment());
        fragments.add(new MeetRankListFragment());

        // The tab strip is built with MagicIndicator; each title's click moves the pager to the
        // same index.
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title scales between its normal and selected sizes, shown grey when normal
                // and white when selected.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override

            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
                return indicator;
            }

            @Override
            public int getCount() {
                // Fixed at three, matching the length of tabs and the number of pages added above.
                return 3;
            }
        });

        magicIndicator.setNavigator(navigator);
        // Keeps the indicator in step with the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, pageView);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fresh arguments on every call: the coordinates, refreshable false because the
                // sticky layout owns pull-to-refresh, and orderType = position + 1, so position 2
                // gives 3.
                Bundle bundle = new Bundle();
                bundle.putDouble("longitude",locationBean.getLongitude());
                bundle.putDouble("latitude",locationBean.getLatitude());
                bundle.putBoolean("refreshable", false);
                bundle.putInt("orderType", position + 1);
                fragments.get(position).setArguments(bundle);
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                // Ids come from each fragment instance's hash rather than its position, so the
                // fragment manager tags pages by instance.
                return fragments.get(position).hashCode();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // Any exception from committing the pending page transactions is swallowed here,
                // so it does not reach the pager.
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged treat every page as changed and rebuild
                // it.
                return POSITION_NONE;
            }
        };
        // A limit of three keeps all three pages alive once they are created.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(pagerAdapter);
        pageView.setCurrentItem(0);
        stickyNavLayout.setSystemTime(System.currentTimeMillis());
    }

    @OnClick(R.id.visit)
    public void visitClick(){
        // Opens this app's system details page; request code 10 lets onActivityResult check the
        // permission again afterwards.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package",getPackageName(), null));
        startActivityForResult(intent, 10);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, because the settings page does not report what was
        // changed; the event fires and the permission is checked again.
        if(requestCode==10){
            Ioc.get(EventBus.class).fireEvent("loaction");
            getPermission();
        }
    }

    public void setRedDotView(boolean isShow) {
        // true shows the _f drawable and false the _n drawable on the first navigator action.
        getNavigator().getNaviActionV().setImageResource(isShow ? R.drawable.meet_navi_btn_matchcenter_f : R.drawable.meet_navi_btn_matchcenter_n);
    }

    //进入fragment 展示形式
    public void onCallback(int mTypeStyle) {
        // Applies a style chosen from a page, updates the icon and label, then calls the listener
        // at each page index. This needs at least as many registered listeners as pages, or get
        // throws IndexOutOfBoundsException.
        isFirst = false;
        style = mTypeStyle;
        iconViewV.setImageResource(style == 1 ? R.drawable.navigation_arrangement_palace : R.drawable.navigation_arrangement_big);
        textView.setText(style == 1 ? "宫格" : "大图");
        for (int i = 0; i < fragments.size(); i++) {
            if (i == pageView.getCurrentItem()) {
                onChangStyleListener.get(pageView.getCurrentItem()).onChangStyle(style);
            } else {
                onChangStyleListener.get(i).onChangStyle(style);
            }
        }
    }

    /*
     * 展示形式切换
     * */
    @OnClick(R.id.change_style)
    public void onChangeStyleClick() {
        if (null != onChangStyleListener) {
            isFirst = false;
            // Toggles between the two styles: 1 becomes 2 and any other value becomes 1, so the
            // default 2 switches to the palace icon and 宫格.
            style = style == 1 ? 2 : 1;
            iconViewV.setImageResource(style == 1 ? R.drawable.navigation_arrangement_palace : R.drawable.navigation_arrangement_big);
            textView.setText(style == 1 ? "宫格" : "大图");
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
     * Implemented by pages that redraw when the shared style changes.
     */
    public interface OnChangStyleListener {
        void onChangStyle(int style);
    }

    /**
     * Listeners are matched to pages by registration order, since both style loops index this list
     * by page position.
     */
    public List<OnChangStyleListener> onChangStyleListener = new ArrayList<>();

    public void AddOnChangStyleListener(OnChangStyleListener mOnChangStyleListener) {
        // The contains check stops a repeat registration from adding a second entry and shifting
        // the page-to-listener mapping.
        if (!onChangStyleListener.contains(mOnChangStyleListener)) {
            this.onChangStyleListener.add(mOnChangStyleListener);
        }
    }
}
