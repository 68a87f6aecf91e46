/*
 * Describes a notice module with a picture: pic, pic_link, sw and sh settings and a list of text
 * entries, each a title with a link, on top of BaseModuleItem.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class PicNoticeBean extends BaseModuleItem {
    private List<Items> items;
    private String pic;
    /**
     * sw is a String and sh an int, the same pairing PicListBean uses.
     */
    private String sw;
    private int sh;
    private String pic_link;

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public String getPic_link() {
        return pic_link;
    }

    public void setPic_link(String pic_link) {
        this.pic_link = pic_link;
    }

    /**
     * Its own class, distinct from PicListBean.Items, which holds a pic where this one holds a
     * title.
     */
    public static class Items {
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
