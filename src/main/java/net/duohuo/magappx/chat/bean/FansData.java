/*
 * User subclass for one fan or followed entry, adding distance text, a status string and a
 * special-relation flag.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 粉丝/关注
 */
public class FansData extends User {
    private String distanceInfo;
    /**
     * Status kept as a string, not an int code like other beans here.
     */
    private String status;
    private boolean specialRelation;

    public String getDistanceInfo() {
        return distanceInfo;
    }

    public void setDistanceInfo(String distanceInfo) {
        this.distanceInfo = distanceInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSpecialRelation() {
        return specialRelation;
    }

    public void setSpecialRelation(boolean specialRelation) {
        this.specialRelation = specialRelation;
    }
}
