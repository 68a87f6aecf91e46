/*
 * Lets a user edit a group's announcement and publish it to the server. The edit box is prefilled
 * from the "group_announcement" extra. The navigator's action text opens a confirm dialog, and
 * only a which value of -1 posts the group id and the current text. On success it shows a toast
 * and fires "announcementSend" with the text on the shared EventBus. This activity listens for
 * that event itself and finishes on it, so the screen closes only after a successful post.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class GroupAnnouncementEditActivity extends MagBaseActivity {

    @BindView(R.id.group_edit_announcement)
    EditText groupEditAnnouncement;

    @Extra(name = "group_id")
    String groupId;
    @Extra(name = "group_announcement")
    String announcementContent;
    /**
     * Held so onDestroy can remove the listener added in onCreate; the click path fetches the bus
     * from Ioc itself, so it does not depend on this field.
     */
    private EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_announcement_edit);
        initView();
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("announcementSend");
        // Keyed by the full class name; onDestroy must pass the identical key or this registration
        // is not removed.
        bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {

                finish();
                return true;
            }
        });
    }

    private void initView() {
        getNavigator().setTitle("群公告");
        // The incoming extra is only for display; what gets posted is whatever the edit box holds
        // when the dialog is confirmed.
        groupEditAnnouncement.setText(TextFaceUtil.parseFaceLink(announcementContent));
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(GroupAnnouncementEditActivity.this, "提示", "确认以后将展示给所有群成员，确定更新？", "取消", "确定", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            // Only -1 sends the request; any other button value falls out of the
                            // switch with no request.
                            case -1:
                                Net request = Net.url("https://app.community.example/mag/easemob/ChatGroups/publicAnnouncement");
                                request.param("groupid", groupId);
                                request.param("content", groupEditAnnouncement.getText().toString());
                                request.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if (result.success()) {
                                            Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                                            // The text is read again at response time and sent as
                                            // the event payload. GroupDetailActivity listens on
                                            // the same name, so a success also ends that screen if
                                            // its listener is still registered.
                                            Ioc.get(EventBus.class).fireEvent("announcementSend", groupEditAnnouncement.getText().toString());
                                        } else {
                                            // On failure nothing is fired, so the editor stays
                                            // open with the text kept for a retry.
                                            Toast.makeText(getApplicationContext(), "发布失败，请重试", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("announcementSend", getClass().getName());
    }
}
