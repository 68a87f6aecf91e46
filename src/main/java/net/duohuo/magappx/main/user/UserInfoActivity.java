/*
 * Shows the signed-in user's centre page: a list whose header is a UserInfoHeadView and whose data
 * comes from a DataPageAdapter pointed at the my-centre endpoint. The adapter's first page is
 * parsed into a UserInfo and handed to the header. Event bus listeners, all registered under this
 * class's simple name, reload the adapter when the profile or account changes and close the screen
 * on logout or password change. onDestroy removes them under the same names. onCreate must create
 * the header before loadData, because loadData attaches the header's root view to the list.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    UserInfoHeadView userInfoHeadView;
    boolean isShowTiped = false;
    DataPageAdapter adapter;
    /**
     * bus and preference are not assigned here, but setEventBus dereferences bus and onResume
     * dereferences preference once logged in. They must be set before onCreate reaches
     * setEventBus.
     */
    DhDB db;
    EventBus bus;
    UserPreference preference;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setTitle("我的");
        getNavigator().hideLineV();
        getNavigator().setNaviBackTitle("首页");
        // Created before loadData, which calls getRootView on it straight away.
        userInfoHeadView = new UserInfoHeadView(this);
        loadData();
        setEventBus();

    }




    private void loadData() {
        listView.addHeaderView(userInfoHeadView.getRootView());
        // The adapter both fills the list and, through the callback below, feeds the header. A
        // refresh from any listener therefore updates both.
        adapter = new DataPageAdapter(getActivity(),  "https://app.myapp.example/mag/user/v1/user/myCenter");
        adapter.cache();
        adapter.singlePage();
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pageIndex) {
                // Only page 1 touches the header. A failed result returns early, so the header
                // keeps whatever it showed before.
                if (pageIndex == 1) {
                    if (!task.getResult().success()) {
                        return;
                    }
                    // The data node is written back to JSON text and parsed into UserInfo. If
                    // parsing yields null, an empty UserInfo still resets the header instead of
                    // leaving old values.
                    UserInfo userInfo = JSON.parseObject(task.getResult().getData().toJSONString(), UserInfo.class);
                    if (userInfo != null) {
                        userInfoHeadView.setData(userInfo);
                    } else {
                        userInfoHeadView.setData(new UserInfo());
                    }
                }
            }
        });
        // next() requests the first page. The header fills only when that load succeeds, not here.
        adapter.next();
        listView.hideMoreView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(UserApi.checkLogin()){
            DhDB dhDB = Ioc.get(DhDB.class);
            int userId = preference.getUserId();
            // The filter is built by string concatenation. For example, user id 42 gives
            // userid='42'.
            List<DraftBean> draftBeans = dhDB.queryList(DraftBean.class, "userid='" + userId + "'");
            int size = draftBeans.size();
        }
    }


    private void setEventBus() {
        // Each listener is keyed by the event name and "UserInfoActivity". The change_sign,
        // changeUserHead, switchAcccount, addAccount and loginSuccess events reload the page, and
        // loginOut and change_pwd finish the activity.
        bus.registerListener("change_sign", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.clearEvents("loginOut");
        bus.registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        bus.registerListener("changeUserHead", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If bus was never set, no listeners could have been registered, so there is nothing to
        // remove.
        if (bus == null) {
            return;
        }

        // These seven names must match setEventBus exactly, including the spelling
        // "switchAcccount". A listener that is registered but not removed here stays on the bus
        // after the activity is destroyed.
        bus.unregisterListener("change_sign", getClass().getSimpleName());
        bus.unregisterListener("loginOut", getClass().getSimpleName());
        bus.unregisterListener("changeUserHead", getClass().getSimpleName());
        bus.unregisterListener("change_pwd", getClass().getSimpleName());
        bus.unregisterListener("switchAcccount", getClass().getSimpleName());
        bus.unregisterListener("addAccount", getClass().getSimpleName());
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Only an OK return from the request
        // code_start_userinfo reloads the page.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == IntentUtils.code_start_userinfo) {
            adapter.refresh();
        }
    }
}
