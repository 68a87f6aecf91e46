/*
 * Binds a NoticeHolder's text view and container to views found by id in the item view, and clears
 * both on unbind. The constructor has to run before either field is read, and unbind works only
 * once per binding.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMsgAdapter$NoticeHolder_ViewBinding implements Unbinder {
    private ChatMsgAdapter.NoticeHolder target;

    /**
     * Each lookup throws IllegalStateException if source has no view with the id or the view is
     * not of the named class. The quoted field name goes into that error text.
     */
    public ChatMsgAdapter$NoticeHolder_ViewBinding(ChatMsgAdapter.NoticeHolder target, View source) {
        this.target = target;
        target.noticeV = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'noticeV'", TextView.class);
        target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatMsgAdapter.NoticeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.noticeV = null;
        target.chatRedPacket = null;
    }
}
