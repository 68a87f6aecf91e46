/*
 * Data holder for one group list entry: record id, group id, group name and a thumbnail picture
 * URL.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 群列表
 */
public class GroupListBean {
    /**
     * Record id, distinct from groupId.
     */
    private String id;
    private String groupId;
    private String groupName;
    /**
     * Accessor names follow the snake_case field name, as in getPic_tburl.
     */
    private String pic_tburl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPic_tburl() {
        return pic_tburl;
    }

    public void setPic_tburl(String pic_tburl) {
        this.pic_tburl = pic_tburl;
    }
}
