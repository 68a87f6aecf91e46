/*
 * Message kind for welcome notices. It adds nothing to the base message.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

public class MagWelcomeMessage extends MagappMessage {
    public MagWelcomeMessage(Message bean) {
        super(bean);
    }
}
