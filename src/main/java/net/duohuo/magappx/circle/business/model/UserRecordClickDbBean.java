/*
 * Local database row recording a merchant the user has liked.
 */
package net.duohuo.magappx.circle.business.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 本地记录已点过喜欢的商户
 */
@Entity(table = "UserRecordClickDbBean")
public class UserRecordClickDbBean {
    @Column(pk = true, auto = true)
    public long id;

    /**
     * The single stored value, an int, so ids that need a String or a long do not fit.
     */
    @Column
    public int userId;
}
