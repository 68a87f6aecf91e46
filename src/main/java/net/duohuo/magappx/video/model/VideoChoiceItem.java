package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * The featured block above the video home list: a name and up to four videos.
 */
public class VideoChoiceItem {
    private String name;
    private List<VideoListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }
}
