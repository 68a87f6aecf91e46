/*
 * Carries the data of one navigation module as a list of entries, each holding four strings:
 * title, des, pic and link. The module-level fields come from BaseModuleItem, and every accessor
 * reads or writes its field directly with no checks or defaults.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class MixNavigationItem extends BaseModuleItem {
    /**
     * Null until setItems is called; the setter keeps the caller's list itself, so later changes
     * to that list show through getItems.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String des;
        private String pic;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
