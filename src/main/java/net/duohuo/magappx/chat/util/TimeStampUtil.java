/*
 * Formats message timestamps and answers timing checks for popup ads and upgrade prompts, using
 * times cached through CacheUtils.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.duohuo.magappx.common.util.CacheUtils;

/**
 * 时间显示和按时间的提示判断
 */
public class TimeStampUtil {

    public static String getTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        String pattern;
        // The pattern is picked by distance from now: another year gives the full date, the same
        // day gives only the time, the previous day gives the 昨天 prefix, and any other day gives
        // month-day.
        if (c.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        // Locale.CHINA keeps the output format the same whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getCurrentDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 距上次弹出首页广告的当天8点是否已满一天
     */
    public static boolean judgeIndexPopAdTime(Context context) {
        // True once at least 24 hours have passed since the cached openIndexPopAd time.
        return System.currentTimeMillis() - CacheUtils.getLong(context, CacheUtils.openIndexPopAd) >= 24 * 3600000L;
    }

    /**
     * 当前时刻是否在[start,end)点之间
     */
    public static boolean openPopupIndexAd(int start, int end) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // start is inclusive and end exclusive: with 8 and 22, 8:00 opens and 22:00 does not.
        return hour >= start && hour < end;
    }

    /**
     * 距上次关闭升级提示是否已过hour小时
     */
    public static boolean judgeUpgradeTime(Context context, int hour) {
        // The long multiply keeps hour*3600000 from overflowing int; e.g. 24 gives 86400000 ms.
        return System.currentTimeMillis() - CacheUtils.getLong(context, CacheUtils.UPGRADE_TIME) >= hour * 3600000L;
    }
}
