/*
 * Local database row for one push record: title, text, link and a timestamp, with only setters
 * alongside the public fields.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 推送记录(本地存储)
 */
@Entity
public class PushRecordBean {
    /**
     * Auto-assigned primary key; there is no setter for it.
     */
    @Column(pk = true, auto = true)
    public long id;
    @Column
    public String title;
    @Column
    public String text;
    @Column
    public String link;
    @Column
    public long timestamp;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
