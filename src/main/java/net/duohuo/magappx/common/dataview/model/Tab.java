/*
 * Describes one tab as plain public fields with no accessors; params holds any extra settings as
 * an untyped fastjson JSONObject.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.JSONObject;

public class Tab {
    public String uniqid;
    public String name;
    public String is_default;
    public String link;
    public int system;
    public int config_id;
    public String is_info;
    public String style_type;
    public JSONObject params;
    public String id;}
