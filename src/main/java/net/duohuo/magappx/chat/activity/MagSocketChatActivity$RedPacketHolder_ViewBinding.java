/*
 * Binds the fourteen view fields of MagSocketChatActivity.RedPacketHolder to views found by ID
 * under a row's source view, and nulls them again on unbind. Views for both the _other and the _me
 * IDs are bound in the same holder, so one row layout has to carry both sets.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class MagSocketChatActivity$RedPacketHolder_ViewBinding implements Unbinder {
  private MagSocketChatActivity.RedPacketHolder target;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException naming the field
   * when an ID is absent from source or its view is not of the requested type.
   */
  public MagSocketChatActivity$RedPacketHolder_ViewBinding(MagSocketChatActivity.RedPacketHolder target,
      View source) {
    this.target = target;

    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    // Title and type views are TextViews, while the surrounding _ll containers are LinearLayouts.
    // Changing a view's class in the layout makes the matching cast fail.
    target.chatRedPacketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_other, "field 'chatRedPacketTitleOther'", TextView.class);
    target.chatRedPacketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_other, "field 'chatRedPacketTypeOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatRedPacketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_other_ll, "field 'chatRedPacketOtherLl'", LinearLayout.class);
    target.chatRedPacketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_me, "field 'chatRedPacketTitleMe'", TextView.class);
    target.chatRedPacketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_me, "field 'chatRedPacketTypeMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatRedPacketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_me_ll, "field 'chatRedPacketMeLl'", LinearLayout.class);
    // itemMsgState is the only ImageView in this holder; the avatars are SimpleDraweeView.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
  }

  /**
   * target is read and nulled before the fields, so a second call finds null and throws instead of
   * clearing an already released holder.
   */
  @Override
  public void unbind() {
    MagSocketChatActivity.RedPacketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
