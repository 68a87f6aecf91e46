/*
 * Wraps one ShowCircleInfo as a circle list's header; it is null until set.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 圈子列表头部
 */
public class ShowListHeadModel {
    private ShowCircleInfo circle;

    public ShowCircleInfo getCircle() {
        return circle;
    }

    public void setCircle(ShowCircleInfo circle) {
        this.circle = circle;
    }
}
