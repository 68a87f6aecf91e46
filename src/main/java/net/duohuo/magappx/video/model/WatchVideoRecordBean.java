/*
 * A row of a local table, mapped through the core db annotations: each @Column field is stored and
 * pkId is the primary key. The fields are public and written directly, and only four of them have
 * getters.
 */
package net.duohuo.magappx.video.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A watched video kept in the local browse history (BrowseRecords), newest by timestamp.
 */
@Entity
public class WatchVideoRecordBean {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String code;
    @Column
    public String title;
    @Column
    public String picUrl;
    @Column
    public String desc;
    @Column
    public int videoTime;
    @Column
    public String link;
    @Column
    public long timestamp;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDesc() {
        return desc;
    }

    public int getVideoTime() {
        return videoTime;
    }
}
