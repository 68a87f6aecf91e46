// Stand-in for Qiniu short video SDK PLMediaFile.
package com.qiniu.pili.droid.shortvideo;

public class PLMediaFile {
    public PLMediaFile(String filePath) {
    }

    public void release() {
    }
}
