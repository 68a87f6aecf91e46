/*
 * Data holder for one left-hand group of the circle tree, pairing its id and name with the
 * right-hand entries listed under it.
 */
package net.duohuo.magappx.circle.circle.model;

import java.util.List;

/**
 * 圈子树左侧分组
 */
public class CircleListLeftItem {
    private String id;
    private String name;
    /**
     * Stays null until setCircleList is called; the getter hands back the same list object that
     * was set, not a copy.
     */
    private List<CircleListRightItem> circleList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CircleListRightItem> getCircleList() {
        return circleList;
    }

    public void setCircleList(List<CircleListRightItem> circleList) {
        this.circleList = circleList;
    }
}
