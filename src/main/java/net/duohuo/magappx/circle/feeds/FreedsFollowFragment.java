/*
 * Shows a feed list requested with type "1" under a header of recently visited users read from the
 * local database, and overlays a login prompt when no user is logged in. Login and sign-out events
 * from the event bus reset the empty view and clear the list; on login the list is also reloaded
 * and the header rebuilt. The static isUpdateMostOftenVisit flag lets onResume rebuild the header,
 * and updateMostOftenVisit clears the flag. Listeners registered in onActivityCreated are removed
 * in onDestroy under the same event name and class-name key.
 */
package net.duohuo.magappx.circle.feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.feeds.bean.FeedsItem;
import net.duohuo.magappx.circle.feeds.bean.MostOftenVisitItem;
import net.duohuo.magappx.circle.feeds.dataview.FeedsDataView;
import net.duohuo.magappx.circle.feeds.dataview.MostOftenVisitDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfoDbBean;

@FragmentSchemeName("friendFeedsList")
public class FreedsFollowFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.login_empty_view)
    View loginEmptyV;

    @BindView(R.id.login)
    View loginV;

    View view;

    private IncludeEmptyAdapter adapter;

    private MostOftenVisitDataView mostOftenVisitDataView;

    EventBus bus;

    /**
     * Public and static, so it is shared by every instance and can be set from outside. onResume
     * rebuilds the header only while it is true, and updateMostOftenVisit sets it back to false.
     */
    public static boolean isUpdateMostOftenVisit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_freeds, null);
            view = wrapRootView(inflater, view);
            ButterKnife.bind(this, view);
            // The bus is fetched here because onActivityCreated, which runs after onCreateView,
            // registers listeners on it.
            bus = Ioc.get(EventBus.class);
            init();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both listeners are keyed by the class's simple name, which is the same key onDestroy
        // uses to remove them.
        bus.registerListener("sign_out", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // After sign-out the login prompt is shown and the rows are cleared, so the
                // previous account's feed does not stay on screen.
                setEmptyView();
                adapter.clear();
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginSuccess", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The header is rebuilt for the new account and the old rows are cleared before
                // refresh reloads the feed.
                updateMostOftenVisit();
                setEmptyView();
                adapter.clear();
                if (adapter != null) {
                    adapter.refresh();
                }
                return super.doInUI(event);
            }
        });
    }
    
    private void init() {
        mostOftenVisitDataView = new MostOftenVisitDataView(getActivity());
        // The recently visited header is added to the list before the adapter is set.
        listView.addHeaderView(mostOftenVisitDataView.getRootView());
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
        // Chooses between the login prompt and the normal empty message before the first load.
        setEmptyView();
        adapter.param("type", "1");
        this.listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();
        updateMostOftenVisit();
    }

    @OnClick(R.id.login)
    public void onLoginClick() {
        UrlSchemeProxy.login(getActivity()).go();
    }

    private void setEmptyView() {
        // When a user is logged in, the login overlay is hidden and the normal empty message is
        // used. When no one is logged in, the overlay is shown and the login button is styled
        // through ShapeUtil.shapeRect with 2dp converted to pixels and the colour #f6f6f6.
        if(UserApi.checkLogin()) {
            loginEmptyV.setVisibility(View.GONE);
            adapter.setEmptyResId(R.drawable.exception_no_content, "还没有任何好友动态~");
            adapter.setEmptyBackgroundResource(R.color.white);
        }else{
            loginEmptyV.setVisibility(View.VISIBLE);
            ShapeUtil.shapeRect(loginV, IUtil.dip2px(getContext(), 2), "#f6f6f6");
        }
    }

    private void updateMostOftenVisit() {
        // A logged-out user gets an empty header, and the flag is left unchanged.
        if (!UserApi.checkLogin()) {
            mostOftenVisitDataView.setData(null);
            return;
        }
        isUpdateMostOftenVisit = false;
        DhDB db = Ioc.get(DhDB.class);
        UserPreference preference = Ioc.get(UserPreference.class);
        // Returns at most five rows for the current user, newest timestamp first. For example,
        // seven stored visits yield the five most recent.
        List<UserInfoDbBean> userInfoDbBeans = db.queryList(UserInfoDbBean.class, "myuserid = ? order by timestamp desc limit 0,5",
                preference.getUserId());
        MostOftenVisitItem mostOftenVisitItem = new MostOftenVisitItem();
        List<MostOftenVisitItem.UserInfo> users = new ArrayList<>();
        users.clear();
        // Only userid, name and head are copied from each row.
        for (int i = 0; i < userInfoDbBeans.size(); i++) {
            MostOftenVisitItem.UserInfo temp = new MostOftenVisitItem.UserInfo();
            temp.setUserId(userInfoDbBeans.get(i).userid);
            temp.setName(userInfoDbBeans.get(i).name);
            temp.setHead(userInfoDbBeans.get(i).head);
            users.add(temp);
        }
        mostOftenVisitItem.setUserInfo(users);
        // With no rows the header is given null, not an item with an empty list.
        if (users.size() > 0) {
            mostOftenVisitDataView.setData(mostOftenVisitItem);
        } else {
            mostOftenVisitDataView.setData(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login check runs even when the flag is false, so a logged-out user never keeps an
        // old header after resuming.
        if (isUpdateMostOftenVisit) {
            updateMostOftenVisit();
        }
        if (!UserApi.checkLogin()) {
            mostOftenVisitDataView.setData(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("sign_out", this.getClass().getSimpleName());
        bus.unregisterListener("loginSuccess", this.getClass().getSimpleName());
    }

    @Override
    public void refresh() {
        super.refresh();
        if (this.adapter != null) {
            this.adapter.refresh();
        }
        // Besides reloading the list, refresh rebuilds the header from the database.
        updateMostOftenVisit();
    }
}
