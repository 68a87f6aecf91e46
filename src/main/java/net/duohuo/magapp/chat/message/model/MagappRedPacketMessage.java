/*
 * Red packet message. Its id, description, link, key, type text and two cover image URLs are read
 * from the content JSON on each call.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappRedPacketMessage extends MagappMessage {
    public MagappRedPacketMessage(Message bean) {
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

    public String getKey() {
        return content("key");
    }

    public String getTypeText() {
        return content("type_text");
    }

    /**
     * The big cover and the bubble cover are separate keys, big_cover_url and bubble_cover_url.
     */
    public String getBigCoverUrl() {
        return content("big_cover_url");
    }

    public String getBubbleCoverUrl() {
        return content("bubble_cover_url");
    }
}
