package net.duohuo.magappx.openimui.adaptre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Fills the twenty-five view fields of a RedPacketHolder from one item view and clears them again
 * on unbind. Titles, type labels, containers, icons, hints and covers come in Other and Me (or
 * left and right) pairs. All of them are looked up on each bind, so the layout must hold every id.
 * Most lookups cast to the declared class; the two overlay views are taken as plain View.
 */
public class ChatMsgAdapter$RedPacketHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder between construction and unbind. Clearing it marks the binding as used up.
     */
    private ChatMsgAdapter.RedPacketHolder target;

    /**
     * Lookups run in the order written and stop at the first missing or mistyped view. When that
     * happens the exception leaves every later field unset and the binding object unusable.
     */
    public ChatMsgAdapter$RedPacketHolder_ViewBinding(ChatMsgAdapter.RedPacketHolder target, View source) {
        this.target = target;
        target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
        target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
        target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
        target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
        target.chatRedPacketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_other, "field 'chatRedPacketTitleOther'", TextView.class);
        target.chatRedPacketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_other, "field 'chatRedPacketTypeOther'", TextView.class);
        // chat_ll_other and chat_ll_me are cast to RelativeLayout here, while the TicketHolder
        // binding casts the same ids to LinearLayout. Each cast must match the layout this holder
        // inflates, or the lookup throws.
        target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", RelativeLayout.class);
        target.chatRedPacketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_other_ll, "field 'chatRedPacketOtherLl'", LinearLayout.class);
        target.chatRedPacketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_me, "field 'chatRedPacketTitleMe'", TextView.class);
        target.chatRedPacketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_me, "field 'chatRedPacketTypeMe'", TextView.class);
        target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", RelativeLayout.class);
        target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
        target.chatRedPacketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_me_ll, "field 'chatRedPacketMeLl'", LinearLayout.class);
        target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
        target.ivChatRedOther = Utils.findRequiredViewAsType(source, R.id.iv_chat_red_other, "field 'ivChatRedOther'", ImageView.class);
        target.ivChatRedMe = Utils.findRequiredViewAsType(source, R.id.iv_chat_red_me, "field 'ivChatRedMe'", ImageView.class);
        // The hint text views are bound Me first, then Other. Order does not matter between
        // lookups, since each one reads only source.
        target.tvChatRedHintMe = Utils.findRequiredViewAsType(source, R.id.tv_chat_red_hint_me, "field 'tvChatRedHintMe'", TextView.class);
        target.tvChatRedHintOther = Utils.findRequiredViewAsType(source, R.id.tv_chat_red_hint_other, "field 'tvChatRedHintOther'", TextView.class);
        target.coverLeftV = Utils.findRequiredViewAsType(source, R.id.cover_left, "field 'coverLeftV'", FrescoImageView.class);
        target.coverRightV = Utils.findRequiredViewAsType(source, R.id.cover_right, "field 'coverRightV'", FrescoImageView.class);
        // findRequiredView skips the class check, so the overlay may be any View subclass. It
        // still throws if the id is absent.
        target.leftOverlayV = Utils.findRequiredView(source, R.id.left_overlay, "field 'leftOverlayV'");
        target.rightOverlayV = Utils.findRequiredView(source, R.id.right_overlay, "field 'rightOverlayV'");
        target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
        target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
        // item_read_state is bound beside item_msg_state. The holder gets separate image views for
        // read state and message state.
        target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Keeps the target in a local so the field can be cleared first. A later unbind on this
        // object then throws "Bindings already cleared."
        ChatMsgAdapter.RedPacketHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls exactly the twenty-five fields the constructor set. A field added to one list must
        // be added to the other, or its view stays referenced after unbind.
        target.chatTimeTv = null;
        target.chatTime = null;
        target.chatAvatarOther = null;
        target.chatOtherName = null;
        target.chatRedPacketTitleOther = null;
        target.chatRedPacketTypeOther = null;
        target.chatLlOther = null;
        target.chatRedPacketOtherLl = null;
        target.chatRedPacketTitleMe = null;
        target.chatRedPacketTypeMe = null;
        target.chatLlMe = null;
        target.chatAvatarMe = null;
        target.chatRedPacketMeLl = null;
        target.itemMsgState = null;
        target.ivChatRedOther = null;
        target.ivChatRedMe = null;
        target.tvChatRedHintMe = null;
        target.tvChatRedHintOther = null;
        target.coverLeftV = null;
        target.coverRightV = null;
        target.leftOverlayV = null;
        target.rightOverlayV = null;
        target.headPendantOther = null;
        target.headPendantMe = null;
        target.read_state = null;
    }
}
