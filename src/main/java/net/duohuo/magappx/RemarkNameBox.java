/*
 * A map from user id to the remark JSON that the user set for that person, shared wherever display
 * names are shown.
 */
package net.duohuo.magappx;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's remark names for other users, keyed by their user id.
 */
public class RemarkNameBox {
    Map<String, JSONObject> remarks = new HashMap<>();

    public String get(String userId) {
        JSONObject jo = remarks.get(userId);
        // Returns null when there is no entry for the user. Otherwise it returns the entry's
        // "remark_name" field. add replaces any earlier entry for the same id.
        return jo == null ? null : jo.getString("remark_name");
    }

    public void add(String userId, JSONObject remark) {
        remarks.put(userId, remark);
    }

    public void addAll(Map<String, JSONObject> map) {
        remarks.putAll(map);
    }

    public void remove(String userId) {
        remarks.remove(userId);
    }

    public void clear() {
        remarks.clear();
    }
}
