/*
 * Plain data holder for one system reminder: its content text, a link and a creation time, each
 * read and written through its own getter and setter.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 系统提醒
 */
public class SystemRemindBean {
    private String content;
    private String link;
    /**
     * Kept as a long; this class does not fix or convert its unit.
     */
    private long create_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
