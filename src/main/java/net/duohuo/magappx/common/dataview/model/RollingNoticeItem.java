/*
 * Holds the settings and entries of a rolling notice block. Unlike most module items here it does
 * not extend BaseModuleItem, so it carries its own source, limit and count.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class RollingNoticeItem {
    private int source;
    private String topBlank;
    private String picTburl;
    private int limit;
    /**
     * Stored as given; nothing here checks it against limit or against the size of items.
     */
    private int count;
    private List<NoticeItem> items;
    /**
     * Public with no accessor, so callers read and write it directly.
     */
    public String link;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }

    public String getPicTburl() {
        return picTburl;
    }

    public void setPicTburl(String picTburl) {
        this.picTburl = picTburl;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NoticeItem> getItems() {
        return items;
    }

    public void setItems(List<NoticeItem> items) {
        this.items = items;
    }
}
