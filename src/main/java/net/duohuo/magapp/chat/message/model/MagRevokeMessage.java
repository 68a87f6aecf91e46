/*
 * Revoke notice. revoke_id names the withdrawn message, and MessageDispatcher hands this message
 * to the conversation instead of storing it.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagRevokeMessage extends MagappMessage {
    public MagRevokeMessage(Message bean) {
        super(bean);
    }

    public String getRevokeId() {
        return content("revoke_id");
    }
}
