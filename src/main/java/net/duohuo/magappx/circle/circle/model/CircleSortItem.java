/*
 * Plain data holder for one sub-section of a circle, with name, icon, description and link
 * strings. Nothing is validated, so every getter returns null until its setter runs.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * 圈子子版块
 */
public class CircleSortItem {
    private String name;
    private String icon;
    private String des;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
