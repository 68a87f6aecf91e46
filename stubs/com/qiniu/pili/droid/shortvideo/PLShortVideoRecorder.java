// Stand-in for Qiniu short video SDK PLShortVideoRecorder: no camera here; prepare() reports a camera.
// setup failure and nothing is recorded.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.util.List;

public class PLShortVideoRecorder {
    private static final int ERROR_EMPTY_SECTIONS = 2;
    private static final int ERROR_SETUP_CAMERA_FAILED = 4;
    private PLRecordStateListener stateListener;

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        if (stateListener != null) stateListener.onError(ERROR_SETUP_CAMERA_FAILED);
    }

    public void setRecordSpeed(double speed) {
    }

    public void manualFocus(int width, int height, int x, int y) {
    }

    public List<Float> getZooms() {
        return null;
    }

    /**
     * Section calls always return false here; the SDK returns true when a section starts, ends or
     * is deleted.
     */
    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteLastSection() {
        return false;
    }

    public void deleteAllSections() {
    }

    /**
     * Always fails with the empty-sections code, unlike the SDK, which joins recorded sections.
     */
    public void concatSections(PLVideoSaveListener listener) {
        listener.onSaveVideoFailed(ERROR_EMPTY_SECTIONS);
    }

    public void captureFrame(PLCaptureFrameListener listener) {
        listener.onFrameCaptured(null);
    }

    public void switchCamera(PLCameraSetting.CAMERA_FACING_ID id) {
    }

    public void setFlashEnabled(boolean enabled) {
    }

    public boolean isFlashSupport() {
        return false;
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
    }

    public void setBuiltinFilter(String name) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
