/*
 * Message kind for system notices. It adds nothing to the base message.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

public class MagSystemMessage extends MagappMessage {
    public MagSystemMessage(Message bean) {
        super(bean);
    }
}
