/*
 * Holds only the place string of one head advert slot; it is null until set.
 */
package net.duohuo.magappx.info.model;

/**
 * 资讯列表顶部轮播的广告位
 */
public class InfoHeadItem {
    private String place;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
