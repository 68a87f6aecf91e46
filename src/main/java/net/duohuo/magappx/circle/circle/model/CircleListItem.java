/*
 * Plain data holder for one category tab: a category id and a display name, read and written only
 * through its getters and setters.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * 圈子列表顶部的分类标签
 */
public class CircleListItem {
    private String catId;
    private String name;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
