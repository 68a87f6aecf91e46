package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class RecommendCircleItem extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
    }
}
