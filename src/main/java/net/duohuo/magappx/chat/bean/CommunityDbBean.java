/*
 * Local database row for one community-assistant message, also usable as a Comparator that orders
 * rows by create_time.
 */
package net.duohuo.magappx.chat.bean;

import java.util.Comparator;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 社区助手消息(本地存储)
 */
@Entity
public class CommunityDbBean implements Comparator<CommunityDbBean> {
    /**
     * Auto-assigned primary key, separate from item_id.
     */
    @Column(pk = true, auto = true)
    public long id;
    @Column
    public String item_id;
    @Column
    public int assistant_id;
    @Column
    public String assistant_head;
    @Column
    public String head;
    @Column
    public String content;
    @Column
    public String pic;
    @Column
    public long create_time;
    @Column
    public int is_json;
    @Column
    public int is_own;
    @Column
    public int is_pic;
    @Column
    public int is_read;

    // 按时间升序
    @Override
    public int compare(CommunityDbBean o1, CommunityDbBean o2) {
        // Ascending: create_time 100 vs 200 gives a negative value, so 100 sorts first; equal
        // times give 0.
        return Long.compare(o1.create_time, o2.create_time);
    }
}
