/*
 * Data holder for one chat room: record id, group id and name, description, picture URL and a
 * joined flag.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 聊天室
 */
public class ChatRoomBean {
    /**
     * Record id, kept apart from groupid; both are strings.
     */
    private String id;
    private String groupid;
    private String groupname;
    private String desc;
    private String picUrl;
    /**
     * Joined flag; false until set, as with any unset boolean field.
     */
    private boolean joined;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }
}
