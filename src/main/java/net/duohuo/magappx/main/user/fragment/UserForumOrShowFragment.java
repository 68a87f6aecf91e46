/*
 * Lists one kind of post from a user's profile, using the "link" argument, and config_id chooses
 * which kind. "3" parses rows as FriendDynamicBean shown by UserForumDataView; any other value,
 * including null, uses ShowItem and ShowItemDataView. A custom data builder removes every row's
 * pictures before parsing, and config_id is also sent as a request parameter. After each page a
 * load callback decides whether a role-description footer or an empty-state image shows. onResume
 * registers login and scroll-to-top listeners, which onStop removes.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserForumDataView;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class UserForumOrShowFragment extends BaseFragment {
    /**
     * Raw JSON text from the "userInfor" argument, kept alongside its parsed form userJo.
     */
    String userInfor;
    //是社区还是展示
    IncludeEmptyAdapter adapter ;
    @BindView(R.id.listview)
    MagListView listView;
    EventBus bus;
    /**
     * Compared as a string with getUserId() + "" to tell whether the viewer owns this profile.
     */
    String userid;
    UserHintLoginDataView userHintLoginDataView;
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
        // Written as "3".equals(configId) below, so a missing config_id does not throw and falls
        // to the show types.
        String configId = getArguments().getString("config_id");
        bus = Ioc.get(EventBus.class);
        adapter = new IncludeEmptyAdapter(getActivity(), getArguments().getString("link"),"3".equals(configId)?FriendDynamicBean.class:ShowItem.class, "3".equals(configId)? UserForumDataView.class:ShowItemDataView.class, this);
        // The builder turns each response into the row list. On success with a non-empty "list"
        // array, it deletes each element's "pics" key, serialises the array back to text and
        // parses it with the class chosen by configId. Otherwise it returns null.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if(result.success()){
                    JSONArray listJa = result.json().getJSONArray("list");
                    if(listJa.size()>0){
                        // strip picture data before parsing
                        for(int i=0;i<listJa.size();i++){
                            (SafeJsonUtil.getJSONObjectFromArray(listJa,i)).remove("pics");
                        }
                        // The bean class here follows the same configId test as the constructor,
                        // so the data view receives the bean type it was paired with.
                        List list = TypeBean.parseList(listJa.toJSONString(),"3".equals(configId)?FriendDynamicBean.class:ShowItem.class);
                        return list;
                    }
                }
                // A failed result and an empty list both end here with null.
                return null;
            }
        });
        // True only when the viewer is on their own profile, e.g. userid "42" with a stored id of
        // 42.
        adapter.set("isShowDigest", userid.equals(Ioc.get(UserPreference.class).getUserId() + ""));
        userInfor = getArguments().getString("userInfor");
        userJo = SafeJsonUtil.parseJSONObject(userInfor);
        adapter.param("user_id", userid);
        // config_id goes to the server as well, so the request and the parsing class are both tied
        // to the same value.
        adapter.param("config_id",configId);
        adapter.cache();
        adapter.next();

        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view,null);
        roleDesV = rolelayoutV.findViewById(R.id.roleDes);
        // The role footer is added once; the load callback only changes its TextView.
        listView.addFooterView(rolelayoutV);

        // Guests get a login-hint footer; clicking it reloads the list and removes that footer.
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

                    // An is_privacy value of 1 shows the no-permission image with the server
                    // message, and no role handling runs.
                    if (SafeJsonUtil.getInteger(task.getResult().jo, "is_privacy") == 1) {
                        adapter.setEmptyResId(R.drawable.exception_no_permission, task.getResult().msg());
                    } else {
                        // On page 1, another user's profile with a nonzero role_type shows
                        // data.role_des whether or not rows came back. An empty page 1 without
                        // that role text shows the no-content image instead, with its message
                        // chosen by profile ownership, and removes the login hint.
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
        // Pull-to-refresh is disabled; reloads here come from refresh() in the login listener and
        // in the hint click.
        listView.isRefreshAble(false);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners are keyed by event name plus this class's simple name, the pair onStop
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
                // Scrolls to the first row without reloading data.
                listView.setSelection(0);
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        // Removing the listeners here keeps bus events from reaching this fragment's views while
        // it is stopped.
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("refresh_dynamic_userhome", getClass().getSimpleName());
        super.onStop();
    }

}
