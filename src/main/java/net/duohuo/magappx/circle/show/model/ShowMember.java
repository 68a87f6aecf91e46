/*
 * Extends the shared User model with circle-membership data: an int userId, the circle id as a
 * string, an int masterId and three boolean flags. It holds no logic. Each flag defaults to false
 * and each number to 0 when unset.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 圈子成员
 */
public class ShowMember extends User {
    /**
     * Declared here as its own int field, separate from whatever User defines.
     */
    private int userId;
    private String circleId;
    private int masterId;
    /**
     * manager, editAdmin and editDelete are independent flags; setting one never sets the others.
     */
    private boolean manager;
    private boolean editAdmin;
    private boolean editDelete;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean isEditAdmin() {
        return editAdmin;
    }

    public void setEditAdmin(boolean editAdmin) {
        this.editAdmin = editAdmin;
    }

    public boolean isEditDelete() {
        return editDelete;
    }

    public void setEditDelete(boolean editDelete) {
        this.editDelete = editDelete;
    }
}
