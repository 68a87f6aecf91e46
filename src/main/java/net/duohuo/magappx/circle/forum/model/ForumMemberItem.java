/*
 * Holds one forum member as user id, name, head image and sex, all strings left null until set;
 * sex is stored as text rather than a number.
 */
package net.duohuo.magappx.circle.forum.model;

/**
 * 版块成员
 */
public class ForumMemberItem {
    private String userId;
    private String name;
    private String head;
    private String sex;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
