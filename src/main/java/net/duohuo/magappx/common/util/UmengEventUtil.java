/*
 * Sends a show or click analytics event to Umeng from a descriptor that is either a fastjson
 * object or its JSON text. The event id and attributes are read from fixed keys.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * um_event: {um_show_event_id, um_click_event_id, um_event_data}
 */
public class UmengEventUtil {

    public static void uploadEvent(boolean show, Context context, Object umEvent) {
        try {
            // Anything that is not already a JSONObject is turned into text and parsed; any
            // failure from here on is swallowed by the empty catch, so bad input sends nothing.
            JSONObject jo = umEvent instanceof JSONObject ? (JSONObject) umEvent : JSON.parseObject(String.valueOf(umEvent));
            String id = jo.getString(show ? "um_show_event_id" : "um_click_event_id");
            if (TextUtils.isEmpty(id)) return;
            Map<String, Object> data = new HashMap<>();
            JSONObject d = jo.getJSONObject("um_event_data");
            // Missing event data still sends the event, with an empty attribute map.
            if (d != null) data.putAll(d);
            MobclickAgent.onEventObject(context, id, data);
        } catch (Exception e) {
        }
    }
}
