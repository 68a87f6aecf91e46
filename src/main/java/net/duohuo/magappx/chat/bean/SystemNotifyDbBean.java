/*
 * Local database row for one system notice, with read state and user id, that also serves as a
 * Comparator ordering rows newest first by create_time.
 */
package net.duohuo.magappx.chat.bean;

import java.util.Comparator;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 系统通知(本地存储)
 */
@Entity
public class SystemNotifyDbBean implements Comparator<SystemNotifyDbBean> {
    /**
     * Auto key, distinct from notifyId.
     */
    @Column(pk = true, auto = true)
    public long id;
    @Column
    public String notifyId;
    @Column
    public int userId;
    @Column
    public String code;
    @Column
    public String type;
    @Column
    public String title;
    @Column
    public String content;
    @Column
    public String head;
    @Column
    public String pic;
    @Column
    public String link;
    @Column
    public int video_url;
    @Column
    public String from_num_str;
    @Column
    public long create_time;
    @Column
    public String time;
    @Column
    public int isRead;

    // 按时间降序
    @Override
    public int compare(SystemNotifyDbBean o1, SystemNotifyDbBean o2) {
        // Arguments are swapped for descending order: 200 vs 100 gives a negative value, so 200
        // sorts first.
        return Long.compare(o2.create_time, o1.create_time);
    }
}
