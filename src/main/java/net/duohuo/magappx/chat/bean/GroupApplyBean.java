/*
 * Data holder for one request to join a group: request id, applicant id, name, avatar, reason
 * text, a status code and a certification picture URL.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 入群申请
 */
public class GroupApplyBean {
    /**
     * Request id; userId identifies the applicant.
     */
    private String id;
    private String userId;
    private String name;
    private String head;
    /**
     * Free text supplied with the request.
     */
    private String reason;
    /**
     * Status int is stored as given; its values carry no meaning inside this class.
     */
    private int status;
    private String certPicUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
