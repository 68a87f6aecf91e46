/*
 * Holds one entry of a picture-set list: a title, a picture URL and a link. PhotosDataView shows
 * the first two in a tile and opens the link on tap.
 */
package net.duohuo.magappx.picspecial.bean;

/**
 * 图集列表条目
 */
public class PhotosItem {
    private String title;
    private String picUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
