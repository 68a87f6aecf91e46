/*
 * Converts dp to pixels and pixels to sp using the given context's display metrics.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;

public class DisplayUtils {

    public static int convertDip2Px(Context context, int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5, which truncates to 26.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        // No rounding here, and scaledDensity includes the user's font scale.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
