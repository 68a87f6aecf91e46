/*
 * Bean for one swipe card, filled in IndexRunIntoSbFragment.next from the response's "list" array.
 * userId is an int here, while the other models keep it as a String; height and weight are Strings
 * here but ints in MeetRankListItem.
 */
package net.duohuo.magappx.membermakefriends.model;

import java.util.List;

/**
 * 邂逅卡片上的用户
 */
public class MakeFriendsListItem {
    /**
     * An int, matching the int userId that the fragment's swipe handlers take and post as
     * target_user_id.
     */
    private int userId;
    private String nickname;
    private String picUrl;
    private String birthdayAge;
    private String height;
    private String weight;
    private String distance;
    private String activeTimeStr;
    /**
     * A String flag, not a boolean; the code here does not fix which values it takes.
     */
    private String isSuperLikeMe;
    /**
     * A list of icon strings; it stays null when the source has no such entry.
     */
    private List<String> memberGroupIco;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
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

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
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

    public String getIsSuperLikeMe() {
        return isSuperLikeMe;
    }

    public void setIsSuperLikeMe(String isSuperLikeMe) {
        this.isSuperLikeMe = isSuperLikeMe;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }
}
