/*
 * Holds reward data for a show post as public fields with matching getters and setters, so a JSON
 * parser can fill it by key name and callers can read it either way.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONArray;

public class ShowRewardBean {
    public int reward_count;
    public String reason;
    public boolean reward_open_status;
    public String reward_link;
    /**
     * Kept as a raw fastjson array with no typed element class, so readers must pick the entries
     * apart themselves.
     */
    public JSONArray reward;
    public String reward_record_link;
    
    public int getReward_count() {
        return reward_count;
    }
    
    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }
    
    public String getReason() {
        return reason;
    }
    
    public void setReason(String reason) {
        this.reason = reason;
    }
    
    /**
     * This boolean getter uses the is prefix, unlike the get prefix on the gift bean's flags.
     */
    public boolean isReward_open_status() {
        return reward_open_status;
    }
    
    public void setReward_open_status(boolean reward_open_status) {
        this.reward_open_status = reward_open_status;
    }
    
    public String getReward_link() {
        return reward_link;
    }
    
    public void setReward_link(String reward_link) {
        this.reward_link = reward_link;
    }
    
    public JSONArray getReward() {
        return reward;
    }
    
    public void setReward(JSONArray reward) {
        this.reward = reward;
    }
    
    public String getReward_record_link() {
        return reward_record_link;
    }
    
    public void setReward_record_link(String reward_record_link) {
        this.reward_record_link = reward_record_link;
    }
}
