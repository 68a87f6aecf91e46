/*
 * Database row holding only a message id and its primary key.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class MessageId {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String msgId;
}
