package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * Local table of per-user topic counts, kept by the core db layer.
 */
@Entity(table="TopicItemDb")
public class TopicItemDb {
    @Column(pk=true,auto=true)
    @JSONField(serialize=false,deserialize=false)
    public long id;

    @Column
    public String topicId;

    @Column
    public int postCount;

    @Column
    public int unReadCount;

    @Column
    public String userId;
}
