package net.duohuo.magappx.video.videoedit;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

/**
 * Holds the one video editor and the info of the video it works on, shared between the screens of
 * one edit.
 */
public class TCVideoEditerWrapper {
    private static TCVideoEditerWrapper instance;
    private TXVideoEditer editer;
    private TXVideoEditConstants.TXVideoInfo txVideoInfo;

    public static synchronized TCVideoEditerWrapper getInstance() {
        if (instance == null) {
            instance = new TCVideoEditerWrapper();
        }
        return instance;
    }

    public TXVideoEditer getEditer() {
        return editer;
    }

    public void setEditer(TXVideoEditer editer) {
        this.editer = editer;
    }

    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return txVideoInfo;
    }

    public void setTXVideoInfo(TXVideoEditConstants.TXVideoInfo txVideoInfo) {
        this.txVideoInfo = txVideoInfo;
    }

    /**
     * Forgets the editor and the info; the caller releases the editor itself.
     */
    public void clear() {
        editer = null;
        txVideoInfo = null;
    }
}
