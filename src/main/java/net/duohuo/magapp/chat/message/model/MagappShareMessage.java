/*
 * Share message. Each getter parses the content JSON again to read one field: type, title,
 * description, picture, tag URL, type text or link.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappShareMessage extends MagappMessage {
    public MagappShareMessage(Message bean) {
        super(bean);
    }

    public String getType() {
        return content("type");
    }

    public String getTitle() {
        return content("title");
    }

    public String getDes() {
        return content("des");
    }

    /**
     * The getter names keep the underscored JSON keys pic_url, tag_url and type_text.
     */
    public String getPic_url() {
        return content("pic_url");
    }

    public String getTag_url() {
        return content("tag_url");
    }

    public String getType_text() {
        return content("type_text");
    }

    public String getLink() {
        return content("link");
    }
}
