/*
 * Describes one "you may be interested" entry on a detail page: id, text, link, author, pictures,
 * picture count, applause state, a video flag and a content-type string. The only logic is
 * isShowArticleStyle, which derives a display choice from showContentType. Everything else is
 * plain storage.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

import java.util.List;

/**
 * 详情页感兴趣的内容
 */
public class ShowInterestedItem {
    private String id;
    private String content;
    private String linkurl;
    private User user;
    private List<Pic> pics;
    /**
     * Set on its own and not derived from pics, so it can differ from pics.size(), for example
     * when only some pictures are sent.
     */
    private int picsCount;
    private int applaud_count;
    /**
     * Independent of applaud_count; changing one never adjusts the other.
     */
    private boolean applaud;
    private boolean video;
    /**
     * Kept as a string code; isShowArticleStyle is the only reader in this class.
     */
    private String showContentType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public int getPicsCount() {
        return picsCount;
    }

    public void setPicsCount(int picsCount) {
        this.picsCount = picsCount;
    }

    public int getApplaud_count() {
        return applaud_count;
    }

    public void setApplaud_count(int applaud_count) {
        this.applaud_count = applaud_count;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getShowContentType() {
        return showContentType;
    }

    public void setShowContentType(String showContentType) {
        this.showContentType = showContentType;
    }

    /**
     * True only for the exact strings "2" or "3". Because equals is called on the literal, null is
     * safe and gives false. For example, "3" gives true, while "1", " 2" and null all give false.
     */
    public boolean isShowArticleStyle() {
    return "2".equals(showContentType) || "3".equals(showContentType);
    }
}
