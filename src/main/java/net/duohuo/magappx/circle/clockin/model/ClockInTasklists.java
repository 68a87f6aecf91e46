/*
 * Bean for one clock-in task entry with four string fields: id, title, link and description. The
 * accessors only store and return values and nothing is validated, so link may be null or empty
 * and must be checked before it is opened.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * 打卡任务
 */
public class ClockInTasklists {
    private String id;
    private String title;
    private String link;
    private String des;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
