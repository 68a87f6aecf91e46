/*
 * Sends a share to one chat conversation from a full-screen confirmation popup. The constructor
 * fills the card preview from the Share. The cancel and send buttons either dismiss the popup or
 * call send. send first queues the share card, then the optional typed message. On success it
 * toasts, fires the "shareChat" event and calls the callback registered through
 * setmSendShareCallback; on failure it only toasts.
 */
package net.duohuo.magappx.common.comp.share;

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
import android.widget.TextView;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;

/**
 * Confirms sending a share to one chat: shows the card, takes an optional message, sends the
 * card (and the message) and fires "shareChat" so the contact pickers close.
 */
public class ShareToChatPopWindow extends PopupWindow {
    private final Context context;
    private final Share share;
    private final MagappChatConversation conversation;
    /**
     * Optional listener; it is null until setmSendShareCallback is called and is consulted only
     * inside the success callback of the card send.
     */
    private SendShareCallback mSendShareCallback;

    public interface SendShareCallback {
        void sendSucess();
    }

    public ShareToChatPopWindow(Context context, Share share, MagappChatConversation conversation) {
        // Content is inflated without a parent and sized MATCH_PARENT both ways, so the popup
        // covers the whole window it is shown in.
        super(LayoutInflater.from(context).inflate(R.layout.share_to_chat_pop_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.share = share;
        this.conversation = conversation;
        // Focusable so the message EditText can take keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        View root = getContentView();
        ((TextView) root.findViewById(R.id.title)).setText(share.title);
        ((TextView) root.findViewById(R.id.des)).setText(share.description);
        ((FrescoImageView) root.findViewById(R.id.pic)).loadView(share.pic, R.color.image_def);
        root.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.send).setOnClickListener(v -> send());
    }

    private void send() {
        dismiss();
        // 名片类分享发送为名片卡片（type 2），其余为内容卡片（type 1）
        String type = share.shareType == share.shareChatCard ? "2" : "1";
        // The card is built from the Share's title, description, pic, typeText and toChatUrl with
        // an empty string in the fifth slot; the toast, event and callback all wait for the send
        // result.
        conversation.sendMessage(conversation.getMessageCreater().createShareMessage(type, share.title, share.description, share.pic, "", share.typeText, share.toChatUrl), new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                Ioc.get(IDialog.class).showToastShort(context, "分享成功");
                Ioc.get(EventBus.class).fireEvent("shareChat");
                // The callback fires only on a successful card send; a failure reports through the
                // toast alone.
                if (mSendShareCallback != null) mSendShareCallback.sendSucess();
            }

            @Override
            public void onFail() {
                Ioc.get(IDialog.class).showToastShort(context, "分享失败");
            }
        });
        // The EditText is read after dismiss, which still works because the content view and its
        // text remain in the popup. The trimmed text is sent right after the card request is
        // issued, not after it succeeds.
        String text = ((EditText) getContentView().findViewById(R.id.message)).getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            // A null callback means this text send reports no outcome to the user.
            conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), null);
        }
    }

    public void show(Activity activity) {
        // Anchored to the activity's decor view and centred with no offset; combined with the
        // full-size content, the popup fills the screen.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setmSendShareCallback(SendShareCallback callback) {
        this.mSendShareCallback = callback;
    }
}
