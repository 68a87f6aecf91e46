/*
 * Holds one tool entry of the user center as three strings, a title, a picture and a link, each
 * null until set.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * 用户中心的一个工具: 名称、图标和打开的链接
 */
public class UserToolItem {
    private String title;
    private String pic;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
