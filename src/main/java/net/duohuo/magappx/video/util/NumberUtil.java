package net.duohuo.magappx.video.util;

/**
 * Formats a count for the short video bar.
 */
public class NumberUtil {

    /**
     * Zero or less shows the label instead of the number; from ten thousand on the count is shown
     * in 万 with one decimal, e.g. 12345 gives "1.2万".
     */
    public static String numberHandle(int number, String label) {
        if (number <= 0) {
            return label;
        }
        if (number < 10000) {
            return String.valueOf(number);
        }
        return (number / 1000) / 10f + "万";
    }
}
