/*
 * Binds a notice row's text view and container from the row's root view onto the holder and nulls
 * both in unbind.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$NoticeHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.NoticeHolder target;

  public ChatMessageAdapter$NoticeHolder_ViewBinding(ChatMessageAdapter.NoticeHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if either view is missing or not of the stated class.
    target.chatNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_notice_tv, "field 'chatNoticeTv'", TextView.class);
    target.chatNotice = Utils.findRequiredViewAsType(source, R.id.chat_notice, "field 'chatNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.NoticeHolder target = this.target;
    // Unbinding twice throws here, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatNoticeTv = null;
    target.chatNotice = null;
  }
}
