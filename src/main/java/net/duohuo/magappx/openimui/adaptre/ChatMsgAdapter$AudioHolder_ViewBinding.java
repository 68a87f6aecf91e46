/*
 * Connects an AudioHolder to the views of one chat row and later disconnects it. The constructor
 * looks up nineteen ids in the source view and stores each view in the holder field of the same
 * role. unbind reverses this by nulling the same fields. The stored target is the only state: it
 * is set by construction and cleared by the first unbind, so unbind works once per instance.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding can later call unbind to make
 * the holder drop its row views.
 */
public class ChatMsgAdapter$AudioHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what makes a repeated
   * unbind fail.
   */
  private ChatMsgAdapter.AudioHolder target;

  /**
   * Every lookup is required. If the source lacks an id, or the view found is not the requested
   * class, ButterKnife throws IllegalStateException naming the quoted field. The row layout must
   * therefore hold both the me-side and the other-side ids.
   */
  public ChatMsgAdapter$AudioHolder_ViewBinding(ChatMsgAdapter.AudioHolder target, View source) {
    this.target = target;

    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.chatVoiceProgressOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_progress_other, "field 'chatVoiceProgressOther'", ProgressBar.class);
    target.chatVoiceLengthOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_length_other, "field 'chatVoiceLengthOther'", TextView.class);
    target.chatVoiceOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_other, "field 'chatVoiceOther'", RelativeLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
    target.chatVoiceLengthMe = Utils.findRequiredViewAsType(source, R.id.chat_voice_length_me, "field 'chatVoiceLengthMe'", TextView.class);
    target.chatVoiceMe = Utils.findRequiredViewAsType(source, R.id.chat_voice_me, "field 'chatVoiceMe'", RelativeLayout.class);
    // No class argument is passed, so the view is stored as a plain View without a type check.
    target.chatVoiceCircle = Utils.findRequiredView(source, R.id.chat_voice_circle, "field 'chatVoiceCircle'");
    target.chatAudioMeLl = Utils.findRequiredViewAsType(source, R.id.chat_audio_me_ll, "field 'chatAudioMeLl'", LinearLayout.class);
    target.chatAudioOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_audio_other_ll, "field 'chatAudioOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatVoicePlayMeAni = Utils.findRequiredViewAsType(source, R.id.chat_voice_play_me_ani, "field 'chatVoicePlayMeAni'", ImageView.class);
    target.chatVoicePlayOtherAni = Utils.findRequiredViewAsType(source, R.id.chat_voice_play_other_ani, "field 'chatVoicePlayOtherAni'", ImageView.class);
    target.headPendantOther = Utils.findRequiredViewAsType(source, R.id.head_pendant_other, "field 'headPendantOther'", FrescoImageView.class);
    target.headPendantMe = Utils.findRequiredViewAsType(source, R.id.head_pendant_me, "field 'headPendantMe'", FrescoImageView.class);
    target.read_state = Utils.findRequiredViewAsType(source, R.id.item_read_state, "field 'read_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMsgAdapter.AudioHolder target = this.target;
    // A second call finds the target already cleared and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling list must match the constructor. A field left out would keep its view reachable
    // after unbind.
    target.chatAvatarOther = null;
    target.chatVoiceProgressOther = null;
    target.chatVoiceLengthOther = null;
    target.chatVoiceOther = null;
    target.chatAvatarMe = null;
    target.chatVoiceLengthMe = null;
    target.chatVoiceMe = null;
    target.chatVoiceCircle = null;
    target.chatAudioMeLl = null;
    target.chatAudioOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatOtherName = null;
    target.chatVoicePlayMeAni = null;
    target.chatVoicePlayOtherAni = null;
    target.headPendantOther = null;
    target.headPendantMe = null;
    target.read_state = null;
  }
}
