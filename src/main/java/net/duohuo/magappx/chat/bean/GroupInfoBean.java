/*
 * Data holder for basic group info: group id, name and a picture string, all exposed through plain
 * getters and setters.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 群信息
 */
public class GroupInfoBean {
    private String groupid;
    private String name;
    private String pic;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
