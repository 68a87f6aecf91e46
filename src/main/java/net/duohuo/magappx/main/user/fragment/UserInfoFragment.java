/*
 * Builds the user centre tab. onViewCreated adds a UserInfoHeadView as the list header, then loads
 * one cached page from the myCenter endpoint through a single-page DataPageAdapter. When page 1
 * loads successfully, its data is parsed into UserInfo and handed to the header. Each name in
 * EVENTS gets a listener that refreshes the adapter. Listeners are registered in onViewCreated and
 * removed in onDestroy under the class's simple name, so the two steps must use the same key and
 * the same array.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.UserInfo;

/**
 * The "my" tab: the signed-in user's header above the single-page user centre list. It reloads on
 * account and profile events.
 */
public class UserInfoFragment extends TabFragment {
    /**
     * One array drives both registration and removal, so a name added here is cleaned up too.
     */
    private static final String[] EVENTS = {"loginSuccess", "loginOut", "change_sign", "changeUserHead", "change_pwd", "switchAcccount", "addAccount"};

    @BindView(R.id.listview)
    MagListView listView;
    UserInfoHeadView userInfoHeadView;
    DataPageAdapter adapter;
    EventBus bus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userInfoHeadView = new UserInfoHeadView(getActivity());
        listView.addHeaderView(userInfoHeadView.getRootView());
        adapter = new DataPageAdapter(getActivity(), API.fixUrl("mag/user/v1/user/myCenter"));
        adapter.cache();
        adapter.singlePage();
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack((task, page) -> {
            // Only page 1 carries the header data. A null parse result is replaced by an empty
            // UserInfo, so the header is always given an object.
            if (page == 1 && task.getResult().success()) {
                UserInfo userInfo = JSON.parseObject(task.getResult().getData().toJSONString(), UserInfo.class);
                userInfoHeadView.setData(userInfo != null ? userInfo : new UserInfo());
            }
        });
        // Starts the first load; the load-more footer is then hidden because the list has a single
        // page.
        adapter.next();
        listView.hideMoreView();
        bus = Ioc.get(EventBus.class);
        for (String event : EVENTS) {
            // The listener is keyed by the simple class name; onDestroy removes it with that same
            // key.
            bus.registerListener(event, getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event e) {
                    adapter.refresh();
                    return super.doInUI(e);
                }
            });
        }
    }

    @Override
    public void refresh() {
        // adapter is null until onViewCreated runs, so a refresh before then is ignored.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bus is still null if onViewCreated never ran, and then there is nothing to remove.
        if (bus != null) {
            for (String event : EVENTS) {
                bus.unregisterListener(event, getClass().getSimpleName());
            }
        }
    }
}
