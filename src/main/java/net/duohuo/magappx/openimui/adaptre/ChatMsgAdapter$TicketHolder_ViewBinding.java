/*
 * Fills the seventeen view fields of a TicketHolder from one item view and nulls them on unbind.
 * Title, type, avatar and container views come in Other and Me pairs, and all are looked up
 * together on every bind. Every lookup is typed, so a missing id or a changed view class fails the
 * bind at once.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatMsgAdapter$TicketHolder_ViewBinding implements Unbinder {
    /**
     * The holder receiving the views. It is null after unbind, which guards against a repeated
     * unbind.
     */
    private ChatMsgAdapter.TicketHolder target;

    /**
     * source is the item's inflated root. Each id below must exist in it with the class given, or
     * IllegalStateException is thrown and the remaining fields stay unset.
     */
    public ChatMsgAdapter$TicketHolder_ViewBinding(ChatMsgAdapter.TicketHolder target, View source) {
        this.target = target;
        target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
        target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
        target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
        target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
        target.chatTicketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_ticket_title_other, "field 'chatTicketTitleOther'", TextView.class);
        target.chatTicketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_ticket_type_other, "field 'chatTicketTypeOther'", TextView.class);
        // chat_ll_other and chat_ll_me are cast to LinearLayout here, but the RedPacketHolder
        // binding casts the same ids to RelativeLayout. Each layout must use the class its own
        // binding expects.
        target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
        target.chatTicketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_ticket_other_ll, "field 'chatTicketOtherLl'", LinearLayout.class);
        // itemMsgState is bound between the Other and Me groups. Its position in the sequence has
        // no effect, since each lookup depends only on source.
        target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
        target.chatTicketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_ticket_title_me, "field 'chatTicketTitleMe'", TextView.class);
        target.chatTicketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_ticket_type_me, "field 'chatTicketTypeMe'", TextView.class);
        target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
        target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
        target.chatTicketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_ticket_me_ll, "field 'chatTicketMeLl'", LinearLayout.class);
        target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
        target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
        target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the target reference be cleared before the field nulling. A second
        // call then finds null and throws.
        ChatMsgAdapter.TicketHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field the constructor set is nulled, so the holder keeps no view references once
        // unbind returns.
        target.chatTimeTv = null;
        target.chatTime = null;
        target.chatAvatarOther = null;
        target.chatOtherName = null;
        target.chatTicketTitleOther = null;
        target.chatTicketTypeOther = null;
        target.chatLlOther = null;
        target.chatTicketOtherLl = null;
        target.itemMsgState = null;
        target.chatTicketTitleMe = null;
        target.chatTicketTypeMe = null;
        target.chatLlMe = null;
        target.chatAvatarMe = null;
        target.chatTicketMeLl = null;
        target.headPendantOther = null;
        target.headPendantMe = null;
        target.read_state = null;
    }
}
