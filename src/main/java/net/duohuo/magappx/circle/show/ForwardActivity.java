/*
 * Lets the user write text to forward a post, or edit an already forwarded one when type is
 * "edit". onCreate loads the original post through forwardContentInfo to fill the preview card,
 * and when editing also restores the previous text. The publish action posts contentId, the text
 * and the comment flag to contentForward or editForwardContent, and closes the screen on success.
 * The face panel and the @ picker both write into the same EditText.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.ImageCheckBox;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 转发动态（type=forward）或编辑已转发的动态（type=edit）
 */
public class ForwardActivity extends MagBaseActivity {

    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    @BindView(net.duohuo.core.R.id.content)
    EditText contentV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name_1)
    TextView showNameV;
    @BindView(R.id.title_1)
    TextView showTitleV;
    @BindView(R.id.name_2)
    TextView longContentNameV;
    @BindView(R.id.title_2)
    TextView longContentTitleV;
    @BindView(R.id.comment)
    ImageCheckBox commentCheckBox;
    @BindView(R.id.comment_tips)
    TextView commentTipsV;

    @Extra
    String contentId;
    @Extra
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward);
        setTitle("edit".equals(type) ? "编辑" : "转发");
        facelayout.bindContentView(contentV);
        // The tip copies the checkbox's visibility, so both are hidden together when editing.
        commentCheckBox.setVisibility("edit".equals(type) ? View.GONE : View.VISIBLE);
        commentTipsV.setVisibility(commentCheckBox.getVisibility());
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // Both contentId and type go to the server; the reply's data carries the forward text and
        // an origin object for the preview card.
        Net.url(API.Show.forwardContentInfo).param("content_id", contentId).param("type", type).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) return;
                JSONObject data = result.getData();
                if ("edit".equals(type)) {
                    contentV.setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(data, "content")));
                }
                JSONObject origin = SafeJsonUtil.getJSONObject(data, "origin");
                // An origin type of 2 fills the second name and title pair, and any other type
                // fills the first; the picture loads in both cases.
                boolean isLong = SafeJsonUtil.getInteger(origin, "type") == 2;
                picV.loadView(SafeJsonUtil.getString(origin, "pic"), R.color.image_def);
                (isLong ? longContentNameV : showNameV).setText(SafeJsonUtil.getString(origin, "user_name"));
                (isLong ? longContentTitleV : showTitleV).setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(origin, "title")));
            }
        });
    }

    private void publish() {
        Net net = Net.url("edit".equals(type) ? API.Show.editForwardContent : API.Show.contentForward);
        net.param("content_id", contentId);
        net.param("content", contentV.getText().toString());
        // When editing, the checkbox is hidden but its checked state is still sent.
        net.param("is_comment", commentCheckBox.isChecked() ? 1 : 0);
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the screen stays open with the text intact, so the user can publish
                // again.
                if (result.success()) {
                    showToast(result.msg());
                    finish();
                }
            }
        });
    }

    /**
     * Showing the face panel hides the soft keyboard so the two do not overlap; hiding the panel
     * leaves the keyboard as it is.
     */
    public void onFace(View view) {
        facelayout.setVisibility(facelayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (facelayout.getVisibility() == View.VISIBLE) {
            IUtil.hideSoftInput(contentV);
        }
    }

    /**
     * Opens the fan picker for the current user with request code code_select_name_click, which
     * onActivityResult matches when the pick returns.
     */
    public void onAt() {
        UrlSchemeProxy.atFans(this).user_id(Ioc.get(UserPreference.class).getUserId() + "").goForResult(IntentUtils.code_select_name_click);
    }

    public void naviBackClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == IntentUtils.code_select_name_click) {
            // An atName of abc becomes the span "@abc " and is inserted at the cursor position,
            // not appended at the end.
            SpannableString span = TextFaceUtil.getSpanAt(SpannableString.valueOf("@" + data.getStringExtra("atName") + " "), "");
            contentV.getText().insert(contentV.getSelectionStart(), span);
        }
    }
}
