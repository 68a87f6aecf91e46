/*
 * Binds a notice row's text view and its container into the holder's two fields and clears them
 * again on unbind, which may be called only once.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$BlackNoticeHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.BlackNoticeHolder target;

  public ChatMessageAdapter$BlackNoticeHolder_ViewBinding(ChatMessageAdapter.BlackNoticeHolder target,
      View source) {
    this.target = target;

    // These are the same two ids the red packet notice binding uses, so both holders expect a
    // layout that has those views.
    target.chatRedPacketNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'chatRedPacketNoticeTv'", TextView.class);
    target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.BlackNoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRedPacketNoticeTv = null;
    target.chatRedPacket = null;
  }
}
