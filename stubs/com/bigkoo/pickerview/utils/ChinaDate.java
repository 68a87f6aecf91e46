// Stand-in for Android-PickerView's ChinaDate (com.bigkoo.pickerview.utils): Chinese lunar date text, computed with ICU's ChineseCalendar.
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

public class ChinaDate {
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** month is 1-12; gives e.g. "甲辰年正月初五" */
    public static String oneDay(int year, int month, int day) {
        // android.icu's ChineseCalendar exists only from API 24. The library's ChinaDate computes
        // from its own lunar tables and so also runs on older Android.
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int cycleYear = lunar.get(ChineseCalendar.YEAR) - 1;
        int lunarMonth = lunar.get(ChineseCalendar.MONTH);
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText = lunarDay == 10 ? "初十" : lunarDay == 20 ? "二十" : lunarDay == 30 ? "三十"
                : TENS[lunarDay / 10] + UNITS[lunarDay % 10];
        return "" + GAN.charAt(cycleYear % 10) + ZHI.charAt(cycleYear % 12) + "年"
                + (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[lunarMonth] + "月" + dayText;
    }
}
