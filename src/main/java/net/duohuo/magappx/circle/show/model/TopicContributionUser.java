/*
 * Extends User with an int userId, an int rank and an assistanceHot value held as a string.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 话题助力贡献用户
 */
public class TopicContributionUser extends User {
    private int userId;
    private int rank;
    /**
     * A String here, whereas TopicHelpBean keeps assistanceHot as an int, so convert before
     * comparing the two.
     */
    private String assistanceHot;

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

    public String getAssistanceHot() {
        return assistanceHot;
    }

    public void setAssistanceHot(String assistanceHot) {
        this.assistanceHot = assistanceHot;
    }
}
