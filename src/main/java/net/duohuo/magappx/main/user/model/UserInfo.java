/*
 * Holds one user's profile data: identity (userId, name, head, headpic, pendant), badges and
 * group, chat settings, counters, privacy and relation state, and visibility flags with their
 * texts. Every field is private with a getter and setter except chat_link and merchant_card, which
 * are public and have no accessors. Nothing validates or links fields, so each value stays exactly
 * as set.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

public class UserInfo {
    /**
     * userId is a String here, unlike the int userId in MagUser, so comparing the two needs a
     * conversion.
     */
    private String userId;
    private String name;
    /**
     * head and headpic are separate fields; nothing here derives one from the other.
     */
    private String head;
    private String headpic;
    private String headPendantUrl;
    private String sign;
    private String certPicUrl;
    private String medalPicUrl;
    private String groupIconSrc;
    private String groupName;
    /**
     * memberGroupIco is a list of strings kept beside the single groupIconSrc string; it is null
     * until set.
     */
    private List<String> memberGroupIco;
    /**
     * isVip is a String, not a boolean, so its getter returns the raw text and callers compare
     * values themselves.
     */
    private String isVip;
    private String businessType;
    /**
     * chatCode and chatMsg are strings kept next to the chat boolean; this class does not tie them
     * together.
     */
    private String chatCode;
    private String chatMsg;
    /**
     * Public fields with no getters or setters; they are read and written directly.
     */
    public String chat_link;
    public String merchant_card;
    private boolean chat;
    /**
     * The field keeps its underscore, so its getter is named isIs_app_user.
     */
    private boolean is_app_user;
    private boolean self;
    /**
     * fansCount and followCount are ints that default to 0, while circleNumber, showTopicNumber
     * and score below are strings, so no arithmetic happens on those without parsing.
     */
    private int fansCount;
    private int followCount;
    private String circleNumber;
    private String showTopicNumber;
    /**
     * score is text held beside coinName; nothing here formats the two together.
     */
    private String coinName;
    private String score;
    /**
     * ucStatistics is one string; any structure inside it is not parsed here.
     */
    private String ucStatistics;
    /**
     * privacy and relationStatus are int codes; the class defines no constants for their values,
     * and both read 0 when unset.
     */
    private int privacy;
    private int relationStatus;
    /**
     * specialRelation and specialRelationOpen are separate booleans; nothing here requires one
     * when the other is set.
     */
    private boolean specialRelation;
    private boolean specialRelationOpen;
    /**
     * carCanSee and fanCanSee are booleans; careCannotSeeDes and fanCannotSeeDes below are
     * separate strings, and nothing in this class picks a text from a flag.
     */
    private boolean carCanSee;
    private boolean fanCanSee;
    private String careCannotSeeDes;
    private String fanCannotSeeDes;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getHeadPendantUrl() {
        return headPendantUrl;
    }

    public void setHeadPendantUrl(String headPendantUrl) {
        this.headPendantUrl = headPendantUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }

    public String getGroupIconSrc() {
        return groupIconSrc;
    }

    public void setGroupIconSrc(String groupIconSrc) {
        this.groupIconSrc = groupIconSrc;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getChatCode() {
        return chatCode;
    }

    public void setChatCode(String chatCode) {
        this.chatCode = chatCode;
    }

    public String getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isIs_app_user() {
        return is_app_user;
    }

    public void setIs_app_user(boolean is_app_user) {
        this.is_app_user = is_app_user;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getCircleNumber() {
        return circleNumber;
    }

    public void setCircleNumber(String circleNumber) {
        this.circleNumber = circleNumber;
    }

    public String getShowTopicNumber() {
        return showTopicNumber;
    }

    public void setShowTopicNumber(String showTopicNumber) {
        this.showTopicNumber = showTopicNumber;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUcStatistics() {
        return ucStatistics;
    }

    public void setUcStatistics(String ucStatistics) {
        this.ucStatistics = ucStatistics;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public boolean isSpecialRelation() {
        return specialRelation;
    }

    public void setSpecialRelation(boolean specialRelation) {
        this.specialRelation = specialRelation;
    }

    public boolean isSpecialRelationOpen() {
        return specialRelationOpen;
    }

    public void setSpecialRelationOpen(boolean specialRelationOpen) {
        this.specialRelationOpen = specialRelationOpen;
    }

    public boolean isCarCanSee() {
        return carCanSee;
    }

    public void setCarCanSee(boolean carCanSee) {
        this.carCanSee = carCanSee;
    }

    public boolean isFanCanSee() {
        return fanCanSee;
    }

    public void setFanCanSee(boolean fanCanSee) {
        this.fanCanSee = fanCanSee;
    }

    public String getCareCannotSeeDes() {
        return careCannotSeeDes;
    }

    public void setCareCannotSeeDes(String careCannotSeeDes) {
        this.careCannotSeeDes = careCannotSeeDes;
    }

    public String getFanCannotSeeDes() {
        return fanCannotSeeDes;
    }

    public void setFanCannotSeeDes(String fanCannotSeeDes) {
        this.fanCannotSeeDes = fanCannotSeeDes;
    }
}
