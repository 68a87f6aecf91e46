/*
 * Plain data holder for one store location: title, place text and a coordinate pair.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * 门店
 */
public class StoreItem {
    private String title;
    private String placeDes;
    /**
     * Unset coordinates read as 0.0, which is a real location on the map, so a caller cannot tell
     * an unset coordinate from a real one by value alone.
     */
    private double lat;
    private double lng;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlaceDes() {
        return placeDes;
    }

    public void setPlaceDes(String placeDes) {
        this.placeDes = placeDes;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
