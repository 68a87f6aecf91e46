/*
 * Schedules one delayed reconnect at a time on the main thread, waiting longer after each attempt.
 */
package net.duohuo.magapp.chat;

import android.os.Handler;
import android.os.Looper;

/**
 * 断线定时重连,间隔随次数增加(5s,10s...最长30s)
 */
public class ReconnectManager {
    public static int reconnectCount = 0;
    static boolean waiting;
    static Handler handler = new Handler(Looper.getMainLooper());

    public static void reconnectPeriod() {
        // While a reconnect is pending, further requests are ignored and the count does not rise.
        if (waiting) return;
        waiting = true;
        reconnectCount++;
        // The delay is 5 s per attempt, capped at 30 s: count 1 gives 5000 ms, count 3 gives 15000
        // ms, and count 6 or more gives 30000 ms. This class never resets the count.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                waiting = false;
                MagappChatCore core = MagappChatCore.getInstance();
                // When the timer fires it checks again, so a logout or a reconnect that has
                // already happened cancels the attempt.
                if (core.hasLogin() && !core.isConnected()) {
                    core.reconnect(null);
                }
            }
        }, Math.min(reconnectCount, 6) * 5000L);
    }
}
