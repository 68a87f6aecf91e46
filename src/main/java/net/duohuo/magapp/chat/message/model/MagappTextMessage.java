/*
 * Plain text message. Its text is read through the base getText from the content JSON.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

public class MagappTextMessage extends MagappMessage {
    public MagappTextMessage(Message bean) {
        super(bean);
    }
}
