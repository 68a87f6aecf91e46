// Stand-in for Qiniu short video SDK PLShortVideoTranscoder.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
    }

    public void cancelTranscode() {
    }
}
