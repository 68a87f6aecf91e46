/*
 * Latitude and longitude pair as doubles, both 0.0 until set.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 位置
 */
public class LocationBean {
    /**
     * Both values are stored as given with no range check.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
