/*
 * Plain holder for an album's id, title and cover URL. VideoAlbumDataView shows the title and
 * cover and builds its videoAlbum link from the id and title.
 */
package net.duohuo.magappx.video.model;

/**
 * An album recommended above a video list.
 */
public class RecommendAlbumBean {
    private String albumId;
    private String title;
    private String picUrl;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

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
}
