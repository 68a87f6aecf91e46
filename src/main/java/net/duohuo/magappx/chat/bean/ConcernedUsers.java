/*
 * User subclass for a followed user that adds an orignName string and three separate top flags:
 * user, special and official.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 关注的用户
 */
public class ConcernedUsers extends User {
    private String orignName;
    /**
     * The three top flags are independent booleans; nothing here stops more than one being true.
     */
    private boolean userTop;
    private boolean specialTop;
    private boolean officialTop;

    public String getOrignName() {
        return orignName;
    }

    public void setOrignName(String orignName) {
        this.orignName = orignName;
    }

    public boolean isUserTop() {
        return userTop;
    }

    public void setUserTop(boolean userTop) {
        this.userTop = userTop;
    }

    public boolean isSpecialTop() {
        return specialTop;
    }

    public void setSpecialTop(boolean specialTop) {
        this.specialTop = specialTop;
    }

    public boolean isOfficialTop() {
        return officialTop;
    }

    public void setOfficialTop(boolean officialTop) {
        this.officialTop = officialTop;
    }
}
