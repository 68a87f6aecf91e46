/*
 * Connects a MsgHolder to sixteen views of one chat row and later disconnects it. The constructor
 * finds each id in the source view and writes the typed view into the matching holder field.
 * unbind nulls the same fields. The stored target is the only state: construction sets it and the
 * first unbind clears it, so a second unbind fails.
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

public class ChatMsgAdapter$MsgHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder while bindings are live; unbind sets it to null.
   */
  private ChatMsgAdapter.MsgHolder target;

  /**
   * All lookups are required. If the source lacks an id, or the view is not the requested class,
   * ButterKnife throws IllegalStateException quoting the field. The layout must contain both the
   * me-side and the other-side text, avatar and state views.
   */
  public ChatMsgAdapter$MsgHolder_ViewBinding(ChatMsgAdapter.MsgHolder target, View source) {
    this.target = target;

    target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
    target.chatMsgMeLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_me_ll, "field 'chatMsgMeLl'", LinearLayout.class);
    target.chatMsgOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_other_ll, "field 'chatMsgOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.safeRemindV = Utils.findRequiredViewAsType(source, R.id.safe_remind, "field 'safeRemindV'", TextView.class);
    target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
    target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
    target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMsgAdapter.MsgHolder target = this.target;
    // A repeated call throws here instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must release exactly the fields set in the constructor, or the holder keeps those views
    // after unbind.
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
    target.safeRemindV = null;
    target.headPendantOther = null;
    target.headPendantMe = null;
    target.read_state = null;
  }
}
