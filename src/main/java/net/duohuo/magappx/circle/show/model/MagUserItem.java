/*
 * Holds a vest entry: a vestId, the owning userId, a description, the linked User and a public
 * flag. It carries a User rather than extending one, so user details are read through getUser,
 * which returns null until setUser is called.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 马甲
 */
public class MagUserItem {
    private int vestId;
    private int userId;
    private String des;
    private User user;
    private boolean isPublic;

    public int getVestId() {
        return vestId;
    }

    public void setVestId(int vestId) {
        this.vestId = vestId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }
}
