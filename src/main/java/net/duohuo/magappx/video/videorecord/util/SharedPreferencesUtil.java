/*
 * Reads and writes single values in one private preference file through getter and setter pairs.
 * Each writer uses apply, so later reads see the value at once while the disk write happens in the
 * background. Keys built from a prefix plus a conversation, group or user id keep one value per
 * id. Face packages are stored as a JSON array string along with the time of the last save, and
 * both addFace and isContainFace start from getAllFace.
 */
package net.duohuo.magappx.video.videorecord.util;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * Small values kept on the device between starts: camera orientation, chat and notice read times,
 * the user's face packages and a few switches. Keys that end with a user id keep each user's own.
 */
public class SharedPreferencesUtil {

    /**
     * Looked up anew on each call, with mode 0 keeping the file private to the app. The class
     * holds no state, so every instance sees the same values.
     */
    private SharedPreferences sp() {
        return Ioc.getApplicationContext().getSharedPreferences("mag_sp_util", 0);
    }

    public void saveOrientation(int orientation) {
        sp().edit().putInt("orientation", orientation).apply();
    }

    public int getOrientation() {
        return sp().getInt("orientation", 0);
    }

    public void setChatting(boolean chatting) {
        sp().edit().putBoolean("chatting", chatting).apply();
    }

    public void setChatNotify(boolean chatNotify) {
        sp().edit().putBoolean("chat_notify", chatNotify).apply();
    }

    public boolean getChatNotify() {
        // Notifications count as on until they are set otherwise.
        return sp().getBoolean("chat_notify", true);
    }

    public void setFriendClickTime(long time) {
        sp().edit().putLong("friend_click_time", time).apply();
    }

    public long getFriendClickTime() {
        return sp().getLong("friend_click_time", 0);
    }

    public void setLetterConversationTopTime(long time) {
        sp().edit().putLong("letter_top_time", time).apply();
    }

    public long getLetterConversationTopTime() {
        return sp().getLong("letter_top_time", 0);
    }

    public void setPushConversationTopTime(long time) {
        sp().edit().putLong("push_top_time", time).apply();
    }

    public long getPushConversationTopTime() {
        return sp().getLong("push_top_time", 0);
    }

    public void setConversationMsgReadTime(String conversationId, long time) {
        // One read time per conversation, 0 when none was stored.
        sp().edit().putLong("msg_read_time_" + conversationId, time).apply();
    }

    public long getConversationMsgReadTime(String conversationId) {
        return sp().getLong("msg_read_time_" + conversationId, 0);
    }

    public void setChatRecoverTime(String key, String month) {
        sp().edit().putString("chat_recover_" + key, month).apply();
    }

    public String getChatRecoverTime(String key) {
        return sp().getString("chat_recover_" + key, "");
    }

    public void setSafeNoitceColseTime(String key, long time) {
        sp().edit().putLong("safe_notice_close_" + key, time).apply();
    }

    public long getSafeNoitceColseTime(String key) {
        return sp().getLong("safe_notice_close_" + key, 0);
    }

    public void setAnnouncementContent(String groupId, String content) {
        sp().edit().putString("announcement_" + groupId, content).apply();
    }

    public void setAnnouncementTime(String groupId, long time) {
        sp().edit().putLong("announcement_time_" + groupId, time).apply();
    }

    public long getAnnouncementTime(String groupId) {
        return sp().getLong("announcement_time_" + groupId, 0);
    }

    public void setAcLooked(String groupId, boolean looked) {
        sp().edit().putBoolean("ac_looked_" + groupId, looked).apply();
    }

    public void setGroupName(String groupId, String groupName) {
        sp().edit().putString("group_name_" + groupId, groupName).apply();
    }

    public void setSystemNotifyTime(int userId, long time) {
        // Stored as a string, so the getter returns the digits as text, or its default when
        // nothing was saved.
        sp().edit().putString("system_notify_time_" + userId, String.valueOf(time)).apply();
    }

    public String getSystemNotifyTime(int userId) {
        return sp().getString("system_notify_time_" + userId, "");
    }

    public void setSignRemindTime(String userId, String day) {
        sp().edit().putString("sign_remind_" + userId, day).apply();
    }

    public String getSignRemindTime(String userId) {
        return sp().getString("sign_remind_" + userId, "");
    }

    public void setNeaybyStyle(String userId, int style) {
        sp().edit().putInt("nearby_style_" + userId, style).apply();
    }

    public int getNeaybyStyle(String userId) {
        // Style 1 is returned when nothing was saved.
        return sp().getInt("nearby_style_" + userId, 1);
    }

    public void saveAllFace(String userId, JSONArray faces) {
        // A null list is saved as an empty array. The save time goes into the same edit, so the
        // list and its time change together.
        sp().edit().putString("face_" + userId, faces == null ? "[]" : faces.toJSONString())
                .putLong("face_time_" + userId, System.currentTimeMillis()).apply();
    }

    public JSONArray getAllFace(String userId) {
        JSONArray faces = JSON.parseArray(sp().getString("face_" + userId, "[]"));
        // A parse that yields null still gives callers an empty, writable array.
        return faces == null ? new JSONArray() : faces;
    }

    public long getFaceUpdateTime(String userId) {
        return sp().getLong("face_time_" + userId, 0);
    }

    /**
     * Appends one face package to the user's list.
     */
    public void addFace(String userId, JSONObject face) {
        // Reads, appends and writes back without first checking for the package, so adding a
        // package twice stores it twice. The face save time is renewed as well.
        JSONArray faces = getAllFace(userId);
        faces.add(face);
        saveAllFace(userId, faces);
    }

    public boolean isContainFace(String userId, String packageId) {
        JSONArray faces = getAllFace(userId);
        for (int i = 0; i < faces.size(); i++) {
            // The path i + ".id" reads the id of element i, for example "0.id" for the first
            // package. A null packageId never matches, so the result is false.
            if (packageId != null && packageId.equals(SafeJsonUtil.getString(faces, i + ".id"))) {
                return true;
            }
        }
        return false;
    }
}
