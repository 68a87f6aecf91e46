/*
 * Lists the circles the user has joined, from the myCircleList endpoint, and shows a login prompt
 * over the list while the user is not logged in. EventBus listeners refresh the list or the prompt
 * when the user signs out, logs in, joins a circle, or the circle tree changes. All four listeners
 * are registered under the class's simple name, and onDestroy removes them by the same pair.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

@FragmentSchemeName("groupJoinedList")
public class GroupJoinedListFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.login_empty_view)
    View loginEmptyView;

    @BindView(R.id.login)
    View loginV;

    private IncludeEmptyAdapter adapter;

    EventBus bus;

    String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent. The bus is fetched here because setDataList, run from
        // onViewCreated, registers listeners on it.
        View view = inflater.inflate(R.layout.fragment_group_joined_list, null);
        ButterKnife.bind(this, view);
        bus = Ioc.get(EventBus.class);
        // With no arguments, title stays null and the activity title is later set to null. With
        // arguments but no "title" key, the default title is used.
        if(getArguments() != null) {
            title = getArguments().getString("title", "我的圈子");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDataList();
    }

    private void setDataList() {
        // Returns early when the fragment is detached, which skips both the list setup and the
        // listener registration.
        if(getActivity() == null) {
            return;
        }
        ShapeUtil.shapeRect(loginV, IUtil.dip2px(getContext(), 2), "#f6f6f6");
        // The login prompt shows only while checkLogin is false; the same check is repeated in
        // every login-related callback.
        loginEmptyView.setVisibility(UserApi.checkLogin() ? View.GONE : View.VISIBLE);
        getActivity().setTitle(title);
        listView.setBackgroundResource(R.color.white);
        adapter = new IncludeEmptyAdapter(getActivity(), "https://app.forum.example/mag/circle/v1/circle/myCircleList", "circle_item");
        // Sets the hint text and picture that IncludeEmptyAdapter uses when the joined list comes
        // back empty.
        adapter.set("EMPTY_KEY_HINT", "暂无关注的圈子");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_content);
        // One page, cached, with the first request started here.
        adapter.singlePage();
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
        listView.hideMoreView();

        // The tag is the class's simple name, so onDestroy must pass the same event name and tag
        // to remove this listener.
        bus.registerListener("sign_out", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loginEmptyView.setVisibility(UserApi.checkLogin() ? View.GONE : View.VISIBLE);
                return super.doInUI(event);
            }
        });

        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loginEmptyView.setVisibility(UserApi.checkLogin() ? View.GONE : View.VISIBLE);
                return super.doInUI(event);
            }
        });

        // Joining or leaving a circle refetches the list. The null check covers events that arrive
        // before the adapter exists.
        bus.registerListener("circle_join_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if(adapter != null) {
                    adapter.refresh();
                }
                return super.doInUI(event);
            }
        });

        bus.registerListener("circle_tree_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if(adapter != null) {
                    adapter.refresh();
                }
                return super.doInUI(event);
            }
        });

    }

    @OnClick(R.id.login)
    public void loginClick() {
        // Runs onLogin after a login succeeds. It reloads the list and hides the prompt, but only
        // when the adapter was already built.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if(adapter != null) {
                    adapter.refresh();
                    loginEmptyView.setVisibility(UserApi.checkLogin() ? View.GONE : View.VISIBLE);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // The four names unregistered here must match those registered in setDataList, or the
        // listeners stay on the bus after the fragment is gone.
        super.onDestroy();
        if(bus != null) {
            bus.unregisterListener("sign_out", getClass().getSimpleName());
            bus.unregisterListener("loginSuccess", getClass().getSimpleName());
            bus.unregisterListener("circle_join_change", getClass().getSimpleName());
            bus.unregisterListener("circle_tree_change", getClass().getSimpleName());
        }
    }
}
