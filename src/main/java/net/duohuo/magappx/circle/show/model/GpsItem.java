/*
 * Stores a latitude and longitude pair as doubles; the only constructor requires both, and the
 * setters can replace them later.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 经纬度
 */
public class GpsItem {
    private double wgLat;
    private double wgLon;

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }

    public GpsItem(double wgLat, double wgLon) {
    this.wgLat = wgLat;
    this.wgLon = wgLon;
    }
}
