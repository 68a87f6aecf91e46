/*
 * Holds the header data for a member page: one master entry, a list of managers and a member
 * count. The count is separate from the lists and is not derived from their sizes.
 */
package net.duohuo.magappx.circle.business.model;

import net.duohuo.magappx.circle.show.model.ShowMember;

import java.util.List;

/**
 * 成员页头部: 圈主, 管理员, 成员数
 */
public class BusinessMemberHeadBean {
    private ShowMember master;
    private List<ShowMember> manager;
    /**
     * Defaults to 0 when unset, which cannot be told apart from a real zero.
     */
    private int members;

    public ShowMember getMaster() {
        return master;
    }

    public void setMaster(ShowMember master) {
        this.master = master;
    }

    public List<ShowMember> getManager() {
        return manager;
    }

    public void setManager(List<ShowMember> manager) {
        this.manager = manager;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }
}
