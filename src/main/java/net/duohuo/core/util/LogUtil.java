/*
 * Sends i, d and e output to android.util.Log only while a static flag, which starts as true, is
 * on. Messages go through String.valueOf, so a null message prints as "null".
 */
package net.duohuo.core.util;

import android.util.Log;

/**
 * 日志开关，关闭时不输出
 */
public class LogUtil {

    static boolean log = true;

    public static void setLog(boolean log) {
        LogUtil.log = log;
    }

    public static boolean isLog() {
        return log;
    }

    public static void i(String tag, Object msg) {
        if (log) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        if (log) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (log) Log.e(tag, String.valueOf(msg));
    }
}
