/*
 * Holds a combined-picture module: a list of picture items, each with pic and link, plus an int
 * style and a topBlank string. It does not extend BaseModuleItem, so it has none of the title or
 * more fields.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class CombPicItem {
    private List<ItemsBean> items;
    /**
     * style is an int here, while BannerItem keeps its style as a String, so the two cannot be
     * compared directly.
     */
    private int style;
    private String topBlank;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }

    /**
     * Each item extends UmEventData, so it also carries whatever that base class holds.
     */
    public static class ItemsBean extends UmEventData {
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
