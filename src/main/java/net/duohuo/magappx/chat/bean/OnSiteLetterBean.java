/*
 * Data holder for one in-site letter conversation row: uid, name, avatar, content, a time string
 * and an unread count.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 站内信会话
 */
public class OnSiteLetterBean {
    private String uid;
    private String name;
    private String head;
    private String content;
    /**
     * Time is already text; no timestamp is kept for sorting.
     */
    private String time_str;
    /**
     * Unread count as an int, 0 until set.
     */
    private int unread_count;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }
}
