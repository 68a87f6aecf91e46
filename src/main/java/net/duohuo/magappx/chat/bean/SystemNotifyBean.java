/*
 * Data holder for one system notice: id, title, content, avatar, picture, link, quote text, a
 * video_url int, a source count string and a creation time.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 系统通知
 */
public class SystemNotifyBean {
    private String id;
    private String title;
    private String content;
    private String head;
    /**
     * Picture as one string, not a PicBean like the service messages.
     */
    private String pic;
    private String link;
    /**
     * Quote text kept apart from content.
     */
    private String quote;
    /**
     * Stored as an int; getter and setter take int as well.
     */
    private int video_url;
    /**
     * Held as ready text, not a number.
     */
    private String from_num_str;
    /**
     * Creation time as a long; SystemNotifyDbBean sorts on a field of the same name.
     */
    private long create_time;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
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

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public int getVideo_url() {
        return video_url;
    }

    public void setVideo_url(int video_url) {
        this.video_url = video_url;
    }

    public String getFrom_num_str() {
        return from_num_str;
    }

    public void setFrom_num_str(String from_num_str) {
        this.from_num_str = from_num_str;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
