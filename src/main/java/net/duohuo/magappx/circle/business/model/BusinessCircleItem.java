/*
 * A business circle entry held as four string properties, each read and written through its getter
 * and setter with no checks, so a setter stores null or empty values as given.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * 商户圈子
 */
public class BusinessCircleItem {
    /**
     * Each field stays null until its setter runs, since no constructor assigns them.
     */
    private String icon;
    private String name;
    private String simpleDes;
    private String link;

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

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
