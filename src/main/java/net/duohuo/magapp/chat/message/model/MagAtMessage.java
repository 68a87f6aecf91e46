/*
 * Message kind for an @-mention. It adds nothing to the base message.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

public class MagAtMessage extends MagappMessage {
    public MagAtMessage(Message bean) {
        super(bean);
    }
}
