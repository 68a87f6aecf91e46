/*
 * Looks up the fifteen views of one video chat row inside a given item view and stores them in the
 * holder's fields, and unbind sets those fields back to null. All binding happens once, in the
 * constructor. Each lookup throws an IllegalStateException naming the field if the id is missing
 * or the view has another type. unbind may be called only once, because it throws if the target is
 * already cleared.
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

public class ChatMsgAdapter$VideoHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private ChatMsgAdapter.VideoHolder target;

  public ChatMsgAdapter$VideoHolder_ViewBinding(ChatMsgAdapter.VideoHolder target, View source) {
    this.target = target;

    // The field description is put into the library's error message, so a layout without this id
    // fails here at construction rather than later as a null field.
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
    target.chatPicOther = Utils.findRequiredViewAsType(source, R.id.chat_video_other, "field 'chatPicOther'", FrescoImageView.class);
    target.chatPicMe = Utils.findRequiredViewAsType(source, R.id.chat_video_me, "field 'chatPicMe'", FrescoImageView.class);
    target.chatPicMeLl = Utils.findRequiredViewAsType(source, R.id.chat_video_me_ll, "field 'chatPicMeLl'", LinearLayout.class);
    target.chatPicOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_video_other_ll, "field 'chatPicOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
    target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
    target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
    target.play_other = Utils.findRequiredViewAsType(source, R.id.play_other, "field 'play_other'", ImageView.class);
    target.play_me = Utils.findRequiredViewAsType(source, R.id.play_me, "field 'play_me'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMsgAdapter.VideoHolder target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated call fails at the check above.
    this.target = null;

    target.chatAvatarOther = null;
    target.chatAvatarMe = null;
    target.chatPicOther = null;
    target.chatPicMe = null;
    target.chatPicMeLl = null;
    target.chatPicOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatOtherName = null;
    target.headPendantOther = null;
    target.headPendantMe = null;
    target.read_state = null;
    target.play_other = null;
    target.play_me = null;
  }
}
