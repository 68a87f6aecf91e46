/*
 * Describes a picture list module: sw and sh settings plus a list of entries, each a pic string
 * with a link, on top of BaseModuleItem.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class PicListBean extends BaseModuleItem {
    /**
     * sw is kept as a String while sh is an int, the same split as in PicNoticeBean; PicSlideItem
     * holds both as int.
     */
    private String sw;
    private int sh;
    private List<Items> items;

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

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public static class Items {
        private String pic;
        private String link;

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
