package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class MixNavigationItem extends BaseModuleItem {
    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
