/*
 * Shows a paged list of friends' activity for a logged-in user, and a login prompt otherwise. The
 * list is only set up after login is confirmed, either when the activity is created, when the tab
 * becomes visible, after the login button succeeds, or through the bus event "loginSuccess". Setup
 * happens once, while adapter is null. Later logins and visibility changes just refresh it. A
 * "sign_out" event clears the list and brings the prompt back. Both bus listeners are removed in
 * onDestroy.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

@FragmentSchemeName("friendTimeline")
public class FriendDynamicFragment extends BaseFragment {

    /**
     * Bound by FriendDynamicFragment_ViewBinding; these stay null until onCreateView runs, which
     * later null checks rely on.
     */
    @BindView(R.id.listview) MagListView listView;
    @BindView(R.id.navigator_bar) View navigatorBarV;
    @BindView(R.id.empty_box) ViewStub stub;
    @BindView(R.id.login_empty_view) View loginEmptyV;
    @BindView(R.id.login) View loginV;

    /**
     * Null until init runs, so callers test it to choose between refreshing and first-time setup.
     */
    DataPageAdapter adapter;

    /**
     * Set in onActivityCreated; a non-null value means the views are bound and init may run.
     */
    EventBus bus;

    View viewStub;
    ImageView imageView;
    TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_activity, null);
        ButterKnife.bind(this, rootView);
        // The shared list layout has a navigator bar that this fragment hides.
        navigatorBarV.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bus = Ioc.get(EventBus.class);

        // Logged out: the login prompt becomes the list's empty view, and init is deferred until a
        // login happens.
        if(UserApi.checkLogin()){
            init();
        }else{
            listView.setEmptyView(loginEmptyV);
            ShapeUtil.shapeRect(loginV, IUtil.dip2px(getContext(),2), "#f6f6f6");
        }

    }

    public void init(){
        // A ViewStub can be inflated only once, so init must not run twice; each caller first
        // checks adapter for null.
        viewStub = stub.inflate();
        imageView = viewStub.findViewById(R.id.list_empty_image);
        textView = viewStub.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("还没有任何好友动态");
        listView.setEmptyView(viewStub);
        // Needs arguments to be set; if "refreshable" is absent, pull-to-refresh stays on.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));

        adapter = new DataPageAdapter(getActivity(), "https://app.customer.example/mag/user/v1/user/friendActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class, this);
        adapter.param("type", 2);
        // Loading starts with next() only after the "type" parameter and caching are configured.
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                int[] location = new int[2];
                listView.getLocationInWindow(location);
            }
        });

        // Listeners are keyed by event name plus this class's simple name; onDestroy removes the
        // same pairs.
        bus.registerListener("sign_out", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // On sign-out the loaded rows are dropped, so the login prompt shows as the empty
                // view.
                adapter.clear();
                listView.setEmptyView(loginEmptyV);
                ShapeUtil.shapeRect(loginV, IUtil.dip2px(getActivity(),2), "#f6f6f6");
                return super.doInUI(event);
            }
        });

        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.clear();
                // Hides the login prompt and restores the "no content" empty view before
                // reloading.
                loginEmptyV.setVisibility(View.GONE);
                listView.setEmptyView(viewStub);
                if(adapter!=null){
                    adapter.refresh();
                }
                return super.doInUI(event);
            }
        });
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before the view exists or after it is gone, so the bound views and adapter are
        // checked for null, and the application context is used for the dimension conversion.
        if (isVisibleToUser) {
            if(UserApi.checkLogin()){
                if(adapter!=null){
                    adapter.refresh();
                }else if(bus!=null){
                    loginEmptyV.setVisibility(View.GONE);
                    init();
                }
            }else{
                if(loginV!=null){
                    ShapeUtil.shapeRect(loginV, IUtil.dip2px(Ioc.getApplicationContext(),2), "#f6f6f6");
                }
            }
        }
    }

    @OnClick(R.id.login)
    public void loginClick(){
        // On login, refreshes a list that already exists or builds it the first time.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if(adapter!=null){
                    adapter.refresh();
                }else{
                    init();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same name pairs as in init; if init never ran, nothing was registered under
        // them.
        bus.unregisterListener("sign_out", getClass().getSimpleName());
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
    }
}
