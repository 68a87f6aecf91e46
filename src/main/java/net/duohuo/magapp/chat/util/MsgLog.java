/*
 * Logs chat messages to logcat and to an in-memory list of timestamped lines, which uploadMsg
 * writes out as warnings.
 */
package net.duohuo.magapp.chat.util;

import android.util.Log;

import java.util.LinkedList;

import net.duohuo.core.util.LogUtil;

/**
 * 聊天日志,保留最近200条
 */
public class MsgLog {
    static final LinkedList<String> logs = new LinkedList<>();

    public static synchronized void log(String msg) {
        LogUtil.i("MsgLog", msg);
        logs.add(System.currentTimeMillis() + " " + msg);
        // Drops the oldest entry when the 201st is added, so the list holds at most 200.
        if (logs.size() > 200) logs.removeFirst();
    }

    public static void getAllStackTraces() {
        log(Log.getStackTraceString(new Throwable()));
    }

    public static synchronized void uploadMsg() {
        for (String s : logs) {
            Log.w("MsgLog", s);
        }
    }
}
