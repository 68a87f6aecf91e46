/*
 * Holds one merchant entry for display: its id, name and cover, address, opening hours, distance,
 * a list of tag texts and a link. Apart from the tags every value is a plain string, so hours and
 * distance arrive already formatted and are stored as given. getTagText returns the stored list
 * itself rather than a copy, and it is null until setTagText is called.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

/**
 * 商家
 */
public class ShowBusinessItem {
    private String id;
    private String name;
    private String cover;
    private String address;
    private String workTime;
    private String distance;
    private List<String> tagText;
    private String link;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<String> getTagText() {
        return tagText;
    }

    public void setTagText(List<String> tagText) {
        this.tagText = tagText;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
