// Stand-in for Qiniu short video SDK PLDisplayMode.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FULL
}
