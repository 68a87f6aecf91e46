/*
 * Connects a GiftHolder to the eighteen views of one chat row and releases them again. The
 * constructor finds each id in the source view and assigns the view to the matching holder field.
 * unbind sets those fields back to null. The only state is the target reference, which the first
 * unbind clears, so unbind cannot run twice on one instance.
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

public class ChatMsgAdapter$GiftHolder_ViewBinding implements Unbinder {
  /**
   * Live from construction to the first unbind; its null value blocks a second unbind.
   */
  private ChatMsgAdapter.GiftHolder target;

  /**
   * Every lookup is required: if an id is absent from source, or the view is not the requested
   * class, ButterKnife throws IllegalStateException naming the quoted field. The row must
   * therefore contain both the other-side and the me-side gift views.
   */
  public ChatMsgAdapter$GiftHolder_ViewBinding(ChatMsgAdapter.GiftHolder target, View source) {
    this.target = target;

    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatMsgOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_other_ll, "field 'chatMsgOtherLl'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.giftOtherDesV = Utils.findRequiredViewAsType(source, R.id.gift_other_des, "field 'giftOtherDesV'", TextView.class);
    target.giftOtherTipV = Utils.findRequiredViewAsType(source, R.id.gift_other_tips, "field 'giftOtherTipV'", TextView.class);
    target.gitOhterPicV = Utils.findRequiredViewAsType(source, R.id.git_other_pic, "field 'gitOhterPicV'", FrescoImageView.class);
    // No type is requested, so giftOtherV is stored as a plain View; giftMeV below is handled the
    // same way.
    target.giftOtherV = Utils.findRequiredView(source, R.id.gift_other, "field 'giftOtherV'");
    target.chatMsgMeLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_me_ll, "field 'chatMsgMeLl'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
    target.gitMePicV = Utils.findRequiredViewAsType(source, R.id.git_me_pic, "field 'gitMePicV'", FrescoImageView.class);
    target.giftMeDesV = Utils.findRequiredViewAsType(source, R.id.gift_me_des, "field 'giftMeDesV'", TextView.class);
    target.giftMeTipV = Utils.findRequiredViewAsType(source, R.id.gift_me_tips, "field 'giftMeTipV'", TextView.class);
    target.giftMeV = Utils.findRequiredView(source, R.id.gift_me, "field 'giftMeV'");
    target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
    target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMsgAdapter.GiftHolder target = this.target;
    // A repeated unbind finds the target null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so the holder keeps no reference to the row's views
    // afterward.
    target.chatTime = null;
    target.chatTimeTv = null;
    target.chatMsgOtherLl = null;
    target.chatAvatarOther = null;
    target.giftOtherDesV = null;
    target.giftOtherTipV = null;
    target.gitOhterPicV = null;
    target.giftOtherV = null;
    target.chatMsgMeLl = null;
    target.chatAvatarMe = null;
    target.gitMePicV = null;
    target.giftMeDesV = null;
    target.giftMeTipV = null;
    target.giftMeV = null;
    target.headPendantOther = null;
    target.headPendantMe = null;
    target.msgState = null;
    target.read_state = null;
  }
}
