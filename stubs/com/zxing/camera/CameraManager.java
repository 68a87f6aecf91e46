// Stand-in for the zxing-android CameraManager (com.zxing.camera): opens the back camera into a preview surface and hands out preview frames.
package com.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private Camera mCamera;

    /**
     * The instance exists as soon as the class loads, so get() needs no earlier setup here. In the
     * library, get() returns null until CameraManager.init(context) has run.
     */
    public static CameraManager get() {
        return INSTANCE;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (mCamera == null) {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IOException("no back camera");
            }
            mCamera.setDisplayOrientation(90);
            Camera.Parameters params = mCamera.getParameters();
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(params);
            }
        }
        mCamera.setPreviewDisplay(holder);
        mCamera.startPreview();
    }

    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(callback);
        }
    }

    public synchronized void closeDriver() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
