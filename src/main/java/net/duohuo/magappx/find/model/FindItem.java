/*
 * Plain bean for one entry of the find list: each of the six private fields has a matching getter
 * and setter and nothing else. String fields read null until set.
 */
package net.duohuo.magappx.find.model;

/**
 * 发现列表条目（活动）
 */
public class FindItem {
    private String title;
    private String clickShow;
    /**
     * Kept as an int, it reads 0 until set.
     */
    private int isDated;
    private String createTimeCp;
    private String coverPicUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClickShow() {
        return clickShow;
    }

    public void setClickShow(String clickShow) {
        this.clickShow = clickShow;
    }

    public int getIsDated() {
        return isDated;
    }

    public void setIsDated(int isDated) {
        this.isDated = isDated;
    }

    public String getCreateTimeCp() {
        return createTimeCp;
    }

    public void setCreateTimeCp(String createTimeCp) {
        this.createTimeCp = createTimeCp;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
