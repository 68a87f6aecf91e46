/*
 * Database row for a stretch of group messages that has not yet been fetched. Its bounds are
 * timestamps stored as strings.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 群消息中未拉取的一段(时间戳)
 */
@Entity
public class EmptyMsgRange {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String startTime;
    @Column
    public String endTime;

    /**
     * A null or non-numeric end time gives 0, not an exception.
     */
    public long getEndTime() {
        try {
            return Long.parseLong(endTime);
        } catch (Exception e) {
            return 0;
        }
    }
}
