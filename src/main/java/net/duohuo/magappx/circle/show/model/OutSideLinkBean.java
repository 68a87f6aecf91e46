/*
 * Carries the data for an external link card in eleven string fields, covering how it is typed and
 * shown, its title and tags, a cover, an area, a money amount with its unit, and the target link.
 * Each field has a plain getter and setter with no parsing, and any field left unset stays null.
 * The class holds no logic, so choosing what to display from type and showType is left to its
 * callers.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 外部链接卡片
 */
public class OutSideLinkBean {
    private String type;
    private String showType;
    private String title;
    private String artist;
    private String firstTag;
    private String contentDes;
    private String cover;
    private String area;
    /**
     * Kept as text, so any arithmetic or formatting requires the caller to parse it first.
     */
    private String money;
    private String unit;
    private String link;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getFirstTag() {
        return firstTag;
    }

    public void setFirstTag(String firstTag) {
        this.firstTag = firstTag;
    }

    public String getContentDes() {
        return contentDes;
    }

    public void setContentDes(String contentDes) {
        this.contentDes = contentDes;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
