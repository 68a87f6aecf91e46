/*
 * Database entity for a saved draft, keyed by pkId. It holds the user id, circle id, fid, title,
 * timestamp, draft text and an int forum type.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class DraftBean {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String userid;
    @Column
    public String circleId;
    @Column
    public String fid;
    @Column
    public String title;
    @Column
    public long timestamp;
    @Column
    public String draft;
    @Column
    public int forumType;

}
