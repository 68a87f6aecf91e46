/*
 * Holds one tag attached to content: an int type, a display name, a link and string coordinates.
 * The constants at the end give the type values for circle, location and collection tags.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 标签：圈子、位置、合集
 */
public class TagBean {
    private int type;
    private String name;
    private String link;
    /**
     * lat and lng are strings, so they must be parsed before any numeric use and may be null.
     */
    private String lat;
    private String lng;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
    /**
     * Values for type; nothing stops other numbers, including the default 0, being stored.
     */
    public static final int TYPE_CIRCLE_NAME = 1;
    public static final int TYPE_CIRCLE_LOCATION = 2;
    public static final int TYPE_CIRCLE_COLLECTION = 3;
}
