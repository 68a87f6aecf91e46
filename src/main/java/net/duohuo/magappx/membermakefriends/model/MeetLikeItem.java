/*
 * Bean for one user in a like list. Every field is a String except roleType, which is an int. The
 * two flags isMysteriousMan and isAlreadyRemind are also Strings rather than booleans.
 */
package net.duohuo.magappx.membermakefriends.model;

/**
 * 喜欢我/我喜欢的用户
 */
public class MeetLikeItem {
    private String userId;
    private String nickname;
    private String picUrl;
    private String createTimeStr;
    private String isMysteriousMan;
    private String isAlreadyRemind;
    /**
     * An int that stays 0 when it is never set.
     */
    private int roleType;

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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getIsMysteriousMan() {
        return isMysteriousMan;
    }

    public void setIsMysteriousMan(String isMysteriousMan) {
        this.isMysteriousMan = isMysteriousMan;
    }

    public String getIsAlreadyRemind() {
        return isAlreadyRemind;
    }

    public void setIsAlreadyRemind(String isAlreadyRemind) {
        this.isAlreadyRemind = isAlreadyRemind;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
