/*
 * Holds one detail-page ad: a link and picture list with accessors, plus three public fields read
 * and written directly.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.Pic;

import java.util.List;

/**
 * 详情页广告
 */
public class ShowDetailAdvertisementItem {
    private String link;
    private List<Pic> pic_arr;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Pic> getPic_arr() {
        return pic_arr;
    }

    public void setPic_arr(List<Pic> pic_arr) {
        this.pic_arr = pic_arr;
    }
    /**
     * Typed as Object, so any value is kept as given; check its type before use.
     */
    public Object um_event;
    public int showLabel;
    public int isCanclose;
}
