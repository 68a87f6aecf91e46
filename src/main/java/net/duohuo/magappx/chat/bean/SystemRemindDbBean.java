/*
 * Row shape for storing a system reminder locally through the core DB's annotated entity mapping.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 系统提醒(本地存储)
 */
@Entity
public class SystemRemindDbBean {
    /**
     * Marked as an automatically generated primary key.
     */
    @Column(pk = true, auto = true)
    public long id;
    @Column
    public String content;
    @Column
    public String link;
    @Column
    public String time;
    @Column
    public int isRead;
}
