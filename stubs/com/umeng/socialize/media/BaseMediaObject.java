// Stand-in for Umeng share SDK BaseMediaObject.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
