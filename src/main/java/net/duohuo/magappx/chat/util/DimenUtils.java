/*
 * Converts dp to whole pixels by screen density, rounding to the nearest pixel: 16dp at density
 * 1.5 gives 24.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;

public class DimenUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
