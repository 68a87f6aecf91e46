/*
 * Formats a second count as a zero-padded clock string.
 */
package net.duohuo.magappx.common.util;

public class TimerUtils {

    /**
     * 秒数转为 mm:ss, 满一小时为 hh:mm:ss
     */
    public static String getTime(int second) {
        // For 3725 seconds, h=1, m=2 and s=5, giving 01:02:05; for 125 seconds the hour part is
        // dropped, giving 02:05.
        int h = second / 3600, m = second % 3600 / 60, s = second % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
