// Stand-in for Qiniu short video SDK PLVideoFrame.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {
    public Bitmap toBitmap() {
        return null;
    }
}
