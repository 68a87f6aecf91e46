/*
 * Carries the gift and reward settings for one item: its id, the receiving user id, a like count,
 * two open flags, two links and the gift list. Every field is public and also has a plain getter
 * and setter, so it can be filled by key name from JSON.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONArray;

public class ShowRewardGiftBean {
    public String to_user_id;
    public String id;
    /**
     * Stays 0 when the key is absent from the input.
     */
    public int appreciate_count;
    public String reason;
    public boolean is_open_gift;
    public boolean reward_open_status;
    public String reward_gift_link;
    public String reward_link;
    /**
     * Left as a raw fastjson array; nothing here gives its entries a type or checks their shape.
     */
    public JSONArray reward_gift;
    
    public String getTo_user_id() {
        return to_user_id;
    }
    
    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public int getAppreciate_count() {
        return appreciate_count;
    }
    
    public void setAppreciate_count(int appreciate_count) {
        this.appreciate_count = appreciate_count;
    }
    
    public String getReason() {
        return reason;
    }
    
    public void setReason(String reason) {
        this.reason = reason;
    }
    
    /**
     * Boolean getters here use the get prefix with the field's own name, so bean tools see
     * properties named is_open_gift and reward_open_status.
     */
    public boolean getIs_open_gift() {
        return is_open_gift;
    }
    
    public void setIs_open_gift(boolean is_open_gift) {
        this.is_open_gift = is_open_gift;
    }
    
    public boolean getReward_open_status() {
        return reward_open_status;
    }
    
    public void setReward_open_status(boolean reward_open_status) {
        this.reward_open_status = reward_open_status;
    }
    
    public String getReward_gift_link() {
        return reward_gift_link;
    }
    
    public void setReward_gift_link(String reward_gift_link) {
        this.reward_gift_link = reward_gift_link;
    }
    
    public String getReward_link() {
        return reward_link;
    }
    
    public void setReward_link(String reward_link) {
        this.reward_link = reward_link;
    }
    
    public JSONArray getReward_gift() {
        return reward_gift;
    }
    
    public void setReward_gift(JSONArray reward_gift) {
        this.reward_gift = reward_gift;
    }
}
