/*
 * Data holder for one blacklisted user: id, display name, avatar, sex and a certification picture
 * URL, exposed through plain getters and setters.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 黑名单用户
 */
public class BlackAlls {
    /**
     * User id kept as a string.
     */
    private String userId;
    private String name;
    private String head;
    /**
     * Sex as an int code; its values are not interpreted here.
     */
    private int sex;
    private String certPicUrl;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
