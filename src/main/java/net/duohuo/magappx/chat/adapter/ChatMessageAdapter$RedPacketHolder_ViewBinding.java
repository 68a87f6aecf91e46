/*
 * Wires a red packet message row by finding fourteen views in the row's root, writing them into
 * the holder and nulling them in unbind. Each side has a title, a type label, a bubble and an
 * outer container. Both avatars, the time strip, the sender name and the send-state icon complete
 * the set. Unbind may run only once after construction.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$RedPacketHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.RedPacketHolder target;

  public ChatMessageAdapter$RedPacketHolder_ViewBinding(ChatMessageAdapter.RedPacketHolder target,
      View source) {
    this.target = target;

    // A lookup throws IllegalStateException if an id is absent under source or its view is not the
    // requested class; the quoted field name appears in that message.
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatRedPacketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_other, "field 'chatRedPacketTitleOther'", TextView.class);
    target.chatRedPacketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_other, "field 'chatRedPacketTypeOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatRedPacketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_other_ll, "field 'chatRedPacketOtherLl'", LinearLayout.class);
    target.chatRedPacketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_me, "field 'chatRedPacketTitleMe'", TextView.class);
    target.chatRedPacketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_me, "field 'chatRedPacketTypeMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatRedPacketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_me_ll, "field 'chatRedPacketMeLl'", LinearLayout.class);
    // This is the same item_msg_state id the other message holders bind, but here it is stored in
    // a field named itemMsgState.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.RedPacketHolder target = this.target;
    // The local copy lets the fields be cleared even though the member is nulled first; a second
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were assigned.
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
  }
}
