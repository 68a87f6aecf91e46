/*
 * Gathers the content of one input: text, an int media type, user ids, attachment ids for the
 * thumb, video, audio and pictures, an audio url, a picture array and a repost flag, all read and
 * written through plain accessors.
 */
package net.duohuo.magappx.common.model;

import com.alibaba.fastjson.JSONArray;

public class InputBean {
    private String content;
    /**
     * An int whose range this class does not limit; it reads as 0 until set.
     */
    private int mediaType;
    private String vestUserId;
    private String atUserIds;
    /**
     * thumbAid, videoAid and duration are public and have getters but no setters, so callers
     * assign them directly.
     */
    public String thumbAid;
    public String videoAid;
    private String audioUrl;
    public String duration;
    private String audioAid;
    /**
     * picAids is a single String while allPics is a JSONArray, and this class does not keep the
     * two in step.
     */
    private String picAids;
    private JSONArray allPics;
    /**
     * False until setRepost is called.
     */
    private boolean repost;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getVestUserId() {
        return vestUserId;
    }

    public void setVestUserId(String vestUserId) {
        this.vestUserId = vestUserId;
    }

    public String getAtUserIds() {
        return atUserIds;
    }

    public void setAtUserIds(String atUserIds) {
        this.atUserIds = atUserIds;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioAid() {
        return audioAid;
    }

    public void setAudioAid(String audioAid) {
        this.audioAid = audioAid;
    }

    public String getPicAids() {
        return picAids;
    }

    public void setPicAids(String picAids) {
        this.picAids = picAids;
    }

    public JSONArray getAllPics() {
        return allPics;
    }

    public void setAllPics(JSONArray allPics) {
        this.allPics = allPics;
    }

    public boolean isRepost() {
        return repost;
    }

    public void setRepost(boolean repost) {
        this.repost = repost;
    }

    public String getThumbAid() {
        return thumbAid;
    }

    public String getVideoAid() {
        return videoAid;
    }

    public String getDuration() {
        return duration;
    }
}
