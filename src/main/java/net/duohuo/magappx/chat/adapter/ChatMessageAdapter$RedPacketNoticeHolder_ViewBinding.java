/*
 * Binds a red packet notice row's text view and container onto the holder and clears them on
 * unbind, which throws if repeated.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$RedPacketNoticeHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.RedPacketNoticeHolder target;

  public ChatMessageAdapter$RedPacketNoticeHolder_ViewBinding(
      ChatMessageAdapter.RedPacketNoticeHolder target, View source) {
    this.target = target;

    // Uses the same two ids as the black notice binding; a missing or wrongly typed view throws
    // IllegalStateException at construction.
    target.chatRedPacketNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'chatRedPacketNoticeTv'", TextView.class);
    target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageAdapter.RedPacketNoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields go back to null so the holder no longer refers to the row's views.
    target.chatRedPacketNoticeTv = null;
    target.chatRedPacket = null;
  }
}
