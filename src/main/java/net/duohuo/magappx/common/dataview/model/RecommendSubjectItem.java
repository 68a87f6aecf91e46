/*
 * Carries a module with a coverSet setting and a list of entries, each with pic_url, title, from
 * and link strings plus the members of UmEventData, on top of BaseModuleItem.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class RecommendSubjectItem extends BaseModuleItem {
    private List<ItemsBean> items;
    /**
     * coverSet is a free String; nothing here limits it to a fixed set of values.
     */
    private String coverSet;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(String coverSet) {
        this.coverSet = coverSet;
    }

    public static class ItemsBean extends UmEventData {
        /**
         * All four strings stay null until set, and the setters accept null as well.
         */
        private String pic_url;
        private String title;
        private String from;
        private String link;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
