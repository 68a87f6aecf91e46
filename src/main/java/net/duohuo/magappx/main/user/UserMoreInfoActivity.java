/*
 * Shown after registration: lists the profile fields to fill in, loaded in one request from
 * userProfile. A row edit that comes back OK reloads the list. "完成" fires "loginSuccess" and then
 * pops every activity above IndexTabActivity, ending the registration flow on the index.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.dataview.UserInfoDataView;
import net.duohuo.magappx.main.user.model.UserProfileItem;

/**
 * After registering: the profile fields to fill in; "完成" finishes the login.
 */
public class UserMoreInfoActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_activity);
        setTitle("完善资料");
        adapter = new DataPageAdapter(this, API.fixUrl("mag/user/v4/User/userProfile"), UserProfileItem.class, UserInfoDataView.class);
        // Set before next(), so the profile list loads as one page.
        adapter.singlePage();
        listView.setAdapter(adapter);
        // Starts the first and only load; the list is empty until it returns.
        adapter.next();
        getNavigator().setActionText("完成", v -> {
            // The event fires before the pop, so listeners can act on the login while these pages
            // are still open.
            Ioc.get(EventBus.class).fireEvent("loginSuccess");
            Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the simple-edit request code reload the rows, so the edited value
        // shows; cancelled edits change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == IntentUtils.code_start_simple_edit) {
            adapter.refresh();
        }
    }
}
