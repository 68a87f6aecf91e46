/*
 * Card message. Each getter reads one field (id, description, link, number or type text) from the
 * content JSON.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappCardMessage extends MagappMessage {
    public MagappCardMessage(Message bean) {
        super(bean);
    }

    public String getId() {
        return content("id");
    }

    public String getDes() {
        return content("des");
    }

    public String getLink() {
        return content("link");
    }

    /**
     * Reads num as an integer through SafeJsonUtil, not as a string like the other fields.
     */
    public int getNum() {
        return SafeJsonUtil.getInteger(getContent(), "num");
    }

    public String getTypeText() {
        return content("type_text");
    }
}
