/*
 * Bean for one ranking entry, which may be an ad: isAd and link serve that case.
 * MeetRankGrildViewHolder reads picUrl, nickname, birthdayAge and userId.
 */
package net.duohuo.magappx.membermakefriends.model;

import java.util.List;

/**
 * 邂逅排行列表的用户（或广告）
 */
public class MeetRankListItem {
    private String userId;
    private String nickname;
    private String picUrl;
    private String birthdayAge;
    /**
     * height and weight are ints that default to 0 when never set, unlike the String fields of the
     * same name in MakeFriendsListItem.
     */
    private int height;
    private int weight;
    private String distance;
    private String activeTimeStr;
    /**
     * isLike and isAd are String flags, not booleans; what their values mean is not fixed here.
     */
    private String isLike;
    private String isAd;
    /**
     * Used with isAd; for an ordinary user entry it may stay null.
     */
    private String link;
    /**
     * A list of icon strings; it stays null when never set.
     */
    private List<String> memberGroupIco;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBirthdayAge() {
        return birthdayAge;
    }

    public void setBirthdayAge(String birthdayAge) {
        this.birthdayAge = birthdayAge;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getActiveTimeStr() {
        return activeTimeStr;
    }

    public void setActiveTimeStr(String activeTimeStr) {
        this.activeTimeStr = activeTimeStr;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsAd() {
        return isAd;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }
}
