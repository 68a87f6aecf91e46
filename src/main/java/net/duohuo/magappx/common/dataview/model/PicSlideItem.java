/*
 * Describes a picture slide module: a list of PicItem slides plus display settings showTypeSelect,
 * title_show_outside, titleShow, style, sw, sh and place. It extends no base class, and each
 * setter stores its value without checks.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class PicSlideItem {
    private String showTypeSelect;
    /**
     * title_show_outside is a String while titleShow is a boolean; the two are set independently.
     */
    private String title_show_outside;
    private boolean titleShow;
    private List<PicItem> picItems;
    private int style;
    /**
     * sh and sw are both ints defaulting to 0 here, unlike PicListBean and PicNoticeBean, where sw
     * is a String.
     */
    private int sh;
    private int sw;
    private String place;

    public String getShowTypeSelect() {
        return showTypeSelect;
    }

    public void setShowTypeSelect(String showTypeSelect) {
        this.showTypeSelect = showTypeSelect;
    }

    public String getTitle_show_outside() {
        return title_show_outside;
    }

    public void setTitle_show_outside(String title_show_outside) {
        this.title_show_outside = title_show_outside;
    }

    public boolean getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
    }

    public List<PicItem> getPicItems() {
        return picItems;
    }

    public void setPicItems(List<PicItem> picItems) {
        this.picItems = picItems;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
