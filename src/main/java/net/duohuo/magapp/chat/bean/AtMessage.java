/*
 * Database row recording an @-mention of a user in a conversation, with a read flag.
 * AtMessageManager finds rows by to_user_id and conversatid.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class AtMessage {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String conversatid;
    @Column
    public String msgId;
    @Column
    public String to_user_id;
    @Column
    public boolean isRead;
}
