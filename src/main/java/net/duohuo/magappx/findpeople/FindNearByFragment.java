/*
 * Shows a paged list of nearby users, loaded only after a location attempt. lazyLoad checks
 * location permission and calls initLocation, which shows a loading dialog and starts a Baidu
 * LocationClient. The first fix, or a failure to build the client, leads to init, which builds the
 * adapter with coordinates and filter params. On page 1 the data builder picks the layout style
 * and reads the unlock rules into jo, which the banner, the scroll listener and unLock share.
 * Event-bus listeners re-run the load when the style is toggled or the filter changes.
 */
package net.duohuo.magappx.findpeople;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.findpeople.dataview.FindPeopleUserDataView;
import net.duohuo.magappx.findpeople.model.FindPeopleUser;
import net.duohuo.magappx.findpeople.model.FindPeopleUserArray;
import net.duohuo.magappx.index.IndexFragment;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

/**
 * Loading is put off until lazyLoad rather than done in onCreateView, so the list only exists
 * after the location step.
 */
@FragmentSchemeName("nearbyUsers")
public class FindNearByFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.unlock)
    TextView unlockV;
    @BindView(R.id.filterlayout)
    View filterlayout;

    /**
     * Stays null until init runs, so every listener checks it before refreshing.
     */
    private IncludeEmptyAdapter adapter;
    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once per fragment
     * instance.
     */
    View view;
    /**
     * The user_group_author object from the latest page 1; null until then, and read by the
     * banner, the scroll listener and unLock.
     */
    JSONObject jo;
    private static final int PERMISSION_REQUEST_CODE = 1;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private LocationClient mLocationClient;
    /**
     * Coordinates stay at their defaults until a fix arrives; init sends a latitude or longitude
     * of 0 or Double.MIN_VALUE as an empty string.
     */
    private LocationBean locationBean = new LocationBean();
    LocationClientOption option;
    /**
     * A new dialog is made on each initLocation call; onLoadSuccess dismisses it when page 1
     * arrives.
     */
    private CustomerDialog mDialog;

    SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil();

    /**
     * A value of 1 lays out users three per row, and any other value gives one user per row. Page
     * 1 sets it, and later pages reuse it so the layout stays the same across pages.
     */
    int style_type = 1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_findpeople_find_nearby, null);
            // Binding runs on the wrapped root, so ButterKnife looks up the ids inside whatever
            // wrapRootView returns.
            view = wrapRootView(inflater, view);
            ButterKnife.bind(this, view);
        }
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When hosted in FragmentDisplayActivity, the filter opens from the navigator's second
        // action. Inside IndexFragment it opens from the inline filter layout instead. Both paths
        // require login first.
        if(getActivity() instanceof FragmentDisplayActivity) {
            ((FragmentDisplayActivity) getActivity()).setTitle("附近");
            ((FragmentDisplayActivity) getActivity()).getNavigator().setSecondAction(R.drawable.user_navi_icon_screen, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            Intent intent = new Intent(getActivity(), PeopleFilterActivity.class);
                            startActivity(intent);

                        }
                    });
                }
            });
        }
        if(getParentFragment() instanceof IndexFragment){
            filterlayout.setVisibility(View.VISIBLE);
            filterlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            Intent intent = new Intent(getActivity(), PeopleFilterActivity.class);
                            startActivity(intent);

                        }
                    });
                }
            });
        }
        // The key joins the activity class name and the fragment's simple name, and onDestroy
        // unregisters with the same key. A toggle stores the opposite of the current style for the
        // logged-in user, for example 1 becomes 2 and 2 becomes 1. The refresh then makes page 1
        // read the new value back.
        Ioc.get(EventBus.class).registerListener("FINDPEOPLE_nearby_fragment_style_type_change", getActivity().getClass().getName() + getClass().getSimpleName(),  new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if(UserApi.checkLogin()) {
                    sharedPreferencesUtil.setNeaybyStyle(Ioc.get(UserPreference.class).userId + "", style_type == 1 ? 2 : 1);
                    if(adapter!=null){
                        adapter.refresh();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The request code is passed along so that onRequestPermissionsResult can recognise the
        // answer and start location once it is granted.
        if(new PermissionChecker(getActivity()).hasLocationPermission(PERMISSION_REQUEST_CODE, this)){
            initLocation();
        }
    }

    private void getPermission() {
        initLocation();
    }

    /**
     * endItemIndex is the current first visible position, and lastItemIndex is its value at the
     * last idle stop. The scroll listener compares the two to decide when to show the unlock
     * dialog.
     */
    int lastItemIndex = 0;
    int endItemIndex = 0;
    /**
     * Set when the user follows the unlock link, so the list reloads when the fragment resumes.
     */
    boolean refreshForUnlock = false;
    private void init() {
        // Guests are sent to login here and again on every refresh, through the overridden refresh
        // method.
        checkGoLogin();
        adapter = new IncludeEmptyAdapter(getActivity(), API.FindPeople.findUserPage, FindPeopleUser.class, FindPeopleUserDataView.class){
            @Override
            public void refresh() {
                super.refresh();
                checkGoLogin();
            }
        };
        adapter.setKeyName("user_id");

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int curPage) {
                JSONObject json = result.json();
                if(curPage ==1){
                   // A logged-in user's stored style is used first. Guests get 0, and a stored 0
                   // also means none. In either case the server's style_type is used instead.
                   if(UserApi.checkLogin()) {
                        style_type = sharedPreferencesUtil.getNeaybyStyle(Ioc.get(UserPreference.class).userId + "");
                   }else {
                       style_type=0;
                   }
                    if(style_type==0) {
                        style_type = SafeJsonUtil.getInteger(json,"style_type");
                    }
                    if(getActivity() instanceof  FragmentDisplayActivity){
                        // The navigator icon is set through runOnUiThread and the banner through
                        // listView.post. This keeps view changes on the UI thread whichever thread
                        // buildList runs on.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((FragmentDisplayActivity) getActivity()).getNavigator().setAction(style_type == 2 ? R.drawable.nearbypage_icon_large : R.drawable.nearbypage_icon_minigraph, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        UserApi.afterLogin(((Activity)getContext()), new UserApi.LoginCallBack() {
                                            @Override
                                            public void onLogin() {
                                                Ioc.get(EventBus.class).fireEvent("FINDPEOPLE_nearby_fragment_style_type_change");
                                            }
                                        });
                                    }
                                });
                            }
                        });

                    }
                    jo = SafeJsonUtil.getJSONObject(json, "user_group_author");
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            // An is_rule of -1 means the list is locked, so the unlock banner is
                            // shown. Any other value hides it.
                            if(SafeJsonUtil.getInteger(jo,"is_rule")==-1){
                                unlockV.setVisibility(View.VISIBLE);
                            }else{
                                unlockV.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                // Users are grouped into rows of three, rounding up. For example, 7 users give 7/3
                // + 1 = 3 rows: indexes 0-2, 3-5 and 6. The index < size check leaves the last row
                // short instead of reading past the list.
                if(style_type== 1) {
                    JSONArray array = new JSONArray();
                    int row = result.getList().size()/3 + (result.getList().size()%3>0?1:0);
                    int column = 3;
                    for (int i = 0; i < row; i++) {
                        JSONObject jsonObject = new JSONObject();
                        // Each row is tagged with the FindPeopleUserArray type and parsed as that
                        // class, so one list item holds three users.
                        jsonObject.put("_type", "FindPeopleUserArray");
                        JSONArray jsonArray = new JSONArray();
                        jsonObject.put("list", jsonArray);
                        for (int j = 0; j < column; j++) {
                            int index = i * column + j;
                            if(index<result.getList().size()){
                                JSONObject itemjs = SafeJsonUtil.getJSONObject(result.getList(), index+"");
                                jsonArray.add(itemjs);
                            }
                        }
                        array.add(jsonObject);
                    }
                    return TypeBean.parseList(array.toJSONString(), FindPeopleUserArray.class);
                }else {
                    // In the one-per-row layout, each item is tagged with _type in place and the
                    // whole list is then parsed as FindPeopleUser.
                    for (int i = 0; i < result.getList().size(); i++) {
                        JSONObject itemjs = SafeJsonUtil.getJSONObject(result.getList(), i+"");
                        itemjs.put("_type", "FindPeopleUser");
                    }
                    return TypeBean.parseList(result.getList().toJSONString(), FindPeopleUser.class);
                }
            }});
        // Filter params are applied before the first request. onResume's filter listener applies
        // them again when the filter changes.
        setFilter(adapter);
        adapter.param("type", "nearby_page");
        // Coordinates are captured once, when the adapter is built. A later fix reaches the server
        // only through a new init.
        adapter.param("lng", locationBean.getLongitude()==Double.MIN_VALUE || locationBean.getLongitude()==0?"":locationBean.getLongitude());
        adapter.param("lat", locationBean.getLatitude()==Double.MIN_VALUE || locationBean.getLatitude()==0?"":locationBean.getLatitude());
        adapter.setStep(30);
        adapter.setEmptyResId(R.drawable.exception_no_content,"");
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int curPage) {
                // The location's 加载中... dialog closes once the first page has come.
                if (curPage == 1) {
                    mDialog.dismiss();
                }
                if (getActivity() instanceof FragmentDisplayActivity) {
                    // The title changes only after a successful page 1, using the server's
                    // page_name.
                    if(task.getResult().success() && curPage==1) {
                        ((FragmentDisplayActivity) getActivity()).setTitle(SafeJsonUtil.getString(task.getResult().json(), "page_name"));
                    }
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.grey_bg));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A scrollState of 0 is SCROLL_STATE_IDLE. While the list is locked, moving more
                // than five positions since the last stop opens the unlock dialog. For example,
                // going from 0 to 8 gives a difference of 8, so the dialog shows. The baseline
                // moves on every stop, so several small scrolls never add up to a trigger.
                if(scrollState==0){
                    if(SafeJsonUtil.getInteger(jo,"is_rule")==-1) {
                        if(endItemIndex-lastItemIndex>5 || endItemIndex-lastItemIndex<-5){
                            unLock(unlockV);
                        }
                        lastItemIndex = endItemIndex;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the first visible position is recorded; the idle handler compares it with
                // the baseline.
                endItemIndex = firstVisibleItem;
            }
        });
        adapter.cache();
        adapter.refreshWithLoading();
    }

    @OnClick(R.id.unlock)
    public void unLock(View v) {
        // Before page 1 has arrived jo is null, so taps on the banner do nothing.
        if (jo != null) {
            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", SafeJsonUtil.getString(jo, "des"), "取消", SafeJsonUtil.getString(jo, "right_button_txt"), new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    // Only the positive button opens the link and marks the list for a reload in
                    // onResume.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        UrlScheme.toUrl(getContext(),SafeJsonUtil.getString(jo,"link"));
                        refreshForUnlock = true;
                    }
                }
            });
        }
    }



    private boolean hasLocation() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getContext());
        return mPermissionsChecker.judgePermissions(PERMISSIONS);
    }

    private void initLocation() {
        // The dialog is made before the activity check, but it is only shown when an activity is
        // attached. With no activity, nothing loads.
        mDialog = new CustomerDialog(getActivity(),"加载中...");
        if(getActivity()==null){
            return;
        }
        mDialog.show();
        try {
            // If construction throws, mLocationClient keeps its old value. On the first call that
            // is null, and the list loads without a fix, as after a failed one.
            mLocationClient = new LocationClient(getContext());     //声明LocationClient类
        } catch (Exception e) {
            if (mLocationClient == null) {
                init();
                return;
            }
        }
        option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//百度经纬度坐标
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Context context = getContext();
                // A fix that arrives after the fragment has detached, or a null fix, is ignored
                // and the client keeps running.
                if (context == null) return;
                if (bdLocation == null) return;
                locationBean.setLatitude(bdLocation.getLatitude());
                locationBean.setLongitude(bdLocation.getLongitude());
                // The client is stopped after the first fix, so each start leads to one init and
                // one new adapter.
                mLocationClient.stop();
                init();
            }
        });
        mLocationClient.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The else branch also runs for unrelated request codes, so those show the toast as well.
        if( requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)){
            initLocation();
        }else {
            showToast("位置权限已被禁止");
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
    public void onResume() {
        super.onResume();
        // The flag is cleared only once an adapter exists, so a reload asked for before init stays
        // pending until a later resume.
        if(refreshForUnlock){
            if(adapter!=null) {
                refreshForUnlock = false;
                adapter.refresh();
            }
        }
        // Registered on every resume under the fragment's simple name and removed in onDestroy. A
        // filter change applies the new params and then reloads.
        Ioc.get(EventBus.class).registerListener("FINDPEOPLE_FILTER", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if(adapter!=null){
                    setFilter(adapter);
                    adapter.refresh();
                }
                return false;
            }
        });
    }

    /**
     * For guests the params are left unchanged. For a logged-in user, the saved filter for their
     * id (default "{}") is sent whole as filter. Its interest array is joined with commas as tag,
     * for example ["a","b"] becomes "a,b", and an empty array gives "".
     */
    private void setFilter(DataPageAdapter adapter) {
        if(UserApi.checkLogin()) {
            SharedPreferences sharedPreferences = Ioc.getApplicationContext().getSharedPreferences("peoplefilter", Context.MODE_PRIVATE);
            JSONObject filterjson = SafeJsonUtil.parseJSONObject(sharedPreferences.getString(Ioc.get(UserPreference.class).userId + "", "{}"));
            adapter.param("filter", filterjson.toJSONString());
            JSONArray jsonArray = SafeJsonUtil.getJSONArray(filterjson, "interest");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < jsonArray.size(); i++) {
                builder.append(SafeJsonUtil.getString(jsonArray, i + ""));
                if (i < (jsonArray.size() - 1)) {
                    builder.append(",");
                }
            }
            adapter.param("tag", builder.toString());
        }
    }

    /**
     * After a guest logs in, the existing adapter is reloaded with its loading view, so the list
     * then reflects the logged-in state.
     */
    private void checkGoLogin() {
        if(!UserApi.checkLogin()) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    if(adapter!=null){
                        adapter.refreshWithLoading();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These keys match the registrations in onResume and onActivityCreated.
        Ioc.get(EventBus.class).unregisterListener("FINDPEOPLE_FILTER", getClass().getSimpleName());
        Ioc.get(EventBus.class).unregisterListener("FINDPEOPLE_nearby_fragment_style_type_change", getActivity().getClass().getName() + getClass().getSimpleName());
    }
}
