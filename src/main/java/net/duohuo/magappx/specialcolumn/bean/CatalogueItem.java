/*
 * Holds one course catalogue entry as five plain strings: an id, a title, two image references and
 * a link. Each value is read and written through a matching getter and setter that does no checks.
 */
package net.duohuo.magappx.specialcolumn.bean;

/**
 * 课程目录条目
 */
public class CatalogueItem {
    /**
     * Every field stays null until its setter runs, and each setter stores whatever it is given,
     * null included.
     */
    private String id;
    private String title;
    private String typeImg;
    private String payImg;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    public String getPayImg() {
        return payImg;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
