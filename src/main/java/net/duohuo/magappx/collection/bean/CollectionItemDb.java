/*
 * Defines a local database row keyed by user and collection id that keeps an unread count and an
 * update count.
 */
package net.duohuo.magappx.collection.bean;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table = "CollectionItemDb")
public class CollectionItemDb {

    /**
     * Auto-increment primary key, skipped in JSON in both directions.
     */
    @Column(pk = true, auto = true)
    @JSONField(serialize = false, deserialize = false)
    public long id;

    @Column
    public String userId;

    //合集id
    @Column
    public String collectId;

    //未阅读的数量
    @Column
    public int unReadCount;

    //合集包含的更新数量
    @Column
    public int postCount;



}
