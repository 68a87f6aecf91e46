package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.AccountDataView;
import net.duohuo.magappx.main.user.model.MagUser;

/**
 * 账号管理: the accounts kept on this phone (UserApi saves one at each login), the current one
 * marked. A tap switches to that account as a login does, without its password; 添加账号 logs
 * another one in through the login page, 添加子账号 adds a child account to the current one.
 */
public class AccountManageActivity extends MagBaseActivity {
    static final int ADD_CHILD = 1;
    @BindView(R.id.listview)
    ListView listView;
    BeanAdapter adapter;
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        setTitle("账号管理");
        adapter = new BeanAdapter(this, "default");
        adapter.setDataView("default", AccountDataView.class);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchTo((MagUser) adapter.getItem(position));
            }
        });
        load();
        bus = Ioc.get(EventBus.class);
        // An add-account login fires it once the new account is saved: it is the current one now.
        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                activate(Ioc.get(UserPreference.class).userId);
                load();
                return super.doInUI(event);
            }
        });
    }

    void load() {
        adapter.clear();
        adapter.addAll(Ioc.get(DhDB.class).queryAll(MagUser.class));
    }

    /** Marks the account of this user id as the active one of the list, and only it. */
    void activate(int userId) {
        DhDB db = Ioc.get(DhDB.class);
        for (MagUser user : db.queryAll(MagUser.class)) {
            user.setActive(user.getUserId() == userId);
            db.update(user);
        }
    }

    /**
     * The current account's chat and push alias go first (they read the old user id), then the
     * tapped account's session is stored and its user info, push alias and chat follow, as after
     * its login.
     */
    void switchTo(MagUser user) {
        UserPreference preference = Ioc.get(UserPreference.class);
        if (user.getUserId() == preference.userId) {
            return;
        }
        UserApi userApi = new UserApi(this);
        userApi.logoutChatAndYouzanAndPush(UserApi.ADDACCOUNT);
        preference.token = user.getToken();
        preference.userId = user.getUserId();
        preference.name = user.name;
        preference.head = user.getHead();
        preference.pswd = user.getPswd();
        preference.commit();
        userApi.getUserInfor();
        userApi.setPushAlias();
        userApi.loginChat();
        activate(user.getUserId());
        load();
        bus.fireEvent("switchAcccount");
    }

    @OnClick(R.id.add_account)
    public void addAccount() {
        UrlSchemeProxy.login(this).accountType(UserApi.ADDACCOUNT).go();
    }

    @OnClick(R.id.add_child_account)
    public void addChildAccount() {
        startActivityForResult(new Intent(this, AddAccountLoginActivity.class), ADD_CHILD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_CHILD && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("addAccount", getClass().getSimpleName());
    }
}
