/*
 * Minimal user for the recent-online strip: an id and a picture URL, both sent as extras when the
 * avatar opens FriendIndexActivity.
 */
package net.duohuo.magappx.membermakefriends.model;

/**
 * 最近在线的用户
 */
public class MeetUserItem {
    private String userId;
    private String picUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
