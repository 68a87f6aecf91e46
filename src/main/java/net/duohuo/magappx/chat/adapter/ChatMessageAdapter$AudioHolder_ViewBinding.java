/*
 * Wires an audio message row. The constructor looks up sixteen views by id inside the row's root
 * view and writes each into a field of the holder, and unbind sets all sixteen back to null. The
 * holder carries two mirrored sets: the other party's voice bubble, avatar, length, progress and
 * playback image, and the local user's equivalents. Shared time, name and state views complete the
 * set. Construction must come before unbind, and unbind may run only once.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$AudioHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.AudioHolder target;

  public ChatMessageAdapter$AudioHolder_ViewBinding(ChatMessageAdapter.AudioHolder target,
      View source) {
    // The holder is kept so unbind can later clear the same instance's fields.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class. A layout missing any of these views therefore
    // fails at bind time, not later with a null.
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatVoiceProgressOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_progress_other, "field 'chatVoiceProgressOther'", ProgressBar.class);
    target.chatVoiceLengthOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_length_other, "field 'chatVoiceLengthOther'", TextView.class);
    target.chatVoiceOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_other, "field 'chatVoiceOther'", RelativeLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatVoiceLengthMe = Utils.findRequiredViewAsType(source, R.id.chat_voice_length_me, "field 'chatVoiceLengthMe'", TextView.class);
    target.chatVoiceMe = Utils.findRequiredViewAsType(source, R.id.chat_voice_me, "field 'chatVoiceMe'", RelativeLayout.class);
    // Bound without a type check, so the field accepts whatever View the layout puts under this
    // id.
    target.chatVoiceCircle = Utils.findRequiredView(source, R.id.chat_voice_circle, "field 'chatVoiceCircle'");
    target.chatAudioMeLl = Utils.findRequiredViewAsType(source, R.id.chat_audio_me_ll, "field 'chatAudioMeLl'", LinearLayout.class);
    target.chatAudioOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_audio_other_ll, "field 'chatAudioOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatVoicePlayMeAni = Utils.findRequiredViewAsType(source, R.id.chat_voice_play_me_ani, "field 'chatVoicePlayMeAni'", ImageView.class);
    target.chatVoicePlayOtherAni = Utils.findRequiredViewAsType(source, R.id.chat_voice_play_other_ani, "field 'chatVoicePlayOtherAni'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.AudioHolder target = this.target;
    // Copying target into a local and nulling the member first makes a repeated call fail at this
    // check, while the fields below are still cleared on the captured holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
