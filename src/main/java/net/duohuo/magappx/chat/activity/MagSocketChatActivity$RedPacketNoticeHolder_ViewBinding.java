/*
 * Binds the two views of MagSocketChatActivity.RedPacketNoticeHolder, a TextView and a
 * LinearLayout container, by ID under the row's source view, and clears them on unbind.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MagSocketChatActivity$RedPacketNoticeHolder_ViewBinding implements Unbinder {
  private MagSocketChatActivity.RedPacketNoticeHolder target;

  public MagSocketChatActivity$RedPacketNoticeHolder_ViewBinding(MagSocketChatActivity.RedPacketNoticeHolder target,
      View source) {
    this.target = target;

    // Both IDs are required, so a missing one makes the constructor throw.
    target.chatRedPacketNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'chatRedPacketNoticeTv'", TextView.class);
    target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
  }

  /**
   * The holder is released before its fields are nulled, so a repeated unbind throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MagSocketChatActivity.RedPacketNoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRedPacketNoticeTv = null;
    target.chatRedPacket = null;
  }
}
