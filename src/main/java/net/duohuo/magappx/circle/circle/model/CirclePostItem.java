/*
 * Plain data holder for one quick-post section: a name, an icon URL and a link, each a String that
 * stays null until its setter is called.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * 快捷发帖的版块
 */
public class CirclePostItem {
    private String name;
    private String iconUrl;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
