/*
 * Wires a picture message row: ten views are found in the row's root and assigned to the holder,
 * then cleared in unbind. Each side has an image and a container, and both sides have avatars. The
 * time strip, send-state icon and sender name are shared.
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

public class ChatMessageAdapter$PicHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.PicHolder target;

  public ChatMessageAdapter$PicHolder_ViewBinding(ChatMessageAdapter.PicHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw IllegalStateException during
    // construction, naming the quoted field.
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatPicOther = Utils.findRequiredViewAsType(source, R.id.chat_pic_other, "field 'chatPicOther'", SimpleDraweeView.class);
    target.chatPicMe = Utils.findRequiredViewAsType(source, R.id.chat_pic_me, "field 'chatPicMe'", SimpleDraweeView.class);
    target.chatPicMeLl = Utils.findRequiredViewAsType(source, R.id.chat_pic_me_ll, "field 'chatPicMeLl'", LinearLayout.class);
    target.chatPicOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_pic_other_ll, "field 'chatPicOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.PicHolder target = this.target;
    // Rejects a repeated unbind: target is set to null below, so only the first call gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields assigned in the constructor are reset, so the holder keeps no views of this
    // row.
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
  }
}
