/*
 * Data holder for one friend request: the request id, the requesting user's id, name and avatar,
 * the message sent with it, a status code and badge picture URLs.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 好友申请
 */
public class ChatApplicationBean {
    /**
     * Id of the request itself, distinct from friend_id, which identifies the user.
     */
    private String id;
    private String friend_id;
    private String name;
    private String head;
    private String apply_message;
    /**
     * Status as an int code; this class only stores it and attaches no meaning to the values.
     */
    private int status;
    /**
     * Certification and medal pictures are held as URL strings, null until set.
     */
    private String certPicUrl;
    private String medalPicUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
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

    public String getApply_message() {
        return apply_message;
    }

    public void setApply_message(String apply_message) {
        this.apply_message = apply_message;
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

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }
}
