/*
 * Connects a MeetHolder to nine views of a chat row and releases them again. The constructor
 * resolves each id in source and stores the view in the holder. unbind nulls the fields and may
 * run only once. Only other-side ids are bound here.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatMsgAdapter$MeetHolder_ViewBinding implements Unbinder {
  private ChatMsgAdapter.MeetHolder target;

  /**
   * Each lookup is required and typed, so a missing id or wrong class makes ButterKnife throw
   * IllegalStateException naming the quoted field. layoutV is taken as a ViewGroup.
   */
  public ChatMsgAdapter$MeetHolder_ViewBinding(ChatMsgAdapter.MeetHolder target, View source) {
    this.target = target;

    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.item_chat_meet_layout, "field 'layoutV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameAgeV = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAgeV'", TextView.class);
    target.otherInfoV = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfoV'", TextView.class);
    target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    ChatMsgAdapter.MeetHolder target = this.target;
    // Fails on a second unbind, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTime = null;
    target.chatTimeTv = null;
    target.chatAvatarOther = null;
    target.chatOtherName = null;
    target.layoutV = null;
    target.picV = null;
    target.nameAgeV = null;
    target.otherInfoV = null;
    target.headPendantOther = null;
  }
}
