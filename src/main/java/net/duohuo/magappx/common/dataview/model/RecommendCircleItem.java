/*
 * Carries a module made of a list of entries, each with icon_url, name, simple_des and link
 * strings, on top of BaseModuleItem.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class RecommendCircleItem extends BaseModuleItem {
    /**
     * Stored by reference, so getItems returns the same list that setItems received.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Each entry extends UmEventData, so it carries that type's members besides its four strings,
     * all null until set.
     */
    public static class ItemsBean extends UmEventData {
        private String icon_url;
        private String name;
        private String simple_des;
        private String link;

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSimple_des() {
            return simple_des;
        }

        public void setSimple_des(String simple_des) {
            this.simple_des = simple_des;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
