/*
 * Binds a RedPacketNoticeHolder's text view and container by id and releases both on unbind, which
 * throws if called twice. It uses the same two ids as the NoticeHolder binding but writes them to
 * differently named fields.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMsgAdapter$RedPacketNoticeHolder_ViewBinding implements Unbinder {
    private ChatMsgAdapter.RedPacketNoticeHolder target;

    public ChatMsgAdapter$RedPacketNoticeHolder_ViewBinding(ChatMsgAdapter.RedPacketNoticeHolder target, View source) {
        this.target = target;
        // Either lookup throws if its id is missing from source or the view found is of another
        // class.
        target.chatRedPacketNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'chatRedPacketNoticeTv'", TextView.class);
        target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatMsgAdapter.RedPacketNoticeHolder target = this.target;
        // A null target means unbind already ran, so this rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.chatRedPacketNoticeTv = null;
        target.chatRedPacket = null;
    }
}
