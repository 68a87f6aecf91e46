/*
 * Carries the join button state for one circle or section. All three fields are public and set
 * once by the constructor, but callers can still overwrite them afterwards.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * 圈子底部加入按钮的状态; type 1 为版块, 其它为圈子
 */
public class JoinInfo {
    public boolean isJoined;
    public String circle_id;
    public int type;

    public JoinInfo(boolean isJoined, String circle_id, int type) {
        this.isJoined = isJoined;
        this.circle_id = circle_id;
        this.type = type;
    }
}
