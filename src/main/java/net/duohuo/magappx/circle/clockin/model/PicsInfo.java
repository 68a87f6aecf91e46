/*
 * Media item bean holding a url, an optional videoThumbnail string, and an int width and height.
 * Width and height default to 0 when unset, so any aspect ratio computed from them must guard
 * against dividing by zero.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * 打卡内容的图片
 */
public class PicsInfo {
    private String url;
    private String videoThumbnail;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
