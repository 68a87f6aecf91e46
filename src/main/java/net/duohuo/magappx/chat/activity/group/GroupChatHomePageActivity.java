/*
 * Shows a public group's home page and lets the user ask to join. onCreate requests the group info
 * by the injected id. If the response says the user already belongs, it opens ChatView for the
 * returned groupid and closes itself. Otherwise it fills in the head image, name and description
 * and stores the join-related fields. The join button first calls checkUserApply and, on success,
 * passes those stored fields to the group-add-apply screen, while an "apply_add_group" event
 * finishes this page whenever it is between resume and stop.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

public class GroupChatHomePageActivity extends MagBaseActivity{


    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;
    @BindView(R.id.apply_add_group)
    TextView applyAddGroupV;

    @Extra
    String name;

    @Extra
    String id;

    //群描述
    @Extra
    String des;
    //图像
    @Extra
    String picUrl;

    EventBus bus;
    /**
     * Set from the info response and read only when building the join request; they stay null if
     * the button is pressed before that response arrives.
     */
    private String groupid;
    private String joinGroupCount;
    private String userCanJoinMax;
    private String posterPicUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_chat_home_page);
        setTitle("群聊主页");
        // Sizes the head image to a 69dp square, converted to pixels for this screen's density.
        groupHeadV.setWidthAndHeight(IUtil.dip2px(this,69),IUtil.dip2px(this,69));
        Net  request = Net.url(API.Chat.getChatGroupInfo);
        request.param("id",id);
        request.showProgress(false);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // is_join and the two count fields are read from the top-level json, while
                    // every other field comes from the data object.
                    if(SafeJsonUtil.getBoolean(result.json().getString("is_join"))){
                        applyAddGroupV.setText("进入群聊");
                        Intent intent = new Intent(GroupChatHomePageActivity.this, ChatView.class);
                        intent.putExtra("id", result.getData().getString("groupid"));
                        intent.putExtra("group", true);
                        intent.putExtra("name", name);
                        startActivity(intent);
                        // Members skip this page, and because it finishes here, going back from
                        // the chat does not return to it.
                        finishWithoutAnim();
                    }else{
                        isPoster = result.getData().getString("is_poster");
                        needAudit = result.getData().getString("sh");
                        posterIsDefault = result.getData().getString("poster_muban_is_default");
                        posterPicUrl = result.getData().getString("poster_muban_pic_url");
                        groupid = result.getData().getString("groupid");
                        groupHeadV.loadView(result.getData().getString("pic_url"), R.color.image_def);
                        String groupName = result.getData().getString("groupname");
                        groupNameV.setText(groupName);
                        groupDesV.setText(result.getData().getString("desc"));
                        userCanJoinMax = result.json().getString("user_can_join_max");
                        joinGroupCount = result.json().getString("join_group_count");
                    }
                }
            }
        });
    }
    /**
     * Poster flags and the audit flag from the info response, forwarded unchanged to the apply
     * screen.
     */
    private String isPoster;
    private String posterIsDefault;
    private String needAudit;
    @OnClick(R.id.apply_add_group)
    public void onClick() {
        // The proxy turns a missing id into "", so this guard stops a check request that has no
        // id.
        if(TextUtils.isEmpty(id))return;
        Net  request = Net.url(API.Chat.checkUserApply);
        request.showProgress(false);
        request.param("id", id);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed check opens nothing.
                if (result.success()) {
                    UrlSchemeProxy.groupAddApply(getActivity())
                            .id(GroupChatHomePageActivity.this.id)
                                    .groupid(groupid)
                                    .joinGroupCount(joinGroupCount)
                                    .userCanJoinMax(userCanJoinMax)
                                    .isPoster(isPoster)
                                    .posterIsDefault(posterIsDefault)
                                    .posterPicUrl(posterPicUrl)
                            .needAudit(needAudit)
                            .name(name)
                            .go();
                }
            }
        });
       }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed on every stop, so the page reacts only between
        // the two. The key is the simple class name, which onStop must repeat exactly.
        bus.registerListener("apply_add_group", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("apply_add_group", getClass().getSimpleName());

    }
}
