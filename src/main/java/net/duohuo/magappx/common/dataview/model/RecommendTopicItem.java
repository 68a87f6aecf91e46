package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class RecommendTopicItem extends BaseModuleItem {
    private List<ItemsBean> items;
    private String circle_ids;
    private String posterStyle;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getCircle_ids() {
        return circle_ids;
    }

    public void setCircle_ids(String circle_ids) {
        this.circle_ids = circle_ids;
    }

    public String getPosterStyle() {
        return posterStyle;
    }

    public void setPosterStyle(String posterStyle) {
        this.posterStyle = posterStyle;
    }

    public static class ItemsBean {
    }
}
