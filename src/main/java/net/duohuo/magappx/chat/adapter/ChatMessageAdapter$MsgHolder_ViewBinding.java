/*
 * Wires a text message row: twelve views are looked up by id in the row's root view and stored on
 * the holder, and unbind resets each to null. The holder gets a text view, bubble and container
 * for each side, plus two avatars, a time strip with its label, a send-state icon and the other
 * party's name.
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

public class ChatMessageAdapter$MsgHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.MsgHolder target;

  public ChatMessageAdapter$MsgHolder_ViewBinding(ChatMessageAdapter.MsgHolder target, View source) {
    this.target = target;

    // Each call fails with IllegalStateException if the id is not found under source or the found
    // view is not the requested class.
    target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatMsgMeLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_me_ll, "field 'chatMsgMeLl'", LinearLayout.class);
    target.chatMsgOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_other_ll, "field 'chatMsgOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    // This is the same item_msg_state id the other message holders bind, stored here in the field
    // named msgState.
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.MsgHolder target = this.target;
    // Guards against a second unbind; target is nulled right after, so the next call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTvOther = null;
    target.chatLlOther = null;
    target.chatTvMe = null;
    target.chatLlMe = null;
    target.chatAvatarOther = null;
    target.chatAvatarMe = null;
    target.chatMsgMeLl = null;
    target.chatMsgOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatOtherName = null;
  }
}
