/*
 * Carries one goods entry for lists: title, cover, price and link, each a string with plain
 * accessors.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 商品
 */
public class ShowGoodsItem {
    private String title;
    private String cover;
    /**
     * A String, so the price is shown exactly as given, and no parsing or arithmetic happens here.
     */
    private String price;
    private String linkurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
