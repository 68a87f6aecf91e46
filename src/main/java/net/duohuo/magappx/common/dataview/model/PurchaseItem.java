/*
 * Holds the access and purchase state of one item: eight boolean flags, two display strings
 * orderStr and joinStr, and two links orderLink and orderJoinLink. Every flag defaults to false
 * and every string to null, so an instance that was never filled reports each flag as off.
 * Accessors only store and return values; no flag is derived from another.
 */
package net.duohuo.magappx.common.dataview.model;

public class PurchaseItem {
    private boolean free;
    private boolean isOpenTrySee;
    private boolean hasTry;
    private boolean openJoin;
    private boolean needOrder;
    private boolean canView;
    private boolean hasOrder;
    private boolean join;
    private String orderStr;
    private String joinStr;
    private String orderLink;
    private String orderJoinLink;

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * Named getIsOpenTrySee, so the bean property is isOpenTrySee, while isOpenJoin below is the
     * getter of the openJoin field; the two names look alike but map to different property names.
     */
    public boolean getIsOpenTrySee() {
        return isOpenTrySee;
    }

    public void setIsOpenTrySee(boolean isOpenTrySee) {
        this.isOpenTrySee = isOpenTrySee;
    }

    public boolean isHasTry() {
        return hasTry;
    }

    public void setHasTry(boolean hasTry) {
        this.hasTry = hasTry;
    }

    public boolean isOpenJoin() {
        return openJoin;
    }

    public void setOpenJoin(boolean openJoin) {
        this.openJoin = openJoin;
    }

    public boolean isNeedOrder() {
        return needOrder;
    }

    public void setNeedOrder(boolean needOrder) {
        this.needOrder = needOrder;
    }

    public boolean isCanView() {
        return canView;
    }

    public void setCanView(boolean canView) {
        this.canView = canView;
    }

    public boolean isHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(boolean hasOrder) {
        this.hasOrder = hasOrder;
    }

    /**
     * isJoin reads the join field, which is separate from openJoin; setting one does not change
     * the other.
     */
    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getJoinStr() {
        return joinStr;
    }

    public void setJoinStr(String joinStr) {
        this.joinStr = joinStr;
    }

    public String getOrderLink() {
        return orderLink;
    }

    public void setOrderLink(String orderLink) {
        this.orderLink = orderLink;
    }

    public String getOrderJoinLink() {
        return orderJoinLink;
    }

    public void setOrderJoinLink(String orderJoinLink) {
        this.orderJoinLink = orderJoinLink;
    }
}
