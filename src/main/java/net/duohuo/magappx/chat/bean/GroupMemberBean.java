/*
 * User subclass for a group member with public is_manager and is_master flags, each also returned
 * by a same-named method.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 群成员
 */
public class GroupMemberBean extends User {

    public boolean is_manager;
    public boolean is_master;

    public boolean is_manager() {
    return is_manager;
    }

    public boolean is_master() {
    return is_master;
    }
}
