/*
 * Groups album media under one preformatted creation time string; each ItemsBean holds a URL, a
 * video URL, a link and two int flags.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;
import java.util.List;

public class UserPhotoAlbumItem {
    private String create_time_str;
    private List<ItemsBean> items;

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
    /**
     * Serializable so items can go through Java serialization; the outer class does not implement
     * it.
     */
    public static class ItemsBean implements Serializable {
        private String url;
        private String video_url;
        private String link;
        private int pcircle;
        private int showLabel;
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getVideo_url() { return video_url; }
        public void setVideo_url(String video_url) { this.video_url = video_url; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
        /**
         * Turns the int flag into a boolean by comparing with 1: pcircle 1 gives true, while 0, 2
         * or any other value gives false.
         */
        public boolean getPcircle() { return pcircle == 1; }
        public void setPcircle(int pcircle) { this.pcircle = pcircle; }
        /**
         * showLabel stays a raw int, unlike pcircle, which is read as a boolean.
         */
        public int getShowLabel() { return showLabel; }
        public void setShowLabel(int showLabel) { this.showLabel = showLabel; }
    }
}
