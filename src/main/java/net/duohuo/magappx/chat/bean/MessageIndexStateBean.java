/*
 * Data holder for message home page state: the list of service-account states, friend-request and
 * system-notice counts, a friend last-post time and whether any letter exists.
 */
package net.duohuo.magappx.chat.bean;

import java.util.List;

/**
 * 消息首页状态
 */
public class MessageIndexStateBean {
    /**
     * Each entry is a ServiceStateBean, the same type AliConversationListBean uses for service
     * rows.
     */
    private List<ServiceStateBean> assistantList;
    /**
     * Counts are plain ints, 0 when absent.
     */
    private int friend_apply_count;
    private int system_notify_count;
    /**
     * Long time value; its unit is not set by this class.
     */
    private long friend_last_post_time;
    private boolean has_letter;

    public List<ServiceStateBean> getAssistantList() {
        return assistantList;
    }

    public void setAssistantList(List<ServiceStateBean> assistantList) {
        this.assistantList = assistantList;
    }

    public int getFriend_apply_count() {
        return friend_apply_count;
    }

    public void setFriend_apply_count(int friend_apply_count) {
        this.friend_apply_count = friend_apply_count;
    }

    public int getSystem_notify_count() {
        return system_notify_count;
    }

    public void setSystem_notify_count(int system_notify_count) {
        this.system_notify_count = system_notify_count;
    }

    public long getFriend_last_post_time() {
        return friend_last_post_time;
    }

    public void setFriend_last_post_time(long friend_last_post_time) {
        this.friend_last_post_time = friend_last_post_time;
    }

    public boolean isHas_letter() {
        return has_letter;
    }

    public void setHas_letter(boolean has_letter) {
        this.has_letter = has_letter;
    }
}
