/*
 * One DhDB row pairing a catid with a count under an explicit table name, keyed by an
 * autoincrement id.
 */
package net.duohuo.magappx.circle.circle.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 本地记录圈子上次看过时的帖子总数
 */
@Entity(table = "CircleUpdateCount")
public class CircleUpdateCount {
    @Column(pk = true, auto = true)
    public long id;

    @Column
    public String catid;

    @Column
    public long count;
}
