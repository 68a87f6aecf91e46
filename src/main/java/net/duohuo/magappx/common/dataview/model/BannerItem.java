/*
 * Module data for a banner carousel: the shared fields from BaseModuleItem plus a list of ItemBean
 * slides, a style and custom width and height ratios. Each slide holds a pic and a link. It
 * extends UmEventData, so it also carries whatever that base class defines.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.UmEventData;

import java.util.List;

public class BannerItem extends BaseModuleItem {
    private List<ItemBean> items;
    private String style;
    /**
     * Both ratios are Strings, so a caller must parse them before computing one dimension from the
     * other.
     */
    private String custom_width_ratio;
    private String custom_height_ratio;

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCustom_width_ratio() {
        return custom_width_ratio;
    }

    public void setCustom_width_ratio(String custom_width_ratio) {
        this.custom_width_ratio = custom_width_ratio;
    }

    public String getCustom_height_ratio() {
        return custom_height_ratio;
    }

    public void setCustom_height_ratio(String custom_height_ratio) {
        this.custom_height_ratio = custom_height_ratio;
    }

    /**
     * Slides keep list order, so index 0 is the first one received.
     */
    public static class ItemBean extends UmEventData {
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
