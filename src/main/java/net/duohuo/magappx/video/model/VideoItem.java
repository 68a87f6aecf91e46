package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One short video of the vertical player list; each part is kept as the server's JSON object.
 */
public class VideoItem {
    public JSONObject show;
    public JSONObject circle;
    public JSONObject gift;
    public JSONObject red_packet;
}
