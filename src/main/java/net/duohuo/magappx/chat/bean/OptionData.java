/*
 * Holds three counts for the friend options: fans, follows and groups, each an int that defaults
 * to 0.
 */
package net.duohuo.magappx.chat.bean;

/**
 * 好友选项数量
 */
public class OptionData {
    private int fans;
    private int follow;
    private int group;

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
