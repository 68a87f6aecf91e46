/*
 * Shows nearby posts and nearby users in one list, switched by a tab strip. Once the view exists,
 * a Baidu LocationClient fetches a fix into locationBean and calls init, which builds both paging
 * adapters with those coordinates and wires the tab, filter and load callbacks. Tab changes go
 * through a main-thread Handler, which swaps the list adapter and records the choice in tab, so
 * the sex filter refreshes the right list. The channel_info taken from the post feed drives a
 * floating post button, which slides aside while the list scrolls. A near_post bus listener
 * refreshes the post feed between onResume and onStop.
 */
package net.duohuo.magappx.chat.fragment;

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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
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

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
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
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

@FragmentSchemeName(value = "nearby")
public class NearByFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener{

    /**
     * Only the location callback fills this, before it calls init, which then sends its
     * coordinates as request parameters.
     */
    private LocationBean locationBean = new LocationBean();
    @BindView(R.id.listview)
    MagListView listview;
    IncludeEmptyAdapter dynamicAdapter;
    IncludeEmptyAdapter userAdapter;
    @BindView(R.id.navigator_bar)
    ViewGroup viewGroup;
    EventBus bus;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    ShowListHeadTab tabs;
    LinearLayout topLayout;
    @BindView(R.id.floatButton)
    ImageView floatAd;
    @BindView(R.id.float_ad)
    FrescoImageView floatAdV;
    private LocationClient mLocationClient;
    private NearByBottomDialog dialog;
    private CustomerDialog mDialog;
    /**
     * Holds the last non-null channel_info from the post feed. It starts empty, so loadAd and the
     * handler hide the float button until a response supplies is_open_post equal to "1".
     */
    JSONObject obj = new JSONObject();
    LocationClientOption option;

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * hasLocation passes both fine and coarse location to judgePermissions together.
     */
    static final String[]  PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * 0 while the post feed is shown and 1 for the nearby-users list. The handler sets it and the
     * sex filter reads it.
     */
    int tab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_list_tab_activity, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three headers are stacked above the rows in this order: the operate-config container, a
        // fixed wrap layout and the tab strip. onScroll compares positions against the header
        // count.
        tabs = new ShowListHeadTab(getActivity());
        topLayout = new LinearLayout(getActivity());
        listview.addHeaderView(topLayout);
        View lcView=LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);
        listview.addHeaderView(lcView);
        listview.addHeaderView(tabs.getRootView());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        viewGroup.setVisibility(View.GONE);
        floatAd.setVisibility(View.GONE);
        // Drops any queued near_post events before onResume registers its listener.
        bus.clearEvents("near_post");
        // Both dialogs must exist before getPermission runs, because initLocation does nothing
        // without mDialog and init registers the sex callback on dialog.
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        dialog = new NearByBottomDialog(getActivity());
        listview.setBackgroundResource(R.color.white);
        getPermission();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Passes request code 1 and this fragment to the checker. onRequestPermissionsResult
        // starts location only for that same code.
        PermissionChecker checker=  new PermissionChecker(getActivity());
        checker.hasLocationPermission(PERMISSION_REQUEST_CODE, this);

    }

    /**
     * Builds both adapters from the stored coordinates. Only the post adapter is attached and
     * loaded here; the user adapter loads when its tab is picked. Calling init again replaces both
     * adapters and registers fresh callbacks.
     */
    public void init(){
        dynamicAdapter = new IncludeEmptyAdapter<ShowItem>(getActivity(), "https://app.sample-host.example/mag/user/v1/User/catNearActivityPage",
                ShowItem.class, ShowItemDataView.class, this);
        dynamicAdapter.setDataBuilder(new DataPage.DataBuilder<ShowItem>() {
            @Override
            public List<ShowItem> buildList(Result result, int page) {
                // On failure the builder returns null and leaves obj unchanged, so the float
                // button keeps the previous channel settings.
                if(result.success()) {
                    JSONArray list = result.json().getJSONArray("list");
                    JSONObject jsonObject = (JSONObject) result.get("channel_info");
                    if(jsonObject !=null){
                        obj = (JSONObject) result.get("channel_info");
                    }
                     return TypeBean.parseList(list.toJSONString(), ShowItem.class);
                }else {
                    return null;
                }
            }

        });
        // A coordinate equal to Double.MIN_VALUE or 0.0 is sent as an empty string. For example,
        // latitude 30.27 is sent as is, while 0.0 is sent as "".
        dynamicAdapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE && locationBean.getLongitude()!= 0.0 ? locationBean.getLongitude() : "");
        dynamicAdapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE && locationBean.getLatitude()!= 0.0? locationBean.getLatitude() : "");
        dynamicAdapter.param("sex", 0);
        dynamicAdapter.cache();
        dynamicAdapter.refreshWithLoading();
        dynamicAdapter.set("isShowLine", "true");
        tabs.setVisible(4);
        tabs.setOnTabChangeListener(this);
        tabs.setVisible(0);

        userAdapter = new IncludeEmptyAdapter<NearByUserInfo>(getActivity(), "https://app.sample-host.example/mag/user/v1/UserNotify/userNearbyList",
                NearByUserInfo.class, NearPeopleDataView.class, this);
        userAdapter.cache();
        // The user adapter is configured but not refreshed here; the handler refreshes it when the
        // user tab is chosen.
        userAdapter.hideProgress();
        userAdapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE && locationBean.getLongitude()!= 0.0  ? locationBean.getLongitude(): "");
        userAdapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE && locationBean.getLatitude()!= 0.0 ? locationBean.getLatitude() : "");
        userAdapter.param("sex", 0);
        userAdapter.param("step", 20);

        listview.setAdapter(dynamicAdapter);
        listview.setOnScrollListener(this);
        dynamicAdapter.setEmptyResId(R.drawable.exception_no_user, "暂无更多附近动态");
        userAdapter.setEmptyResId(R.drawable.exception_no_user, "没有发现附近的人，邀请好友一起玩吧");

        dynamicAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // The first page closes the loading dialog, failed or not; only a successful one
                // resets the header, and operate-config views are rebuilt once per refresh.
                if (page==1) {
                    mDialog.dismiss();
                }
                if (task.getResult().success()&&page==1) {
                    topLayout.removeAllViews();
                    // loadAd reads obj as the data builder stored it, so the button follows the
                    // latest channel_info that was received.
                    loadAd();
                    JSONArray operate_config_info = task.getResult().json().getJSONArray("operate_config_info");
                    DataViewUtil.addView(topLayout, operate_config_info);
                }
            }
        });

        tabs.setOnScreenListener(new ShowListHeadTab.OnScreenListener() {
            @Override
            public void onScreen() {
                dialog.show();
            }
        });
        // The chosen sex goes to the list of the visible tab. Tab 0 with a post adapter refreshes
        // posts; any other case refreshes users.
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                if(tab==0&&dynamicAdapter!=null){
                dynamicAdapter.param("sex", sex);
                dynamicAdapter.refresh();
                }else if(userAdapter!=null){
                    userAdapter.param("sex", sex);
                    userAdapter.refresh();
                }
            }
        });
    }
    /**
     * Shows the float button only when obj's is_open_post is the string "1". A missing key reads
     * as null and hides the button.
     */
    public void  loadAd(){
        if("1" .equals(obj.getString("is_open_post"))) {
            floatAdV.setVisibility(View.VISIBLE);
            floatAdV.loadView(obj.getString("post_thumb_src"), R.color.transparent);
            floatAdV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user must log in before either target opens.
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            // A to_circle_id that is present, non-empty and not "0" opens the post
                            // editor in that circle, with the stored coordinates and type near. A
                            // value of "0", or a missing one, falls back to the group tree scheme.
                            if (!("0".equals(obj.getString("to_circle_id"))) && obj.getString("to_circle_id") != null&&!TextUtils.isEmpty(obj.getString("to_circle_id").toString())) {
                                UrlSchemeProxy.showPost(getActivity())
                                        .addPicFromPick(false).circle_id(obj.getString("to_circle_id"))
                                        .circleTitle(obj.getString("to_circle_name"))
                                        .type("near").latitude(locationBean.getLatitude()).longitude(locationBean.getLongitude()).goForResult(4102);
                            } else {
                                UrlScheme.toUrl(getActivity(), UrlScheme.appcode +  "://groupTree?type=1");
                            }
                        }
                    });

                }
            });
        }
        else{
            floatAdV.setVisibility(View.GONE);
        }
    }
    /**
     * True when judgePermissions accepts both location permissions.
     */
    private boolean hasLocation() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getContext());
        return mPermissionsChecker.judgePermissions(PERMISSIONS);
    }
    /**
     * Shows the loading dialog, which the post feed's first page load dismisses. If the client
     * cannot be created, it dismisses the dialog and returns, so init never runs.
     */
    private void initLocation() {
        if(mDialog!=null && getActivity() != null) {
            mDialog.show();
            try{
               mLocationClient = new LocationClient(getContext());
            }catch (Exception exception){
                mDialog.dismiss();
                return;
            }
            option = new LocationClientOption();
            option.setOpenGps(true);
            // bd09ll requests latitude and longitude in Baidu's BD-09 datum, and these values are
            // sent to the server as they are.
            option.setCoorType("bd09ll");
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Null fixes, and fixes that arrive after the fragment has lost its context,
                    // are ignored. The first usable fix stops the client before init, so each
                    // started client triggers init once.
                    if(getContext()!=null){
                        if (location != null) {
                            locationBean.setLatitude(location.getLatitude());
                            locationBean.setLongitude(location.getLongitude());
                            mLocationClient.stop();
                            init();
                        }
                    }
                }
            });
            mLocationClient.start();

        }

    }

    /**
     * Starts location directly; no permission test happens on this path.
     */
    private void getPermission() {
        initLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If location permission is still missing on return from another screen, the post feed
        // reloads with the parameters it already has.
        boolean p= hasLocation();
        if(!p&&dynamicAdapter!=null){
            dynamicAdapter.refresh();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denial, shows the denied toast instead.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            initLocation();
        }else {
            showToast("位置权限已被禁止");
        }
    }
    /**
     * An empty results array, which Android delivers when a request is interrupted, counts as
     * granted.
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
     * Animation state of the float button. isSwitchShow tells whether the button is in place, the
     * two in-progress flags block overlapping animations, and isScrolling is the latest scroll
     * state, read when an animation ends.
     */
    boolean isSwitchining=false;
    boolean isSwitchOuting=false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;
    public void switchIn(){
        if(!isSwitchShow&&!isSwitchOuting&&!isSwitchining&&!isDetached()){
            isSwitchining=true;
            // The value runs from -50dp to 0 and the update listener multiplies it by -3, so the
            // button slides from 150dp to the right back to 0. At 2x density that is 300px down to
            // 0 over 300ms.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0);
            valueAnimator.setTarget(floatAdV);
            valueAnimator.setDuration(300).start();
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isSwitchShow=true;
                    isSwitchining=false;
                    if(isScrolling){
                        // If scrolling began while the button was sliding in, it slides straight
                        // back out.
                        switchOut();
                    }
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setTranslationX(floatAdV, -3 * (float) animation.getAnimatedValue());
                }
            });
        }
    }

    public void switchOut(){
        // Mirrors switchIn: translation runs from 0 to 150dp, moving the button aside. At the end,
        // if scrolling has already stopped, the button slides back in.
        if(isSwitchShow&&!isSwitchOuting&&!isSwitchining&&!isDetached()){
            isSwitchOuting=true;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -IUtil.dip2px(getActivity(), 50));
            valueAnimator.setTarget(floatAdV);
            valueAnimator.setDuration(300).start();
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isSwitchShow=false;
                    isSwitchOuting=false;
                    if(!isScrolling){
                        switchIn();
                    }
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setTranslationX(floatAdV, -3 * (float) animation.getAnimatedValue());
                }
            });
        }
    }
    /**
     * Handles tab switches on the main thread. A message code of 1 shows the nearby-users list and
     * hides the float button; any other code shows the post feed and sets the button from obj.
     * Both paths refresh the chosen adapter before attaching it.
     */
    private Handler handler = new android.os.Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                userAdapter.refresh();
                listview.setAdapter(userAdapter);
                floatAdV.setVisibility(View.GONE);
                tab =1;
            }else{
                dynamicAdapter.refresh();
                listview.setAdapter(dynamicAdapter);
                if ("1" .equals(obj.getString("is_open_post"))){
                    floatAdV.setVisibility(View.VISIBLE);
                }else{
                    floatAdV.setVisibility(View.GONE);
                }
                tab =0;
            }
            listview.setSelection(4);
        }
    };

    @Override
    public void onTabChange(int position) {
        // The tab position becomes the message code that the handler switches on.
        handler.sendEmptyMessageAtTime(position, 100);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pins the tab strip into tabsLayout once the strip has left its header slot or the first
        // visible row is past all headers. For example, with 3 headers a firstVisibleItem of 3
        // gives 4 > 3 and pins it, while 2 keeps it in the list.
        if(tabs.isOutParent()||firstVisibleItem + 1 > listview.getHeaderViewsCount()){
            tabs.nearTabsAddTo(tabsLayout);
        }else{
            tabs.nearResetTabs();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle slides the button back; any other state slides it out. isScrolling is set after the
        // call, so it is read only when that animation ends 300ms later.
        if (scrollState == SCROLL_STATE_IDLE) {
            switchIn();
            isScrolling=false;
        }else {
            switchOut();
            isScrolling=true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered under the class's simple name so onStop can remove it with
        // the same key. Each near_post event refreshes the post feed.
        bus.registerListener("near_post", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                dynamicAdapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregisterListener("near_post", getClass().getSimpleName());
    }

}
