/*
 * Global click throttle shared by every caller through one static timestamp.
 */
package net.duohuo.magappx.chat.util;

/**
 * 防止连续点击
 */
public class OnClickUtil {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    public static synchronized boolean isFastDoubleClick(int interval) {
        long time = System.currentTimeMillis();
        // A click inside the interval returns true without moving the timestamp; with 500 ms,
        // clicks at t and t+300 reject the second, and t+600 is accepted.
        if (time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
