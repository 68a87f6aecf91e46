/*
 * Carries one make-friends box as five strings: head, title, des, charm and link, each with a
 * plain getter and setter.
 */
package net.duohuo.magappx.main.user.model;

public class MakeFriendBoxBean {
    private String head;
    private String title;
    private String des;
    /**
     * charm is a String, so any numeric value comes and goes as text with no parsing here.
     */
    private String charm;
    private String link;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
