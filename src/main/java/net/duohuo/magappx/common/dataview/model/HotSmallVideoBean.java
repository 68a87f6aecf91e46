/*
 * Module data built on BaseModuleItem for a row of items. Each item has an id, a title, a list of
 * Pic pictures, a pcircle flag and a link, and extends UmEventData.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class HotSmallVideoBean extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean extends UmEventData {
        private String id;
        private String title;
        /**
         * picsArrs is a plain List<Pic>, while FourPalacesBean and LineRecommonderBean use their
         * own empty PicsArrBean subclasses.
         */
        private List<Pic> picsArrs;
        /**
         * pcircle defaults to false when absent.
         */
        private boolean pcircle;
        private String link;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Pic> getPicsArrs() {
            return picsArrs;
        }

        public void setPicsArrs(List<Pic> picsArrs) {
            this.picsArrs = picsArrs;
        }

        /**
         * The getter for this boolean is named getPcircle rather than isPcircle.
         */
        public boolean getPcircle() {
            return pcircle;
        }

        public void setPcircle(boolean pcircle) {
            this.pcircle = pcircle;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
