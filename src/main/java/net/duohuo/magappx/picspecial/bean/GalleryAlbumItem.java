/*
 * Holds one album entry: a name, a picture URL and a link. GalleryAlbumDataView shows these as the
 * tile title and image, and opens the link on tap.
 */
package net.duohuo.magappx.picspecial.bean;

/**
 * 图集专辑条目
 */
public class GalleryAlbumItem {
    private String name;
    private String picUrl;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
