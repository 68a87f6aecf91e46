/*
 * Describes a picture composition module with the same picture fields as NewPicCombinationBean
 * (style, pic_ratio, corner, items, big_pic_ratio, big_pic_type and big_pics) plus four title and
 * spacing settings: title_type, title_color, title_pic and around_padding. It does not extend
 * NewPicCombinationBean, so code written for one class cannot take the other, and a change to a
 * shared field has to be made in both.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class NewPicCompseModel extends BaseModuleItem {
    /**
     * title_type, title_color and title_pic are free strings; nothing here checks that the color
     * or picture value is well formed.
     */
    private String title_type;
    private String title_color;
    private String title_pic;
    /**
     * An int that defaults to 0 when unset; the setter accepts any value, negative included.
     */
    private int around_padding;
    private int style;
    private String pic_ratio;
    private boolean corner;
    private List<ItemsBean> items;
    private String big_pic_ratio;
    private String big_pic_type;
    /**
     * Shares ItemsBean with items, so both lists hold the same entry type.
     */
    private List<ItemsBean> big_pics;

    public String getTitle_type() {
        return title_type;
    }

    public void setTitle_type(String title_type) {
        this.title_type = title_type;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public int getAround_padding() {
        return around_padding;
    }

    public void setAround_padding(int around_padding) {
        this.around_padding = around_padding;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getPic_ratio() {
        return pic_ratio;
    }

    public void setPic_ratio(String pic_ratio) {
        this.pic_ratio = pic_ratio;
    }

    public boolean isCorner() {
        return corner;
    }

    public void setCorner(boolean corner) {
        this.corner = corner;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getBig_pic_ratio() {
        return big_pic_ratio;
    }

    public void setBig_pic_ratio(String big_pic_ratio) {
        this.big_pic_ratio = big_pic_ratio;
    }

    public String getBig_pic_type() {
        return big_pic_type;
    }

    public void setBig_pic_type(String big_pic_type) {
        this.big_pic_type = big_pic_type;
    }

    public List<ItemsBean> getBig_pics() {
        return big_pics;
    }

    public void setBig_pics(List<ItemsBean> big_pics) {
        this.big_pics = big_pics;
    }

    /**
     * Each entry pairs a pic string with a link string, both null until set.
     */
    public static class ItemsBean {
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
