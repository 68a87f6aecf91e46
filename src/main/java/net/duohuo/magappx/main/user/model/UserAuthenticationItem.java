/*
 * Describes one certification entry: an int id, name, link, certDes, certPicUrl and an int
 * certStatus.
 */
package net.duohuo.magappx.main.user.model;

public class UserAuthenticationItem {
    /**
     * Reads 0 until setId runs.
     */
    private int id;
    private String name;
    private String link;
    private String certDes;
    private String certPicUrl;
    /**
     * certStatus is an int code; the class declares no constants for it, and an unset status reads
     * 0.
     */
    private int certStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }
}
