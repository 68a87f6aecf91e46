/*
 * Adds a des string and an int isFans value to the shared User model for users found by label
 * search.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.magappx.common.dataview.model.User;

public class LabelSearchUserItem extends User {
    private String des;
    private int isFans;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }
}
