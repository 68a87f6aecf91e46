/*
 * onCreate sets up the composer from intent extras (hint, prefilled text, reply name, picture
 * upload) and hides the video, record and sync parts. After that, input events drive the state.
 * onTextChanged recolours send from canSend. The face and picture buttons swap which panel shows.
 * The @ picker and the picture picker return through onActivityResult, which adds users to atUsers
 * or images to picUploadLayout. onSend checks the input, builds the payload, calls whichever
 * callbacks are set, clears both, and finishes.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.postpanle.PostPanelContainer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.dataview.model.AtUser;
import net.duohuo.magappx.common.model.InputBean;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceGroupLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Comment composer shown over the page: text with faces and @friends, and pictures when
 * "picupload" is "open". The result goes to the static callback the opener set just before
 * starting it (commonCommentCallBack as an InputBean, or commentCallBack as plain values); this
 * screen sends nothing itself.
 */
public class CommonCommentActivity extends MagBaseActivity {
    /**
     * Only onSend resets these fields to null; leaving the screen any other way keeps whatever
     * callback was set.
     */
    public static CommentCallBack commentCallBack;
    public static CommonCommentCallBack commonCommentCallBack;

    public interface CommentCallBack {
        /**
         * From this screen, uploadType is 0 without pictures and 1 with them, and pic is always
         * null.
         */
        void onCommentSuccess(String content, String picAids, String atUsers, int uploadType, RichContent.Pic pic);
    }

    public interface CommonCommentCallBack {
        void onCommentSuccess(InputBean bean);
    }

    @BindView(R.id.iv_record_state)
    View ivRecordImgV;
    @BindView(R.id.picuploadlayout)
    PicUploadLayout picUploadLayout;
    @BindView(R.id.contentV)
    EditText contentV;
    @BindView(R.id.faceV)
    ImageView faceV;
    @BindView(R.id.facelayout)
    FaceGroupLayout faceLayout;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.img)
    ImageView picV;
    @BindView(R.id.video_layout)
    View videoLayoutV;
    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;
    @BindView(R.id.pic_count)
    TextView picCountV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.rl_record_box)
    View rlRecordBoxV;
    @BindView(R.id.iv_record)
    ImageView ivRecordV;
    @BindView(R.id.at)
    View atV;
    @BindView(R.id.reply_name)
    TextView replyNameV;
    @BindView(R.id.panel_box)
    ViewGroup panelBoxV;
    @BindView(R.id.record_count)
    View recordCountV;
    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.panel)
    View panel;
    @BindView(R.id.popup_container)
    PostPanelContainer popupContainerV;
    @BindView(R.id.blank)
    View blankV;
    @BindView(R.id.iv_expand)
    ImageView ivExpandV;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.sync_comment_box)
    View syncCommentBox;
    @BindView(R.id.sync_comment_text)
    TextView syncCommentText;
    @BindColor(R.color.link)
    int link;
    @BindString(R.string.content_bottom_comment)
    String commentHint;

    private final List<AtUser> atUsers = new ArrayList<>();
    private boolean picOpen;
    /**
     * Toggled by onClickExpand; false means the input wraps its content.
     */
    private boolean expand;
    /**
     * Sent as the bean's repost flag. onCreate hides the sync box, so this stays false unless the
     * box is shown again.
     */
    private boolean syncComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_comment_activity);
        Intent intent = getIntent();
        String hint = intent.getStringExtra("hint");
        // An empty or missing "hint" extra falls back to the content_bottom_comment string.
        contentV.setHint(TextUtils.isEmpty(hint) ? commentHint : hint);
        String defaultText = intent.getStringExtra("commentContent");
        if (!TextUtils.isEmpty(defaultText)) contentV.setText(defaultText);
        String toUserName = intent.getStringExtra("toUserName");
        replyNameV.setVisibility(TextUtils.isEmpty(toUserName) ? View.GONE : View.VISIBLE);
        // The text is set even when there is no reply name; in that case the view is GONE, so the
        // text never shows.
        replyNameV.setText("回复 " + toUserName);
        // Only the exact value "open" turns on the picture button; null or any other value hides
        // it.
        picOpen = "open".equals(intent.getStringExtra("picupload"));
        picV.setVisibility(picOpen ? View.VISIBLE : View.GONE);
        picUploadLayout.setUploadType(intent.getStringExtra("uploadType"));
        // Example: a count of 3 shows "2" and makes the counter visible; a count of 1 (the add
        // button alone) hides it.
        picUploadLayout.setOnChildrenCountChangeListener(count -> {
            // 数量含添加按钮
            picCountV.setText(count - 1 + "");
            // The counter stays hidden until at least one picture besides the add button is
            // present.
            picCountV.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        });
        // 仅图片：视频、语音不在此评论框内
        videoLayoutV.setVisibility(View.GONE);
        rlRecordBoxV.setVisibility(View.GONE);
        // Hiding this box also makes onClickSyncCommentBox unreachable through the UI.
        syncCommentBox.setVisibility(View.GONE);
        UserPreference preference = Ioc.get(UserPreference.class);
        headV.loadView(preference.getHead(), R.drawable.default_avatar, true);
        userNameV.setText(preference.getName());
        // Faces chosen in faceLayout are written into contentV.
        faceLayout.bindContentView(contentV);
        // Sets the send colour for any prefilled commentContent before the user types anything.
        onTextChanged();
        IUtil.delayShowSoftInput(contentV);
    }

    @OnTextChanged(R.id.contentV)
    public void onTextChanged() {
        // Uses the link colour when there is something to send and grey otherwise; sending is
        // still checked again in onSend.
        send.setTextColor(canSend() ? link : 0xff999999);
    }

    private boolean canSend() {
        // Example: "   " with no uploaded pictures gives false, while empty text with one picture
        // gives true, because the text is trimmed first.
        return contentV.getText().toString().trim().length() > 0 || picUploadLayout.getPicAids().length() > 0;
    }

    @OnClick(R.id.faceV)
    public void onFace() {
        // Works as a toggle: closing the face panel brings the keyboard back, and opening it hides
        // the keyboard and the picture grid.
        if (faceLayout.getVisibility() == View.VISIBLE) {
            faceLayout.setVisibility(View.GONE);
            IUtil.delayShowSoftInput(contentV);
        } else {
            IUtil.hideSoftInput(contentV);
            panelBoxV.setVisibility(View.VISIBLE);
            picUploadLayout.setVisibility(View.GONE);
            faceLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.img)
    public void onImg() {
        IUtil.hideSoftInput(contentV);
        faceLayout.setVisibility(View.GONE);
        panelBoxV.setVisibility(View.VISIBLE);
        picUploadLayout.setVisibility(View.VISIBLE);
        // The picker opens by itself only while no picture is in the grid; otherwise the tap just
        // shows the existing grid.
        if (picUploadLayout.getPicAids().length() == 0) picUploadLayout.onPickPic(picV);
    }

    @OnClick(R.id.video_layout)
    public void videoLayoutClick() {
    }

    @OnClick(R.id.iv_record)
    public void ivRecordClick() {
    }

    @OnLongClick({R.id.head, R.id.user_name})
    public boolean onLongClickHeadName() {
        return false;
    }

    @OnClick(R.id.at)
    public void onAt() {
        // Opens AtFansActivity for the signed-in user's fans; the pick comes back in
        // onActivityResult under code_select_name_click.
        UrlSchemeProxy.atFans(this).user_id(Ioc.get(UserPreference.class).getUserId() + "").goForResult(IntentUtils.code_select_name_click);
    }

    @OnClick(R.id.blank)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.iv_expand)
    public void onClickExpand() {
        expand = !expand;
        ViewGroup.LayoutParams params = contentV.getLayoutParams();
        // When expanded, the input is half the display height; collapsing restores WRAP_CONTENT.
        params.height = expand ? IUtil.getDisplayHeight() / 2 : ViewGroup.LayoutParams.WRAP_CONTENT;
        contentV.setLayoutParams(params);
    }

    @OnClick(R.id.sync_comment_box)
    public void onClickSyncCommentBox() {
        syncComment = !syncComment;
        ivCheck.setSelected(syncComment);
    }

    @OnClick(R.id.send)
    public void onSend() {
        // The empty check comes before the upload check, so a blank comment with no pictures is
        // never blocked by the "still uploading" message.
        if (!canSend()) {
            showToast("请输入内容");
            return;
        }
        // Stops sending while any picture is still uploading, since picAids would not yet include
        // it.
        if (!picUploadLayout.isUploadOk()) {
            showToast("图片上传中，请稍后");
            return;
        }
        String content = contentV.getText().toString();
        String picAids = picUploadLayout.getPicAids();
        // Computed from the final text, so users whose @name was deleted are left out.
        String atUserIds = getAtUserIds(content);
        // 0 means text only and 1 means pictures are attached; picAids being empty decides which.
        int mediaType = TextUtils.isEmpty(picAids) ? 0 : 1;
        // Both callbacks are called if both are set; the InputBean one runs first.
        if (commonCommentCallBack != null) {
            InputBean bean = new InputBean();
            bean.setContent(content);
            bean.setAtUserIds(atUserIds);
            bean.setMediaType(mediaType);
            bean.setPicAids(picAids);
            bean.setAllPics(picUploadLayout.getAllPics());
            bean.setRepost(syncComment);
            commonCommentCallBack.onCommentSuccess(bean);
        }
        if (commentCallBack != null) {
            commentCallBack.onCommentSuccess(content, picAids, atUserIds, mediaType, null);
        }
        // Cleared after the callbacks so the next opener has to set its own and a later screen
        // cannot reuse these.
        commonCommentCallBack = null;
        commentCallBack = null;
        finish();
    }

    // 只保留正文里仍有 @名字 的用户
    private String getAtUserIds(String content) {
        StringBuilder ids = new StringBuilder();
        for (AtUser user : atUsers) {
            // Example: atUsers [A(7), A(7), B(9)] with content "hi @A" gives "7,": B's name is
            // missing from the text, and the second A is skipped by the indexOf check. The result
            // always ends in a comma when not empty, and is "" when no user matches.
            if (content.contains("@" + user.getName()) && ids.indexOf(user.getUserId() + ",") < 0) {
                ids.append(user.getUserId()).append(",");
            }
        }
        return ids.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) return;
        // Picked picture paths arrive as a JSON array string in "result"; a null array skips the
        // loop.
        if (requestCode == 4098) {
            JSONArray paths = JSONArray.parseArray(data.getStringExtra("result"));
            for (int i = 0; paths != null && i < paths.size(); i++) {
                picUploadLayout.addImage(new File(paths.getString(i)), null);
            }
            // Added pictures can make an empty comment sendable, so the send colour is recomputed.
            onTextChanged();
        } else if (requestCode == IntentUtils.code_select_name_click) {
            String atName = data.getStringExtra("atName");
            AtUser user = new AtUser();
            user.setName(atName);
            // The picker returns the id under the key "atUerId", spelled exactly like this.
            user.setUserId(data.getStringExtra("atUerId"));
            atUsers.add(user);
            // The "@name " span is inserted at the cursor with a trailing space; the same name is
            // kept in atUsers so getAtUserIds can match it.
            SpannableString span = TextFaceUtil.getSpanAt(SpannableString.valueOf("@" + atName + " "), "");
            contentV.getText().insert(contentV.getSelectionStart(), span);
            IUtil.delayShowSoftInput(contentV);
        }
    }
}
