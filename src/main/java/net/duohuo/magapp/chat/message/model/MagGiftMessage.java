/*
 * Gift message. Each getter parses the content JSON again to read the gift's name, picture or
 * description.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagGiftMessage extends MagappMessage {
    public MagGiftMessage(Message bean) {
        super(bean);
    }

    public String getGiftName() {
        return content("giftName");
    }

    public String getGiftPic() {
        return content("giftPic");
    }

    public String getGiftDes() {
        return content("giftDes");
    }
}
