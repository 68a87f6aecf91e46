/*
 * Carries a module with a circle_ids string, a posterStyle string and a list of entries, each with
 * name, subName, cover_pic_url and link, on top of BaseModuleItem.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class RecommendTopicItem extends BaseModuleItem {
    private List<ItemsBean> items;
    /**
     * circle_ids is one String, not a list; this class does not split or parse it, so any
     * splitting is left to whoever reads it.
     */
    private String circle_ids;
    private String posterStyle;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getCircle_ids() {
        return circle_ids;
    }

    public void setCircle_ids(String circle_ids) {
        this.circle_ids = circle_ids;
    }

    public String getPosterStyle() {
        return posterStyle;
    }

    public void setPosterStyle(String posterStyle) {
        this.posterStyle = posterStyle;
    }

    /**
     * Extends UmEventData like the entry types of the other Recommend classes, so each entry
     * carries that type's members; its four strings are null until set.
     */
    public static class ItemsBean extends UmEventData {
        private String name;
        private String subName;
        private String cover_pic_url;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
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
