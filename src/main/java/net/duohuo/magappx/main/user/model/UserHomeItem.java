/*
 * Holds one entry of a user's home feed: title, link, forum name, a preformatted time string, a
 * video URL, a comment count, an applaud count and a list of Pic objects.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;

public class UserHomeItem {
    private String title;
    private String link;
    private String forumName;
    private String createTimeStr;
    /**
     * videoUrl is independent of picsArr; nothing here stops both being set.
     */
    private String videoUrl;
    /**
     * commentCount is a String while applaudCount is an int, so the two counts cannot be added
     * without first parsing commentCount.
     */
    private String commentCount;
    private int applaudCount;
    /**
     * A reference field, so it is null until setPicsArr runs; check before iterating.
     */
    private List<Pic> picsArr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public List<Pic> getPicsArr() {
        return picsArr;
    }

    public void setPicsArr(List<Pic> picsArr) {
        this.picsArr = picsArr;
    }
}
