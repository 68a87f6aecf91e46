/*
 * Shows one user's posts in a profile list, paging through the "link" argument with the user id as
 * a request parameter. onViewCreated builds the adapter and adds a role-description footer. For
 * guests it also adds a login-hint footer. A load callback then decides after each page whether to
 * show the role text, an empty-state image or nothing. onResume registers two event-bus listeners
 * and onStop removes them: one reloads the list after login and drops the login hint, the other
 * scrolls back to the top.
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
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class UserDynamicFragment extends BaseFragment{

    /**
     * Pages FriendDynamicBean rows through FriendDynamicDataView; the load callback, the login
     * listener and the login-hint click all act on this one adapter.
     */
    IncludeEmptyAdapter adapter ;
    @BindView(R.id.listview)
    MagListView listView;
    EventBus bus;
    String userid;
    /**
     * Created only when nobody is logged in at view creation, so later uses outside that branch
     * check it for null.
     */
    UserHintLoginDataView userHintLoginDataView;
    /**
     * Parsed from the "userInfor" argument; its data.role_type and data.role_des drive the role
     * footer.
     */
    JSONObject userJo;
    String userInfor;
    View rolelayoutV;
    TextView roleDesV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be supplied by whoever creates the fragment; the "userid", "link"
        // and "userInfor" keys are all read from it.
        userid = getArguments().getString("userid");
        bus = Ioc.get(EventBus.class);
        adapter = new IncludeEmptyAdapter(getActivity(), getArguments().getString("link"),FriendDynamicBean.class, FriendDynamicDataView.class, this);
        // getUserId() + "" turns the stored id into a string so it can be compared with the
        // argument, e.g. 42 becomes "42"; true means the viewer is on their own profile.
        adapter.set("isShowDigest", (Ioc.get(UserPreference.class).getUserId() + "").equals(userid));
        userInfor = getArguments().getString("userInfor");
        userJo = SafeJsonUtil.parseJSONObject(userInfor);
        // The user_id parameter is set before next() so that the very first request is already
        // scoped to this user.
        adapter.param("user_id", userid);
        adapter.cache();
        adapter.next();

        // The role footer is inflated without a parent and added once; the load callback only
        // toggles its TextView's visibility and text.
        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view,null);
        roleDesV = rolelayoutV.findViewById(R.id.roleDes);
        listView.addFooterView(rolelayoutV);

        // Guests get a second footer inviting login; clicking it reloads the list and removes that
        // footer.
        if(!UserApi.checkLogin()){
            userHintLoginDataView = new UserHintLoginDataView(getActivity());
            // This passes true, because the branch runs only when checkLogin() is false.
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
                // An is_privacy value of 1 means the profile hides its content, so the server
                // message fills the no-permission empty view and no role handling runs.
                if (task.getResult().success()) {
                    if (SafeJsonUtil.getInteger(task.getResult().jo, "is_privacy") == 1) {
                        adapter.setEmptyResId(R.drawable.exception_no_permission, task.getResult().msg());
                    } else {
                        // On the first page, another user's profile with a nonzero role_type shows
                        // data.role_des whether or not posts came back. An empty first page
                        // without that role text instead shows the no-content image, with a
                        // message chosen by whether the profile is the viewer's own, and removes
                        // the login hint.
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

        // Pull-to-refresh is switched off; reloads here come from refresh() in the login listener
        // and in the hint click.
        listView.isRefreshAble(false);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are keyed by event name plus this class's simple name, the same keys onStop
        // passes to unregisterListener.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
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
                // Scrolls to the first row; the data itself is not reloaded.
                listView.setSelection(0);
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        // Removing both listeners here stops bus events from touching this fragment's views while
        // it is stopped.
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("refresh_dynamic_userhome", getClass().getSimpleName());
        super.onStop();
    }
}
