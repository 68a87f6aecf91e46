/*
 * Groups time bounds, pictures, videos, a link and display settings for one ad entry. Some fields
 * are public and read directly, others are private behind accessors, and link and pics are public
 * while also having getters and setters.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class PicAd {

    /**
     * beginTime and endTime are longs that default to 0; no unit and no ordering between them is
     * enforced here.
     */
    public long beginTime;
    public long endTime;
    public List<String> videos;
    private String cloud_ad_type;
    public String extraInfo;
    public int showLabel;
    public int isCanclose;
    private int showStyle;
    /**
     * Typed as Object, so any value can be stored and a reader has to check its type before use.
     */
    public Object um_evnet;
    public String hotWord;
    private boolean videAd;
    public List<Pic> pics;
    private int duration;
    public String link;

    public String getCloud_ad_type() {
        return cloud_ad_type;
    }

    public void setCloud_ad_type(String cloud_ad_type) {
        this.cloud_ad_type = cloud_ad_type;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public boolean isVideAd() {
        return videAd;
    }

    public void setVideAd(boolean videAd) {
        this.videAd = videAd;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }
}
