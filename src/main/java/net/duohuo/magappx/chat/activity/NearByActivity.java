/*
 * Shows a nearby screen with two feeds, nearby posts and nearby users, which share one MagListView
 * and swap adapters when the tab changes. onCreate marks the nearby feature in preferences and
 * asks for location permission. A granted permission, or any answer to the request, starts a
 * one-shot Baidu location fix. Only that fix's callback runs init, which builds both adapters with
 * the coordinates, adds the header views and wires the sex filter dialog. The posts feed's first
 * page rebuilds the operation header and fills obj from channel_info, which drives the floating
 * post button. Scrolling slides that button out and back in, and the tab strip moves into a fixed
 * box once the headers scroll past.
 */
package net.duohuo.magappx.chat.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearPeopleDataView;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

public class NearByActivity extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener , AbsListView.OnScrollListener{

    @BindView(R.id.listview)
    MagListView listview;

    ShowListHeadTab tabs;

    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    /**
     * Posts feed; it is the adapter shown first and the one tab 0 filters.
     */
    IncludeEmptyAdapter dynamicAdapter;

    /**
     * Users feed; it loads only once its tab is picked, since init never refreshes it.
     */
    IncludeEmptyAdapter userAdapter;

    /**
     * Header container that each successful first posts page empties and refills with the
     * operation config views.
     */
    LinearLayout topLayout;

    private LocationClient mLocationClient;
    LocationClientOption option;

    private CustomerDialog mDialog;
    //获取权限所需要的信息
    private static final int PERMISSION_REQUEST_CODE = 1;

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    AppPreference appPreference;

    private NearByBottomDialog dialog;

    /**
     * Filled by the location callback before init runs, so both adapters read the fixed
     * coordinates.
     */
    private LocationBean locationBean = new LocationBean();

    EventBus bus;

    /**
     * Last channel_info object from the posts feed; loadAd and the tab handler read is_open_post
     * and the circle fields from it.
     */
    JSONObject obj = new JSONObject();

    @BindView(R.id.floatButton)
    ImageView floatAd;

    @BindView(R.id.float_ad)
    FrescoImageView floatAdV;

    /**
     * Active tab, 0 for posts and 1 for users; it decides which adapter the sex filter applies to.
     */
    int tab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_list_tab_activity);
        setTitle("附近");
        appPreference = Ioc.get(AppPreference.class);
        // Both nearby flags are saved as seen as soon as the screen opens.
        appPreference.hasNear = true;
        appPreference.hasNearbyDynamic = true;
        appPreference.commit();
        bus.clearEvents("near_post");
        floatAd.setVisibility(View.GONE);

        mDialog = new CustomerDialog(getActivity(), "加载中...");
        dialog = new NearByBottomDialog(getActivity());

        listview.setBackgroundResource(R.color.white);

        // Nothing else is built here; adapters and headers wait for permission and a location fix.
        getPermission();
    }

    /**
     * Runs from the location callback, so it builds everything with known coordinates; a second
     * fix would add the headers again.
     */
    public void init(){
        dynamicAdapter = new IncludeEmptyAdapter(getActivity(), "https://app.magapp.example/mag/user/v1/User/catNearActivityPage", ShowItem.class, ShowItemDataView.class);
        dynamicAdapter.setDataBuilder(new DataPage.DataBuilder() {
            // On success, a non-null channel_info replaces obj before the list is parsed; a failed
            // result yields a null list.
            @Override
            public List buildList(Result r, int action) {
                if (r.success()) {
                    com.alibaba.fastjson.JSONArray list = r.json().getJSONArray("list");
                    if((com.alibaba.fastjson.JSONObject)r.get("channel_info")!=null){
                        obj = (com.alibaba.fastjson.JSONObject)r.get("channel_info");
                    }
                    return TypeBean.parseList(list.toJSONString(), ShowItem.class);
                }
                return null;
            }
        });

        // A longitude of Double.MIN_VALUE or 0 counts as no fix and is sent as an empty string,
        // e.g. 0.0 becomes "".
        dynamicAdapter.param("lng", (locationBean.getLongitude() == Double.MIN_VALUE||locationBean.getLongitude() == 0) ? "" : locationBean.getLongitude());
        dynamicAdapter.param("lat",(locationBean.getLatitude() == Double.MIN_VALUE||locationBean.getLatitude() == 0) ? "" : locationBean.getLatitude());
        dynamicAdapter.param("sex", 0);
        dynamicAdapter.setEmptyResId(R.drawable.exception_no_user, "暂无更多附近动态");
        dynamicAdapter.refreshWithLoading();
        dynamicAdapter.set("isShowLine", "true");

        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View qHead = mInflater.inflate(R.layout.dataview_wrap_layout_q, null);

        tabs=new ShowListHeadTab(getActivity());
        tabs.setVisible(View.INVISIBLE);
        tabs.setOnTabChangeListener(this);
        tabs.setVisible(View.VISIBLE);

        // Header order is operation views, the wrapped layout, then the tab strip; onScroll
        // compares against this header count.
        listview.addHeaderView(topLayout);
        listview.addHeaderView(qHead);
        listview.addHeaderView(tabs.getRootView());

        userAdapter = new IncludeEmptyAdapter(this ,"https://app.magapp.example/mag/user/v1/UserNotify/userNearbyList", NearByUserInfo.class,NearPeopleDataView.class);
        userAdapter.setEmptyResId(R.drawable.exception_no_user, "没有发现附近的人，邀请好友一起玩吧");
        // The users feed starts without its progress view because it is not loaded yet.
        userAdapter.hideProgress();
        userAdapter.param("lng", (locationBean.getLongitude() == Double.MIN_VALUE||locationBean.getLongitude() == 0) ? "" : locationBean.getLongitude());
        userAdapter.param("lat",(locationBean.getLatitude() == Double.MIN_VALUE||locationBean.getLatitude() == 0) ? "" : locationBean.getLatitude());
        userAdapter.param("sex", 0);
        userAdapter.param("step", 20);

        listview.setAdapter(dynamicAdapter);
        listview.setOnScrollListener(this);

        // Only page 1 rebuilds the header and reruns loadAd, so later pages keep the same header
        // and button state.
        dynamicAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // The first page closes the loading dialog, failed or not.
                if(page == 1){
                    mDialog.dismiss();
                }
                if(task.getResult().success()){
                    if(page == 1){
                        topLayout.removeAllViews();

                        loadAd();

                        com.alibaba.fastjson.JSONArray jsonArray = task.getResult().json().getJSONArray("operate_config_info");

                        DataViewUtil.addView(topLayout,jsonArray);
                    }
                }
            }

        });
        isShowLocation();
        tabs.setOnScreenListener(new ShowListHeadTab.OnScreenListener() {
            @Override
            public void onScreen() {
                dialog.show();
            }
        });
        // The chosen sex tag goes to the adapter of the active tab, which then reloads from its
        // first page.
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int tag) {
                if(tab == 0&&dynamicAdapter != null){
                    dynamicAdapter.param("sex", tag);
                    dynamicAdapter.refresh();
                }else{
                    if(userAdapter != null){
                        userAdapter.param("sex", tag);
                        userAdapter.refresh();
                    }
                }
            }
        });

    }

    /**
     * True only if every entry in PERMISSIONS is granted.
     */
    private boolean hasLocation(){
        PermissionsChecker checker = new PermissionsChecker(this);
        return checker.judgePermissions(PERMISSIONS);
    }

    private void isShowLocation(){
    }

    /**
     * Shows the floating button only when is_open_post is "1" and then loads its image from
     * post_thumb_src; the click runs only after login.
     */
    public void loadAd(){

        if("1".equals(obj.getString("is_open_post"))) {
            floatAdV.setVisibility(View.VISIBLE);
            floatAdV.loadView(obj.getString("post_thumb_src"), R.color.transparent);

            floatAdV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            // A circle id of "0" or empty opens the circle picker by URL scheme
                            // instead of a circle.
                            if ("0".equals(obj.getString("to_circle_id")) || TextUtils.isEmpty(obj.getString("to_circle_id"))) {
                            UrlScheme.toUrl(getActivity(),UrlScheme.appcode + "://groupTree?type=1");
                            } else {
                                // Opens the post composer for the given circle, tagged "near" with
                                // the current coordinates, and awaits a result under code 4102.
                                UrlSchemeProxy.showPost(getActivity()).addPicFromPick(false).circle_id(obj.getString("to_circle_id")).
                                        circleTitle(obj.getString("to_circle_name")).type("near").latitude(locationBean.getLatitude()).longitude(locationBean.getLongitude()).goForResult(4102);
                            }
                        }
                    });
                }

        });
    }else {
            floatAdV.setVisibility(View.GONE);
        }
}
    /**
     * Starts one location request; the dialog is dismissed on the spot if the client cannot be
     * built.
     */
    private void initLocation() {
        // The loading dialog stays up until the first posts page has come.
        mDialog.show();
        try {
            mLocationClient = new LocationClient(this);    //声明LocationClient类
        } catch (Exception e) {
            mDialog.dismiss();
            return;
        }
        option = new LocationClientOption();
        option.setOpenGps(true);    //打开Gps
        // Requests coordinates in Baidu's bd09ll latitude and longitude system, which the adapters
        // then send.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {

                // A null location is ignored, and the client keeps running until a real fix
                // arrives.
                if (location == null) {
                    return;
                }
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());
                // Stopping first makes the fix one-shot, so init runs once per start.
                mLocationClient.stop();
                init();
            }

        });
        mLocationClient.start();

    }

    /**
     * When permission is missing, location waits for onRequestPermissionsResult.
     */
    private void getPermission()
    {
        PermissionChecker permissionChecker = new PermissionChecker(this);
        if(permissionChecker.hasLocationPermission(PERMISSION_REQUEST_CODE))
        {
            initLocation();
            return;
        }
    }

    /**
     * After any returned activity, the posts feed reloads only when location permission is now
     * missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(!hasLocation()&&dynamicAdapter!=null){
            dynamicAdapter.refresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied entry, only shows a toast.
        if (requestCode != PERMISSION_REQUEST_CODE || !hasAllPermissionsGranted(grantResults)) {
            showToast("位置权限已被禁止");
        }
        // Location starts whatever the answer was.
        initLocation();

    }

    /**
     * Any PERMISSION_DENIED entry makes it false; an empty array gives true.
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
     * Animation state for the floating button: shown, sliding in, sliding out, and whether the
     * list is scrolling.
     */
    boolean isSwitchShow = true;
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    boolean isScrolling = false;
    //android 属性动画-加载动画

    public void switchIn() {
        // Runs only while the button is hidden and no slide is running, so slides never overlap.
        if (!isSwitchShow&&!isSwitchOuting&&!isSwitchining) {

                isSwitchining = true;
                // The value runs from -50dp to 0 and translationX is -value*3; with 50dp = 100px,
                // translationX goes 300px to 0.
                ValueAnimator animator = ValueAnimator
                        .ofFloat(-IUtil.dip2px(getActivity(), 50), 0f);
                animator.setTarget(floatAdV);

                animator.setDuration(300).start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isSwitchShow = true;
                        isSwitchining = false;
                        // If scrolling started during the slide-in, the button slides straight
                        // back out.
                        if(isScrolling) {
                            switchOut();
                        }
                    }
                });

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float size = (float) animation.getAnimatedValue();
                        ViewHelper.setTranslationX(floatAdV,-size*3);

                    }
                });
            }
        }


    public void switchOut(){
        // Only a shown button that is not animating slides out; its translationX goes from 0 to
        // three times 50dp.
        if (isSwitchShow&&!isSwitchOuting&&!isSwitchining) {

            isSwitchOuting = true;
                ValueAnimator animator = ValueAnimator.ofFloat(0f,
                        -IUtil.dip2px(getActivity(), 50));
                animator.setTarget(floatAdV);

            animator.setDuration(300).start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isSwitchShow = false;
                    isSwitchOuting = false;
                    // If scrolling stopped during the slide-out, the button comes straight back
                    // in.
                    if(!isScrolling) {
                        switchIn();
                    }
                }
            });

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float size = (float) animation.getAnimatedValue();
                    ViewHelper.setTranslationX(floatAdV,-size*3);
                }
            });
        }
    }

    /**
     * The tab index is passed as the message code, so 1 picks users and any other value picks
     * posts.
     */
    @Override
    public void onTabChange(final int tabIndex) {
        handler.sendEmptyMessageAtTime(tabIndex,100);
    }

    /**
     * Swaps the list between feeds on the main thread, reloading the chosen adapter before it is
     * attached.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                userAdapter.refresh();
                listview.setAdapter(userAdapter);
                floatAdV.setVisibility(View.GONE);
                tab = 1;
            }else{
                dynamicAdapter.refresh();
                listview.setAdapter(dynamicAdapter);
                // Back on posts, the button shows only if the last channel_info allows posting.
                if("1".equals(obj.getString("is_open_post"))) {
                    floatAdV.setVisibility(View.VISIBLE);
                }else{
                    floatAdV.setVisibility(View.GONE);
                }
                tab = 0;

            }
            // Jumps to position 4 after the swap so the list starts near the tab headers.
            listview.setSelection(4);
        }
    };

    /**
     * While a header is still first visible and the tabs are inside the list, they stay in place;
     * otherwise they move into the fixed tabsLayout box.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!tabs.isOutParent() && firstVisibleItem + 1 <= listview.getHeaderViewsCount()) {
            tabs.nearResetTabs();
        } else {
            tabs.nearTabsAddTo(tabsLayout);
        }
    }

    /**
     * Idle brings the button in and any other state slides it out; the flag is set after the call,
     * so an ending animation reads it.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            switchIn();
            isScrolling = false;
        }
        else{
            switchOut();
            isScrolling = true;
        }
    }

    /**
     * Each resume registers a "near_post" listener under the class name, so a near_post event
     * reloads the posts feed.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus.registerListener("near_post", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                dynamicAdapter.refresh();
                return super.doInUI(event);

            }
        });
    }

    /**
     * Removes the listener registered in onResume under the same key.
     */
    @Override
    public void onStop() {
        super.onStop();
        bus.unregisterListener("near_post", getClass().getSimpleName());
    }

}
