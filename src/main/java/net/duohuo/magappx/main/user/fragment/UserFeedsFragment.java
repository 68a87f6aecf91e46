/*
 * Lists one user's feed items on a profile page from the fixed user-feeds endpoint, filtered by
 * the user id passed in the arguments. onViewCreated attaches the adapter, starts loading and adds
 * a role-description footer, plus a login-hint footer for guests. A load callback then decides
 * after each page whether the role text or an empty-state image shows. onResume registers a login
 * listener that reloads the list and a listener that scrolls to the top; onStop removes both under
 * the same keys.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.feeds.bean.FeedsItem;
import net.duohuo.magappx.circle.feeds.dataview.FeedsDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;

public class UserFeedsFragment extends BaseFragment {
    /**
     * Pages FeedsItem rows through FeedsDataView; the load callback, the hint click and the login
     * listener all call into it.
     */
    IncludeEmptyAdapter adapter;
    @BindView(R.id.listview)
    MagListView listView;
    EventBus bus;
    /**
     * Compared as a string with getUserId() + "" to tell whether the viewer owns this profile,
     * e.g. "42" matches a stored id of 42.
     */
    String userid;
    /**
     * Stays null for viewers who were logged in when the view was created; the removal paths check
     * it for null.
     */
    UserHintLoginDataView userHintLoginDataView;
    /**
     * Parsed from the "userInfor" argument; data.role_type and data.role_des decide the role
     * footer.
     */
    JSONObject userJo;
    View rolelayoutV;
    TextView roleDesV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userid = getArguments().getString("userid");
        userJo = SafeJsonUtil.parseJSONObject(getArguments().getString("userInfor"));
        bus = Ioc.get(EventBus.class);
        // The URL is constant here, unlike the link-driven user lists; only the user_id parameter
        // varies between profiles.
        adapter = new IncludeEmptyAdapter(getActivity(), API.User.userFeedsPage, FeedsItem.class, FeedsDataView.class);
        adapter.param("user_id",userid);
        listView.setAdapter(adapter);
        // The adapter is attached and loading starts before the footers and the load callback are
        // added below.
        adapter.cache();
        adapter.next();

        listView.isRefreshAble(false);
        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view,null);
        roleDesV = rolelayoutV.findViewById(R.id.roleDes);
        listView.addFooterView(rolelayoutV);
        // Only guests see the login hint; its click reloads the list and removes the hint footer.
        if(!UserApi.checkLogin()){
            userHintLoginDataView = new UserHintLoginDataView(getActivity());
            userHintLoginDataView.setData(!UserApi.checkLogin());
            listView.addFooterView(userHintLoginDataView.getRootView());
            userHintLoginDataView.setMoreClickListener(new UserHintLoginDataView.MoreClickListener() {
                @Override
                public void onClick() {
                    adapter.refresh();
                    listView.removeFooterView(userHintLoginDataView.getRootView());
                }
            });
        }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {
                    // When is_privacy is 1 the server message is placed in the no-permission empty
                    // view and no role handling runs.
                    if (SafeJsonUtil.getInteger(task.getResult().jo, "is_privacy") == 1) {
                        adapter.setEmptyResId(R.drawable.exception_no_permission, task.getResult().msg());
                    } else {
                        // On page 1, another user's profile with a nonzero role_type shows
                        // data.role_des even when items exist. An empty page 1 without that role
                        // text shows the no-content image instead, with its message chosen by
                        // whether the profile is the viewer's own, and drops the login hint.
                        if(page == 1) {
                            if (task.getResult().getList().size() > 0) {
                                if (UserApi.checkLogin() && !userid.equals(Ioc.get(UserPreference.class).getUserId() + "")
                                        && SafeJsonUtil.getInteger(userJo,"data.role_type") != 0) {
                                    roleDesV.setVisibility(View.VISIBLE);
                                    roleDesV.setText(SafeJsonUtil.getString(userJo, "data.role_des"));
                                }
                            } else {
                                if (UserApi.checkLogin() && !userid.equals(Ioc.get(UserPreference.class).getUserId() + "")
                                        && SafeJsonUtil.getInteger(userJo,"data.role_type") != 0) {
                                    roleDesV.setVisibility(View.VISIBLE);
                                    roleDesV.setText(SafeJsonUtil.getString(userJo, "data.role_des"));
                                } else {
                                    roleDesV.setVisibility(View.GONE);
                                    adapter.setEmptyResId(R.drawable.exception_no_content, userid.equals(Ioc.get(UserPreference.class).getUserId() + "") ? "快去发布动态吧" : "该用户还没有发布过动态");
                                    if (userHintLoginDataView != null) {
                                        listView.removeFooterView(userHintLoginDataView.getRootView());
                                    }
                                }
                            }
                        }else if (task.getResult() != null) {
                            List list = task.getResult().getList();
                            if (UserApi.checkLogin() && list != null && list.size() == 0
                                    && !userid.equals(Ioc.get(UserPreference.class).getUserId() + "")
                                    && SafeJsonUtil.getInteger(userJo,"data.role_type") != 0) {
                                roleDesV.setVisibility(View.VISIBLE);
                                roleDesV.setText(SafeJsonUtil.getString(userJo, "data.role_des"));
                            } else {
                                roleDesV.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on each resume under the event name plus this class's simple name, and
        // removed by onStop with the same pair.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // After a login the list is reloaded, and the login hint is removed because it no
                // longer applies.
                adapter.refresh();
                if(userHintLoginDataView != null){
                    listView.removeFooterView(userHintLoginDataView.getRootView());
                }
                return super.doInUI(event);
            }
        });

        bus.registerListener("refresh_dynamic_userhome", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Scrolls back to the first row without reloading.
                listView.setSelection(0);
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        // Unregistering here keeps bus events away from this fragment's views while it is stopped.
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("refresh_dynamic_userhome", getClass().getSimpleName());
        super.onStop();
    }
}
