/*
 * Module data built on BaseModuleItem. Its items each have a title, a list of pictures and a link,
 * and each item extends UmEventData as well.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class FourPalacesBean extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean extends UmEventData {
        private String title;
        /**
         * Pictures keep list order; the list is null when absent.
         */
        private List<PicsArrBean> pics_arr;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<PicsArrBean> pics_arr) {
            this.pics_arr = pics_arr;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * PicsArrBean declares no members of its own, so each picture carries exactly what Pic
         * defines.
         */
        public static class PicsArrBean extends Pic {
        }
    }
}
