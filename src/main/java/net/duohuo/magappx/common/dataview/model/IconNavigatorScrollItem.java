/*
 * Configures a scrolling icon navigator: header fields in camelCase, line and lineItemCount ints,
 * and a list of ItemsBean. Unlike IconNavigatorItem, its flags are Strings and its items use a
 * declared nested type.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class IconNavigatorScrollItem {
    private List<ItemsBean> items;
    /**
     * show, titleShow and moreShow are Strings here, not booleans as in IconNavigatorItem, so they
     * have to be compared as text and are null when absent.
     */
    private String show;
    private String topBlank;
    private String titleShow;
    private String moreShow;
    private String moreLink;
    private String title;
    /**
     * Both ints default to 0 when absent.
     */
    private int line;
    private int lineItemCount;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }

    public String getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(String titleShow) {
        this.titleShow = titleShow;
    }

    public String getMoreShow() {
        return moreShow;
    }

    public void setMoreShow(String moreShow) {
        this.moreShow = moreShow;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getLineItemCount() {
        return lineItemCount;
    }

    public void setLineItemCount(int lineItemCount) {
        this.lineItemCount = lineItemCount;
    }

    /**
     * ItemsBean declares no fields, so items carry no data of their own through this type.
     */
    public static class ItemsBean {
    }
}
