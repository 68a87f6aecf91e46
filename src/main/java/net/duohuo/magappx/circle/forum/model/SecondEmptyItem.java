/*
 * Tells ThreadSecondEmptyDataView whether a list exists; the default, false, makes it show the
 * empty view.
 */
package net.duohuo.magappx.circle.forum.model;

/**
 * 二级版块列表为空时的占位
 */
public class SecondEmptyItem {
    private boolean hasList;

    public boolean isHasList() {
        return hasList;
    }

    public void setHasList(boolean hasList) {
        this.hasList = hasList;
    }
}
