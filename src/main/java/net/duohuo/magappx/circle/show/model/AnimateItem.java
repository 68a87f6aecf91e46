/*
 * Extends User with a numeric userId, a rank and a remark, each a plain field with a getter and
 * setter and no checks; an unset int reads 0.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 话题活跃榜用户
 */
public class AnimateItem extends User {
    private int userId;
    private int rank;
    private String remark;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
