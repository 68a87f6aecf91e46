// Stand-in for Qiniu short video SDK PLFaceBeautySetting.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
    }

    public void setBeautyLevel(float level) {
    }
}
