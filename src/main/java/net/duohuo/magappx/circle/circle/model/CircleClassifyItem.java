/*
 * Plain data holder for one circle category: id, name, description, icon URL and type, all
 * Strings. No logic.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * 圈子分类
 */
public class CircleClassifyItem {
    private String id;
    private String name;
    private String des;
    /**
     * The snake_case name is kept in the field and its accessors alike, so all three follow the
     * same property name.
     */
    private String icon_tburl;
    /**
     * A raw String; this class gives it no set of allowed values.
     */
    private String type;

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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIcon_tburl() {
        return icon_tburl;
    }

    public void setIcon_tburl(String icon_tburl) {
        this.icon_tburl = icon_tburl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
