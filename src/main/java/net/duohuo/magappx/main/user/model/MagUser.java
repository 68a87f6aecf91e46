/*
 * Stores an account record through the core db annotations: every annotated field is a column and
 * userId, marked pk, identifies the row. name and parentId are public and have setters but no
 * getters, so code reads them straight from the fields.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class MagUser {
    /**
     * Primary key, an int that reads 0 until setUserId runs.
     */
    @Column(pk = true)
    private int userId;
    @Column
    private String head;
    @Column
    public String name;
    @Column
    private String pswd;
    @Column
    private String token;
    @Column
    public int parentId;
    @Column
    private boolean active;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPswd() {
        return pswd;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
