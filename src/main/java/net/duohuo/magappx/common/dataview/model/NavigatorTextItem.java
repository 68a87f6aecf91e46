/*
 * Carries a text navigation module: a list of entries, each with only a title and a link, plus the
 * fields inherited from BaseModuleItem.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class NavigatorTextItem extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Unlike MixNavigationItem.ItemsBean, each entry extends UmEventData, so it also carries
     * whatever that base type declares.
     */
    public static class ItemsBean extends UmEventData {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
