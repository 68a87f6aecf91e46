/*
 * Holds a certification summary for one user: certId, name and head, plus certDes and certPicUrl,
 * all strings set and read through plain accessors.
 */
package net.duohuo.magappx.main.user.model;

public class UserAuthenticationHeadItem {
    /**
     * certId is a String here, while UserAuthenticationItem keeps its id as an int.
     */
    private String certId;
    private String name;
    private String head;
    private String certDes;
    private String certPicUrl;

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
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

    public String getCertDes() {
        return certDes;
    }

    public void setCertDes(String certDes) {
        this.certDes = certDes;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
