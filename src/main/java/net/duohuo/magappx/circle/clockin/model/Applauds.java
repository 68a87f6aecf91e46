/*
 * Plain data holder for one user who applauded a clock-in: a user id, an avatar URL and a
 * certification picture URL, all Strings that stay null until set.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * 打卡内容的点赞人
 */
public class Applauds {
    private String userId;
    private String head;
    private String certPicUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
