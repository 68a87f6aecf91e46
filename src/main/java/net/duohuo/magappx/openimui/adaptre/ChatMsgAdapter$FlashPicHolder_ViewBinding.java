/*
 * Connects a FlashPicHolder to the seventeen views of one chat row and later disconnects it. The
 * constructor resolves each id in the source view and writes the view into the matching holder
 * field. unbind nulls those fields again. The single target field is set at construction and
 * cleared by the first unbind, so each instance can be unbound only once.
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

public class ChatMsgAdapter$FlashPicHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ChatMsgAdapter.FlashPicHolder target;

  /**
   * All lookups are required: a missing id or a view of the wrong class makes ButterKnife throw
   * IllegalStateException quoting the field. The layout must carry both sides' avatar, picture and
   * destory ids.
   */
  public ChatMsgAdapter$FlashPicHolder_ViewBinding(ChatMsgAdapter.FlashPicHolder target,
      View source) {
    this.target = target;

    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
    target.chatPicOther = Utils.findRequiredViewAsType(source, R.id.chat_pic_other, "field 'chatPicOther'", FrescoImageView.class);
    target.chatPicMe = Utils.findRequiredViewAsType(source, R.id.chat_pic_me, "field 'chatPicMe'", FrescoImageView.class);
    target.chatPicMeLl = Utils.findRequiredViewAsType(source, R.id.chat_pic_me_ll, "field 'chatPicMeLl'", LinearLayout.class);
    target.chatPicOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_pic_other_ll, "field 'chatPicOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
    target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
    target.destory_icon_left = Utils.findRequiredViewAsType(source, R.id.destory_icon_left, "field 'destory_icon_left'", ImageView.class);
    target.destory_icon_right = Utils.findRequiredViewAsType(source, R.id.destory_icon_right, "field 'destory_icon_right'", ImageView.class);
    // These two lookups give no class, so the fields receive plain Views and no type check is
    // made.
    target.destory_tip_left = Utils.findRequiredView(source, R.id.destory_tip_left, "field 'destory_tip_left'");
    target.destory_tip_right = Utils.findRequiredView(source, R.id.destory_tip_right, "field 'destory_tip_right'");
    target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMsgAdapter.FlashPicHolder target = this.target;
    // Calling unbind twice throws here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here; keep both lists in step when views are
    // added or removed.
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
    target.destory_icon_left = null;
    target.destory_icon_right = null;
    target.destory_tip_left = null;
    target.destory_tip_right = null;
    target.read_state = null;
  }
}
