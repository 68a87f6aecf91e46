package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class CombPicItem {
    private List<ItemsBean> items;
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

    public static class ItemsBean {
    }
}
