/*
 * Describes one picture or video asset: url, urlSmall, tburl, videoUrl and videoThumbnail as
 * strings, plus width and height as ints. It is Serializable with no declared serialVersionUID, so
 * adding, removing or retyping a field changes the computed id and stops older serialized copies
 * from reading back.
 */
package net.duohuo.magappx.common.dataview.model;

import java.io.Serializable;

public class Pic implements Serializable {

    private String url;
    private String videoThumbnail;
    /**
     * width and height are public and also have accessors; writes through either path change the
     * same field, and both start at 0.
     */
    public int width;
    public int height;
    private String urlSmall;
    private String videoUrl;
    private String tburl;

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

    public String getUrlSmall() {
        return urlSmall;
    }

    public void setUrlSmall(String urlSmall) {
        this.urlSmall = urlSmall;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTburl() {
        return tburl;
    }

    public void setTburl(String tburl) {
        this.tburl = tburl;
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
