/*
 * Message with a title, description, link and picture URL, all read from the content JSON on each
 * call.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MeetMessage extends MagappMessage {
    public MeetMessage(Message bean) {
        super(bean);
    }

    public String getTitle() {
        return content("title");
    }

    public String getDes() {
        return content("des");
    }

    public String getLink() {
        return content("link");
    }

    public String getPicUrl() {
        return content("pic_url");
    }
}
