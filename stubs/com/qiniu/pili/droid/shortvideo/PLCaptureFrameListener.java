// Stand-in for Qiniu short video SDK PLCaptureFrameListener.
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}
