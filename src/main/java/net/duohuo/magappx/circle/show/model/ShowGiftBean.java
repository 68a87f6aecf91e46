/*
 * Holds a post's gift settings as public fields with matching accessors: the gift list as a raw
 * JSONArray, whether gifts are on, a link to the gift record and the receiving user's id. The
 * values are stored and returned exactly as given.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONArray;

/**
 * 礼物bean
 */

public class ShowGiftBean {

    public String id;
    public JSONArray gift;//礼物列表
    /**
     * Defaults to false when the key is missing from the JSON.
     */
    public boolean is_open_gift;//是否开启礼物
    public String gift_record_link;
    public String to_user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JSONArray getGift() {
        return gift;
    }

    public void setGift(JSONArray gift) {
        this.gift = gift;
    }

    public boolean isIs_open_gift() {
        return is_open_gift;
    }

    public void setIs_open_gift(boolean is_open_gift) {
        this.is_open_gift = is_open_gift;
    }

    public String getGift_record_link() {
        return gift_record_link;
    }

    public void setGift_record_link(String gift_record_link) {
        this.gift_record_link = gift_record_link;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
}
