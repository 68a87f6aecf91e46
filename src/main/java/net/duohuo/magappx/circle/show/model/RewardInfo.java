/*
 * Holds one reward record: who gave it, by id, name, head image and certification picture, plus a
 * remark and the reward's type, value and time. Values are stored as given with no conversion;
 * only the type is numeric, while the value and time stay strings.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 打赏记录
 */
public class RewardInfo {
    private String user_id;
    private String name;
    private String head;
    private String certPicUrl;
    private String remark;
    /**
     * A numeric code with no checks; left unset it reads 0.
     */
    private int reward_type;
    private String reward_value;
    /**
     * Already formatted for display, so no date parsing happens in this class.
     */
    private String reward_time_str;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward_value() {
        return reward_value;
    }

    public void setReward_value(String reward_value) {
        this.reward_value = reward_value;
    }

    public String getReward_time_str() {
        return reward_time_str;
    }

    public void setReward_time_str(String reward_time_str) {
        this.reward_time_str = reward_time_str;
    }
}
