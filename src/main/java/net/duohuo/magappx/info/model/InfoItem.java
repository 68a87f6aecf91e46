/*
 * Plain holder for one news entry, used both for ordinary items and for votes, which carry their
 * poll in voteContent. Getters and setters pass values through with no checks, and the list
 * setters keep the caller's list object rather than a copy.
 */
package net.duohuo.magappx.info.model;

import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.dataview.model.Pic;

import java.util.List;

/**
 * 资讯条目（info_item / info_vote）
 */
public class InfoItem {
    private String id;
    private String title;
    private String link;
    private String type;
    /**
     * coverType and picType are ints, so a missing value reads as 0 rather than null.
     */
    private int coverType;
    private String coverSet;
    private int picType;
    /**
     * picList and tags stay null until set, so readers must handle null as well as an empty list.
     */
    private List<Pic> picList;
    private String from;
    /**
     * duration defaults to 0 when it is never set.
     */
    private int duration;
    private List<String> tags;
    private String publishTime;
    private String label;
    private String catName;
    /**
     * voteContent stays null for any entry that was never given a poll.
     */
    private VoteListItem voteContent;
    /**
     * readContent defaults to false.
     */
    private boolean readContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public String getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(String coverSet) {
        this.coverSet = coverSet;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<Pic> picList) {
        this.picList = picList;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public VoteListItem getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(VoteListItem voteContent) {
        this.voteContent = voteContent;
    }

    public boolean isReadContent() {
        return readContent;
    }

    public void setReadContent(boolean readContent) {
        this.readContent = readContent;
    }
}
