/*
 * Shows the user's contact list: a header with fans, follow and group counts sits above a paged
 * list of users loaded from the server. onActivityCreated builds the adapter, which needs
 * friendListView bound in onCreateView. It loads the first page only when logged in, then
 * subscribes to login, logout and remark-name events. buildList turns each response into rows, and
 * onLoadSuccess fills the header from page one's counts. A parent fragment that implements
 * OnMessage is told when logout empties the list.
 */
package net.duohuo.magappx.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class CommunicationFragment extends TabFragment implements DataPage.DataBuilder,DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.friend_listView)
    MagListView friendListView;
    /**
     * Created in setAdapter. The loginSuccess and remark handlers use it without a null check,
     * relying on setAdapter having run before they were registered.
     */
    DataPageAdapter adapter;
    private FriendSearchHeaderDataView headerDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_communicationlist, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run before the listeners below are registered, because their handlers use
        // adapter and headerDataView.
        setAdapter();
        // When logged out, no request is made and the list stays empty until a loginSuccess event
        // calls refresh.
        if(UserApi.checkLogin())
            adapter.next();
        // The same event name and simple-class-name key are passed to unregisterListener in
        // onDestroy.
        Ioc.get(EventBus.class).registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        Ioc.get(EventBus.class).registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Logout keeps the header but resets its three counts to 0, and it empties the
                // list.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    OptionData optionData = new OptionData();
                    optionData.setFans(0);
                    optionData.setFollow(0);
                    optionData.setGroup(0);
                    headerDataView.setData(optionData);
                    // The parent is only notified if it implements OnMessage; any other parent is
                    // left alone.
                    if(getParentFragment() instanceof OnMessage){
                        ((OnMessage) getParentFragment()).onMessage();
                    }
                }
                return super.doInUI(event);
            }
        });
        Ioc.get(EventBus.class).registerListener("remark_name_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Only redraws the rows so they pick up a changed remark name; no new request is
                // made.
                adapter.notifyDataSetChanged();
                return super.doInUI(event);
            }
        });
    }

    private void setAdapter() {
        adapter = new DataPageAdapter(getActivity(),
                "https://api.magapp.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, ConcernedUsersDataView.class);
        headerDataView = new FriendSearchHeaderDataView(getActivity());
        // On older Android, a ListView header must be added before setAdapter, which is why this
        // comes before setAdapter at the end of this method.
        friendListView.addHeaderView(headerDataView.getRootView());
        adapter.cache();
        adapter.param("step", 100);
        // Registering this fragment in both roles routes every load through buildList and
        // onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        friendListView.setAutoLoad();
        friendListView.setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int twhat) {
        // A failed result yields null instead of an empty list.
        if(!result.success()){
            return null;
        }
        List<ConcernedUsers> items = new ArrayList<>();
        List<ConcernedUsers> concernedusers = JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);
        // Page 1 builds three sections in order: official accounts, special users, then mutual
        // follows. The first item of each section is flagged, so its row can draw the section
        // head. Example: 2 official, 0 special and 3 users give 5 items, with official[0] flagged
        // officialTop and users[0] flagged userTop.
        if (twhat == 1) {
            List<ConcernedUsers> official_customer_arr = JSON.parseArray(result.get("official_customer_arr").toString(), ConcernedUsers.class);
            if (official_customer_arr!=null && official_customer_arr.size()>0) {
                official_customer_arr.get(0).setOfficialTop(true);
                ListUtil.addAll(items, official_customer_arr);
            }

            List<ConcernedUsers> special_list = JSON.parseArray(result.get("special_list").toString(), ConcernedUsers.class);
            if (special_list!=null && special_list.size()>0) {
                special_list.get(0).setSpecialTop(true);
                ListUtil.addAll(items, special_list);
            }

            if (concernedusers!=null && concernedusers.size()>0) {
                concernedusers.get(0).setUserTop(true);
                ListUtil.addAll(items, concernedusers);
            } else {
                // No mutual follows: an item whose getId() is -1 (userId, as id stays 0) shows the
                // section's head with its placeholder.
                ConcernedUsers placeholder = new ConcernedUsers();
                placeholder.setUserId(-1);
                placeholder.setUserTop(true);
                items.add(placeholder);
            }
        } else {
            // Later pages only append users. A null or empty list here yields an empty list, not
            // null.
            if(concernedusers!=null && concernedusers.size()>0)
                ListUtil.addAll(items, concernedusers);
        }
        return items;
    }


    @Override
    public void onLoadSuccess(Task task, int whatPage) {
        if (task.getResult().success()) {
            // Counts are read only from page 1's response; later pages leave the header as it is.
            if (whatPage == 1) {
                adapter.set("friend_count", task.getResult().get("friend_count"));
                adapter.set("special_count", task.getResult().get("special_count"));
                OptionData optionData = new OptionData();
                // A missing count becomes 0. A present value is parsed from its string form, so 12
                // or "12" both give 12.
                optionData.setFans(task.getResult().get("fans_count") == null ? 0 : Integer.valueOf(task.getResult().get("fans_count").toString()));
                optionData.setFollow(task.getResult().get("follow_count") == null ? 0 : Integer.valueOf(task.getResult().get("follow_count").toString()));
                optionData.setGroup(task.getResult().get("group_count") == null ? 0 : Integer.valueOf(task.getResult().get("group_count").toString()));
                headerDataView.setData(optionData);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These unregister exactly the three name and key pairs registered in onActivityCreated.
        Ioc.get(EventBus.class).unregisterListener("loginSuccess", getClass().getSimpleName());
        Ioc.get(EventBus.class).unregisterListener("loginOut", getClass().getSimpleName());
        Ioc.get(EventBus.class).unregisterListener("remark_name_change",getClass().getSimpleName());
    }

    /**
     * Implemented by a parent fragment; onMessage is called after logout clears the list and
     * resets the header counts.
     */
    public interface OnMessage{
        void onMessage();
    }

}
