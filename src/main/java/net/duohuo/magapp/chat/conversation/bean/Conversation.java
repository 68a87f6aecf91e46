/*
 * Database row for a conversation summary: its id, type, last timestamp, unread count, pin time
 * and notice setting.
 */
package net.duohuo.magapp.chat.conversation.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class Conversation {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String conversationId;
    @Column
    public int conversationType;// 1 单聊 2 群聊
    @Column
    public long time_stamp;
    @Column
    public int unreadCount;
    @Column
    public long isTop;//置顶时间
    @Column
    public int isNotice;
}
