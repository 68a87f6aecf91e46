/*
 * Holds the full detail of a topic as one flat bean. It contains the identity and owning circle,
 * status and follow state, cover and icon images, activity rules and poster settings, a style
 * code, links, three counters, the initiating user, a list of participant heads, two raw JSON
 * objects and a call-time block. It has no logic: every field is stored and returned as given.
 * Many yes/no or numeric-looking values are strings, so the type of each field matters when it is
 * compared. The nested UserListBean and CallTimeBean are static and can be built on their own.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

/**
 * 话题详情
 */
public class TopicInfo {
    private String id;
    private String name;
    private String circleId;
    private String circleName;
    /**
     * An int here, while CallTimeBean.status is a String, so the two cannot be compared directly.
     */
    private int status;
    private boolean attention;
    /**
     * Stored unchanged; this class gives its values no meaning.
     */
    private int openContentText;
    private String coverPicTburl;
    /**
     * coverPicWidth and coverPicHeight default to 0 when absent, so any aspect ratio taken from
     * them must guard against a zero height.
     */
    private int coverPicWidth;
    private int coverPicHeight;
    private String iconTburl;
    private String activityRules;
    /**
     * Flag-like values such as this and is_new_activity_topic are strings, so tests must compare
     * string values rather than booleans.
     */
    private String isOpenCustomPoster;
    private String customPoster;
    private String is_new_activity_topic;
    /**
     * A style code kept as a string with no defined set of values in this class.
     */
    private String topic_style;
    private String myHelpLinkV;
    private String link;
    /**
     * watchCount, participationCount and dynamicCount are strings; arithmetic or sorting on them
     * needs parsing first.
     */
    private String watchCount;
    private String participationCount;
    private String dynamicCount;
    /**
     * Uses the shared User model, unlike userList, which carries only head strings.
     */
    private User initiatorUser;
    private List<UserListBean> userList;
    /**
     * sponsor_merchant and win_user are raw fastjson objects with no fixed keys, so each key must
     * be read by name and checked for null.
     */
    private JSONObject sponsor_merchant;
    private JSONObject win_user;
    /**
     * Null until set, so callers must check it before reading its status, desc or time.
     */
    private CallTimeBean callTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public int getOpenContentText() {
        return openContentText;
    }

    public void setOpenContentText(int openContentText) {
        this.openContentText = openContentText;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public void setCoverPicTburl(String coverPicTburl) {
        this.coverPicTburl = coverPicTburl;
    }

    public int getCoverPicWidth() {
        return coverPicWidth;
    }

    public void setCoverPicWidth(int coverPicWidth) {
        this.coverPicWidth = coverPicWidth;
    }

    public int getCoverPicHeight() {
        return coverPicHeight;
    }

    public void setCoverPicHeight(int coverPicHeight) {
        this.coverPicHeight = coverPicHeight;
    }

    public String getIconTburl() {
        return iconTburl;
    }

    public void setIconTburl(String iconTburl) {
        this.iconTburl = iconTburl;
    }

    public String getActivityRules() {
        return activityRules;
    }

    public void setActivityRules(String activityRules) {
        this.activityRules = activityRules;
    }

    public String getIsOpenCustomPoster() {
        return isOpenCustomPoster;
    }

    public void setIsOpenCustomPoster(String isOpenCustomPoster) {
        this.isOpenCustomPoster = isOpenCustomPoster;
    }

    public String getCustomPoster() {
        return customPoster;
    }

    public void setCustomPoster(String customPoster) {
        this.customPoster = customPoster;
    }

    public String getIs_new_activity_topic() {
        return is_new_activity_topic;
    }

    public void setIs_new_activity_topic(String is_new_activity_topic) {
        this.is_new_activity_topic = is_new_activity_topic;
    }

    public String getTopic_style() {
        return topic_style;
    }

    public void setTopic_style(String topic_style) {
        this.topic_style = topic_style;
    }

    public String getMyHelpLinkV() {
        return myHelpLinkV;
    }

    public void setMyHelpLinkV(String myHelpLinkV) {
        this.myHelpLinkV = myHelpLinkV;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getParticipationCount() {
        return participationCount;
    }

    public void setParticipationCount(String participationCount) {
        this.participationCount = participationCount;
    }

    public String getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public User getInitiatorUser() {
        return initiatorUser;
    }

    public void setInitiatorUser(User initiatorUser) {
        this.initiatorUser = initiatorUser;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public JSONObject getSponsor_merchant() {
        return sponsor_merchant;
    }

    public void setSponsor_merchant(JSONObject sponsor_merchant) {
        this.sponsor_merchant = sponsor_merchant;
    }

    public JSONObject getWin_user() {
        return win_user;
    }

    public void setWin_user(JSONObject win_user) {
        this.win_user = win_user;
    }

    public CallTimeBean getCallTime() {
        return callTime;
    }

    public void setCallTime(CallTimeBean callTime) {
        this.callTime = callTime;
    }
    /**
     * Carries only one head string per entry in the topic's userList.
     */
    public static class UserListBean {
        private String head;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
    /**
     * Groups a status string, a description and a long time value for the topic's call time.
     */
    public static class CallTimeBean {
        private String status;
        private String desc;
        /**
         * A long, so values beyond the int range fit; the class does not fix its unit.
         */
        private long time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
