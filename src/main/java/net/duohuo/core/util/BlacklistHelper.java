/*
 * Keeps, in the "blacklist" SharedPreferences, one string set of blocked ids for each user-id key.
 * Saving and removing rewrite one user's set. isBlocked reads a list item's author id from several
 * possible JSON paths and checks it against the sets of every stored user, not only the current
 * user's.
 */
package net.duohuo.core.util;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.duohuo.core.ioc.Ioc;

/**
 * 本地黑名单：按当前用户 id 保存其拉黑的用户 id，列表数据中作者被拉黑的项不显示
 */
public class BlacklistHelper {

    static SharedPreferences sp() {
        return Ioc.getApplication().getSharedPreferences("blacklist", 0);
    }

    public static void saveBlacklistUser(int userId, Object blackId) {
        // The set returned by getStringSet must not be changed in place, so it is copied first.
        // Ids are stored with String.valueOf, so 5 and "5" are the same entry.
        Set<String> ids = new HashSet<>(sp().getStringSet(userId + "", new HashSet<String>()));
        ids.add(String.valueOf(blackId));
        // commit writes synchronously, so the change is on disk before the method returns.
        sp().edit().putStringSet(userId + "", ids).commit();
    }

    public static void removeBlacklist(int userId, Object blackId) {
        Set<String> ids = new HashSet<>(sp().getStringSet(userId + "", new HashSet<String>()));
        ids.remove(String.valueOf(blackId));
        sp().edit().putStringSet(userId + "", ids).commit();
    }

    public static void clearBlacklistUser() {
        sp().edit().clear().commit();
    }

    /**
     * 看 user_id、userid、user.id、user.user_id
     */
    public static boolean isBlocked(JSONObject jo) {
        Map<String, ?> all = sp().getAll();
        // With nothing stored, no lookups are done.
        if (jo == null || all.isEmpty()) {
            return false;
        }
        // Keys are tried in order, with "." paths resolved by SafeJsonUtil. The first non-empty id
        // found in any stored set blocks the item.
        for (String key : new String[]{"user_id", "userid", "user.id", "user.user_id"}) {
            String id = SafeJsonUtil.getString(jo, key);
            if (id.length() == 0) {
                continue;
            }
            for (Object ids : all.values()) {
                if (ids instanceof Set && ((Set) ids).contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
