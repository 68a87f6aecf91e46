package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class RecommendSubjectItem extends BaseModuleItem {
    private List<ItemsBean> items;
    private String coverSet;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(String coverSet) {
        this.coverSet = coverSet;
    }

    public static class ItemsBean {
    }
}
