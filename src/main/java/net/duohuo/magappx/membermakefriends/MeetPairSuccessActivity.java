/*
 * Shows a match screen with the other user's picture and a message box. Sending opens or creates
 * the chat conversation for that user and sends the typed text, closing the screen whether the
 * send works or fails; the continue button just closes. Every close goes through the overridden
 * finish, so each one plays the same exit animation.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class MeetPairSuccessActivity extends MagBaseActivity {

    @BindView(R.id.pair_box)
    View pairBoxV;
    @BindView(R.id.pair_edit_text)
    EditText pairEditTextV;
    @BindView(R.id.pair_pic)
    FrescoImageView pairPicV;
    String userId ="";
    String picurl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pair_success_popwindow);
        pairBoxV.setVisibility(View.VISIBLE);

        if(getIntent() != null) {
            // getStringExtra gives null for a missing extra, which replaces the empty-string
            // defaults.
            userId =getIntent().getStringExtra("userId");
            picurl =getIntent().getStringExtra("picUrl");
        }

        pairPicV.loadView(picurl, R.color.image_def);
    }


    @OnClick(R.id.pair_send_msg)
    public void pairSendMsgClick() {
        String msg = pairEditTextV.getText().toString();
        // Empty text stops here with a toast, so nothing is sent and the screen stays open.
        if(TextUtils.isEmpty(msg)) {
            showToast("消息不可为空");
            return;
        }
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService()
                .createConversatinIfNotExist("user"+ userId, 1);
        conversation.sendMessage(conversation.getMessageCreater().createTextMessage(msg), new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                pairEditTextV.setText("");
                finish();
            }

            @Override
            public void onFail() {
                pairEditTextV.setText("");
                finish();
                showToast("消息方发送失败，请重试");
            }
        });
    }


    @OnClick(R.id.ontinue_pair)
    public void ontinuePairClick() {
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade-in and zoom-out animations replace the default
        // exit transition.
        overridePendingTransition(R.anim.alpha_in,R.anim.zoomout);
    }
}
