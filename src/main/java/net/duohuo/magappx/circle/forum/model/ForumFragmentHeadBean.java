/*
 * Carries the icon, name and description that ForumFragmentHeadDataView loads into its header
 * views; all three are strings left null until set.
 */
package net.duohuo.magappx.circle.forum.model;

/**
 * 版块页头部
 */
public class ForumFragmentHeadBean {
    private String icon;
    private String name;
    private String des;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
