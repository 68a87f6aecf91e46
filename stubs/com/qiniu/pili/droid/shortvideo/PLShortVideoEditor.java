// Stand-in for Qiniu short video SDK PLShortVideoEditor: no codec here; nothing plays and save().
// reports a decoder setup failure.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoEditor {
    private static final int ERROR_SETUP_VIDEO_DECODER_FAILED = 17;
    private PLVideoSaveListener saveListener;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void setBuiltinFilter(String name) {
    }

    public void setAudioMixFile(String path) {
    }

    /**
     * Always 0 here, unlike the SDK, which gives the source video's length.
     */
    public long getDurationMs() {
        return 0;
    }

    public void save() {
        if (saveListener != null) saveListener.onSaveVideoFailed(ERROR_SETUP_VIDEO_DECODER_FAILED);
    }

    public void cancelSave() {
    }

    public void startPlayback() {
    }

    public void resumePlayback() {
    }

    public void pausePlayback() {
    }

    public void stopPlayback() {
    }
}
