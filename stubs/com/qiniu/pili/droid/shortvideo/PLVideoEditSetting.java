// Stand-in for Qiniu short video SDK PLVideoEditSetting.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    public void setSourceFilepath(String path) {
    }

    public void setDestFilepath(String path) {
    }

    public void setKeepOriginFile(boolean keep) {
    }
}
