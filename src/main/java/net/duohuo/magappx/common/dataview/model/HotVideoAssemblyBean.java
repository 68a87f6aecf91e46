/*
 * Module data built on BaseModuleItem for a list of video entries. Each entry has a duration, a
 * title, a cover_pic_url and a link, and extends UmEventData.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class HotVideoAssemblyBean extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean extends UmEventData {
        /**
         * duration is an int whose unit is not stated here; it reads 0 when absent.
         */
        private int duration;
        private String title;
        /**
         * Unlike the Pic lists in sibling beans, each entry has a single cover url String.
         */
        private String cover_pic_url;
        private String link;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
