/*
 * One search hit as plain fields with getters and setters: title, link, source, a cover url and an
 * int duration. Unlike VideoListBean, getDuration returns the raw int, so the caller must format
 * it.
 */
package net.duohuo.magappx.video.model;

/**
 * One video of the search result list.
 */
public class VideoSearchItem {
    private String title;
    private String link;
    private String source;
    private int duration;
    private String coverPicTburl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public void setCoverPicTburl(String coverPicTburl) {
        this.coverPicTburl = coverPicTburl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
