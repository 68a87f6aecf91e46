/*
 * Plain String holder for one applaud entry: userId, with head, name and certPicUrl alongside.
 * Every field starts null and is returned exactly as set, with no validation or defaults.
 */
package net.duohuo.magappx.common.dataview.model;

public class Applaud {
    private String head;
    private String userId;
    private String name;
    private String certPicUrl;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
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

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
