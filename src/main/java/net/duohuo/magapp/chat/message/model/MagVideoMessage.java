/*
 * Video message. It keeps separate local and remote paths for the video and its picture in the
 * content JSON.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagVideoMessage extends MagappMessage {
    public MagVideoMessage(Message bean) {
        super(bean);
    }

    public String getlocalVideoPath() {
        return content("localVideoPath");
    }

    public String getLocalPicPath() {
        return content("localPicPath");
    }

    public String getRemotePicPath() {
        return content("pic_url");
    }

    /**
     * Uses pic_url, a different key from the video's video_url, so setting one leaves the other
     * alone.
     */
    public void setRemotePicPath(String value) {
        putContent("pic_url", value);
    }

    public String getRemoteVideoPath() {
        return content("video_url");
    }

    public void setRemoteVideoPath(String value) {
        putContent("video_url", value);
    }

    /**
     * The width and height describe the picture stored under pic_url.
     */
    public int getPicWidth() {
        return SafeJsonUtil.getInteger(getContent(), "width");
    }

    public int getPicHight() {
        return SafeJsonUtil.getInteger(getContent(), "height");
    }
}
