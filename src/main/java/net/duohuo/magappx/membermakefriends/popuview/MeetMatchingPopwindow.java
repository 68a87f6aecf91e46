/*
 * Shows a popup in the centre of an activity when a pairing succeeds. It scales and fades in a box
 * with the partner's picture, and lets the user either send a first text or continue. pairView
 * sets the partner id and runs the 500 ms entrance animation; dismiss runs the reverse and removes
 * the window only when that ends. Sending finds or creates the conversation for "user" plus the
 * id, then dismisses after either success or failure. Empty input shows a toast and keeps the
 * popup open.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;

public class MeetMatchingPopwindow extends PopupWindow {
    @BindView(R.id.pair_pic)
    FrescoImageView pairPicV;
    @BindView(R.id.pair_box)
    View pairBoxV;

    @BindView(R.id.pair_edit_text)
    EditText pairEditTextV;
    /**
     * Holds the bare id; the "user" prefix is added only when the conversation is opened.
     */
    String toChatId;
    Context mContext;
    private MeetMatchingPopupClickListener listener;
    public MeetMatchingPopwindow(Context context,String toChatId,String userPic) {
        super(LayoutInflater.from(context).inflate(R.layout.pair_success_popwindow,null),IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        mContext = context;
        this.toChatId = "";
        //设置能否点击外部关闭
        this.setFocusable(true);
        // Transparent, so only the layout's own drawing shows around the box.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Made visible before pairView, whose animation starts the box at alpha 0 and scale 0.
        pairBoxV.setVisibility(View.VISIBLE);
        pairView(toChatId,userPic);
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0,0);
    }



    /**
     * Each call replaces the partner id and replays the entrance from zero, with alpha and both
     * scales running together for 500 ms.
     */
    public void pairView(String toChatId,String userPic){
        this.toChatId = toChatId;
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(pairBoxV, "alpha", 0, 1);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(pairBoxV, "scaleY", 0, 1);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(pairBoxV, "scaleX", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator1).with(objectAnimator3).with(objectAnimator2);
        animatorSet.setDuration(500);
        animatorSet.start();
        pairPicV.loadView(userPic, R.color.image_def);
    }
    @Override
    public void dismiss() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(pairBoxV, "alpha", 1, 0);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(pairBoxV, "scaleY", 1, 0);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(pairBoxV, "scaleX", 1, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator1).with(objectAnimator3).with(objectAnimator2);
        animatorSet.setDuration(500);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                superDismiss();
            }
        });
    }
    /**
     * Lets the listener reach PopupWindow.dismiss, because super inside the anonymous adapter
     * refers to the adapter.
     */
    public void superDismiss(){
        super.dismiss();
    }
    @OnClick(R.id.pair_send_msg)
    public void pairSendMsgClick(){
        String content = pairEditTextV.getText().toString();
        if(TextUtils.isEmpty(content)){
            Toast.makeText(mContext, "消息不可为空", Toast.LENGTH_SHORT).show();
        }else {
            MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user" + toChatId, 1);
            conversation.sendMessage(conversation.getMessageCreater().createTextMessage(content), new MagappChatConversation.OnSendCallback() {
                @Override
                public void onSucess() {
                    dismiss();
                }

                @Override
                public void onFail() {
                    dismiss();
                }
            });
        }
    }

    @OnClick(R.id.ontinue_pair)
    public void ontinuePairClick(){
        dismiss();
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(MeetMatchingPopupClickListener listener) {
        this.listener = listener;
    }

    public interface MeetMatchingPopupClickListener{
        void onMatchingListener(boolean isContinue);
    }
}
