/*
 * Module data built on BaseModuleItem for a list of recommended entries, with a coverSet setting.
 * Each entry has a title, a from text, a link, a list of pictures and a label, and extends
 * UmEventData.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class LineRecommonderBean extends BaseModuleItem {
    private List<ItemsBean> items;
    /**
     * coverSet is a String; nothing here restricts its values, so callers decide what each value
     * selects.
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
        private String title;
        private String from;
        private String link;
        /**
         * Pictures keep list order and are null when the data has none.
         */
        private List<PicsArrBean> pics_arr;
        /**
         * label is a single String per entry and may be null.
         */
        private String label;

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

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<PicsArrBean> pics_arr) {
            this.pics_arr = pics_arr;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * PicsArrBean declares nothing beyond Pic, so each picture carries exactly Pic's fields.
         */
        public static class PicsArrBean extends Pic {
        }
    }
}
