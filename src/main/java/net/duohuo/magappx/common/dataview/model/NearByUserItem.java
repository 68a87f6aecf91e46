/*
 * Plain holder of four strings for one user: name, head, cert_pic_url and user_id. It extends no
 * base type, and each field stays null until its setter runs.
 */
package net.duohuo.magappx.common.dataview.model;

public class NearByUserItem {
    private String name;
    private String head;
    private String cert_pic_url;
    /**
     * user_id is a String rather than a number, so comparing two ids needs equals, not ==.
     */
    private String user_id;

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

    public String getCert_pic_url() {
        return cert_pic_url;
    }

    public void setCert_pic_url(String cert_pic_url) {
        this.cert_pic_url = cert_pic_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
