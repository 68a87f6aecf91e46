/*
 * Stores role templates as JSON array strings in a private SharedPreferences file, one entry per
 * key (a circle ID). getRoleModels reads the string, with "" when the key is absent, and hands it
 * to SafeJsonUtil for parsing. setRoleModels writes synchronously with commit and returns whether
 * the write succeeded.
 */
package net.duohuo.magappx.circle.show.story.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * 用于存储角色模板
 */
public class RoleModelPreferences {
    /**
     * The preferences are opened from the application context when each instance is created.
     */
    private SharedPreferences sharedPreferences = Ioc.getApplicationContext().getSharedPreferences(
            "RoleModelPreferences", Context.MODE_PRIVATE);

    /**
     * 获取模板
     * @return 模板数据
     */
    public JSONArray getRoleModels(String key) {
        String s =  sharedPreferences.getString(key, "");
        return SafeJsonUtil.parseJSONArray(s);
    }

    /**
     * 设置圈子的角色模板
     * @param key 圈子ID
     * @param jsonStr 模板数据
     */
    public boolean setRoleModels(String key, String jsonStr) {
       // commit blocks until the write finishes and returns false if it fails.
       return sharedPreferences.edit().putString(key, jsonStr).commit();
    }
}
