/*
 * Local database row for one service account's state: id, name, picture URL, type, menu, last_time
 * and a locally kept isTop value.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * 服务号(社区助手)会话状态,isTop存本地
 */
@Entity
public class ServiceStateBean {
    /**
     * Primary key without auto, so id must be set before the row is stored.
     */
    @Column(pk = true)
    public String id;
    @Column
    public String name;
    @Column
    public String pic_url;
    @Column
    public String type;
    @Column
    public String menu;
    /**
     * AliConversationListBean multiplies this by 1000 when returning a service row's time.
     */
    @Column
    public long last_time;
    /**
     * Column starting at 0, with no accessor; read and write it through the public field.
     */
    @Column
    public long isTop = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }
}
