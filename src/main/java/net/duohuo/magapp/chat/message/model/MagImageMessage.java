/*
 * Image message. Its local path, remote url and pixel size are read from the content JSON.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagImageMessage extends MagappMessage {
    public MagImageMessage(Message bean) {
        super(bean);
    }

    public String getLocalPicPath() {
        return content("localPicPath");
    }

    public String getRemotePicPath() {
        return content("url");
    }

    /**
     * Writes through putContent, which parses the whole content string again and saves it back.
     * Other keys are kept.
     */
    public void setRemotePicPath(String value) {
        putContent("url", value);
    }

    public int getPicWidth() {
        return SafeJsonUtil.getInteger(getContent(), "width");
    }

    public int getPicHight() {
        return SafeJsonUtil.getInteger(getContent(), "height");
    }
}
