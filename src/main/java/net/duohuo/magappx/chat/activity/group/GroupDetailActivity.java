/*
 * Shows a group's settings page: its announcement and member count, loaded by group_id from
 * getChatGroupInfo, with rows that open the announcement editor and the member list. While the
 * activity is alive it listens for "announcementSend", which GroupAnnouncementEditActivity fires
 * after a successful post. On that event it returns RESULT_OK with its own intent and finishes.
 * The member count is kept in count and handed to the member screen.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class GroupDetailActivity extends MagBaseActivity {
    @BindView(R.id.group_announcement_layout)
    LinearLayout groupAnnouncementLayout;
    @BindView(R.id.group_member_layout)
    RelativeLayout groupMemberLayout;

    @Extra(name = "group_id")
    String group_id;

    @BindView(R.id.group_announcement)
    TextView groupAnnouncement;
    @BindView(R.id.group_members)
    TextView groupMembers;
    @BindView(R.id.group_notify_tb)
    ToggleButton groupNotifyTb;

    Boolean isManager;
    private long groupId;
    private EventBus bus;
    /**
     * Member count from the last info response; it stays 0 until the response arrives, and it is
     * what the member screen receives.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        initView();
        initData();
        isManager = getIntent().getBooleanExtra("isManager", false);

        bus = Ioc.get(EventBus.class);
        bus.clearEvents("announcementSend");
        // Keyed by the full class name, which differs from the editor's key, so both screens can
        // hold a listener on the same event.
        bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                Intent data = getIntent();
                setResult(RESULT_OK, data);
                finish();
                return false;
            }
        });

    }

    private void initData() {
        Net request = Net.url("https://app.community.example/mag/easemob/ChatGroups/getChatGroupInfo");
        request.param("groupid", group_id);
        request.cache();
        request.showProgress(false);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject data = result.getData();
                    // isEmpty covers both a missing and an empty announcement, and either case
                    // shows the 暂无公告 placeholder.
                    if (TextUtils.isEmpty(data.getString("announcement"))) {
                        groupAnnouncement.setText("暂无公告");
                    } else {
                        groupAnnouncement.setText(data.getString("announcement"));
                    }
                    groupMembers.setText(data.getString("members_number"));
                    // fastjson's getIntValue gives 0 when members_number is missing.
                    count = data.getIntValue("members_number");
                }
            }
        });
    }

    @OnClick(R.id.group_announcement_layout)
    void click() {
        // Opens the editor through the URL scheme, passing only the group id.
        UrlSchemeProxy.groupAnnouncement(this).group_id(group_id).go();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("announcementSend", getClass().getName());
    }

    private void initView() {}

    /**
     * 群成员
     */
    @OnClick(R.id.group_member_layout)
    void onclick() {
        Intent intent = new Intent(this, GroupMemberActivity.class);
        // The member screen receives the id as a long; Long.parseLong throws if group_id is null
        // or not a number.
        intent.putExtra("groupId", Long.parseLong(group_id));
        intent.putExtra("count", count);
        startActivity(intent);
    }
}
