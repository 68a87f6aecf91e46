/*
 * Database row caching a contact's display name, avatar and pendant, keyed by id and type (1
 * person, 2 group).
 */
package net.duohuo.magapp.chat.contact.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class Contact {
    // 1 单聊 2 群聊
    public static final int CONTACT_TYPE_PERSON = 1;
    public static final int CONTACT_TYPE_GROUP = 2;
    @Column(pk = true)
    public Long pkId;
    @Column
    public String contactId;
    @Column
    public long contactType;
    @Column
    public String showName;
    @Column
    public String head;
    @Column
    public String headPendant;//头像挂件
    @Column
    public long create_time;//拉取时间
    /**
     * 24 hours is 86,400,000 ms; groups never expire.
     */
    public boolean isExpire(){//单聊联系人 24小时缓存
        return System.currentTimeMillis()>create_time+24*60*60*1000&&contactType==CONTACT_TYPE_PERSON;
    }
}
