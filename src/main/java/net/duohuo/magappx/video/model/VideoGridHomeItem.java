package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * One block of the video home: a title and up to three videos.
 */
public class VideoGridHomeItem {
    private String title;
    private String link;
    private List<VideoListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
