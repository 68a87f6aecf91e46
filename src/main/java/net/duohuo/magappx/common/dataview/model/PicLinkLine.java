/*
 * Holds a row of PicNavigatorScrollItem.ItemsBean entries on top of BaseModuleItem's fields, so
 * any change to that nested class changes these entries too.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * 横向滚动的一行图片, 每张图片打开自己的链接
 */
public class PicLinkLine extends BaseModuleItem {
    private List<PicNavigatorScrollItem.ItemsBean> items;

    public List<PicNavigatorScrollItem.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<PicNavigatorScrollItem.ItemsBean> items) {
        this.items = items;
    }
}
