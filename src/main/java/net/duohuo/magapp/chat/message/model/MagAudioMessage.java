/*
 * Audio message. The local path, remote url and duration are read from the content JSON.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagAudioMessage extends MagappMessage {
    public MagAudioMessage(Message bean) {
        super(bean);
    }

    /**
     * Playback state lives only in memory. It is not written into the content JSON or the database
     * row.
     */
    boolean playing;

    public String getLocalAudioPath() {
        return content("localAudioPath");
    }

    public String getRemoteAudioPath() {
        return content("url");
    }

    /**
     * Writes through putContent, which parses the whole content string again and saves it back.
     */
    public void setRemoteAudioPath(String value) {
        putContent("url", value);
    }

    public Float getDuring() {
        return SafeJsonUtil.getFloat(getContent(), "duration");
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
