/*
 * Database entity whose rows hold userid, name and head under a myuserid column, keyed by the
 * boxed Long pkId and stamped with a long timestamp.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class UserInfoDbBean {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String myuserid;
    @Column
    public String userid;
    @Column
    public String name;
    @Column
    public String head;
    @Column
    public long timestamp;

}
