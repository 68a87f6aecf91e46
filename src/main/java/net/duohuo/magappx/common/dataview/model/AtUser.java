/*
 * Pairs a name with a String user id for an @ entry. It has plain getters and setters, and both
 * fields stay null until set.
 */
package net.duohuo.magappx.common.dataview.model;

public class AtUser {
    private String name;
    private String userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
