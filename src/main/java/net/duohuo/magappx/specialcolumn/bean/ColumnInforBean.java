/*
 * Describes the column a course belongs to as six plain strings, each with a getter and a setter
 * that store and return the value unchanged.
 */
package net.duohuo.magappx.specialcolumn.bean;

/**
 * 课程所属专栏
 */
public class ColumnInforBean {
    private String title;
    private String picCover;
    private String simpleDes;
    /**
     * The price is kept as ready-made display text rather than a number, so nothing here does
     * arithmetic or formatting on it; the button text and link work the same way, and null stays
     * null.
     */
    private String priceStr;
    private String btnStr;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicCover() {
        return picCover;
    }

    public void setPicCover(String picCover) {
        this.picCover = picCover;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getBtnStr() {
        return btnStr;
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
