/*
 * Reads screen and status bar sizes, in pixels, from a context's resources.
 */
package net.duohuo.magappx.specialcolumn.floatingview.utils;

import android.content.Context;

public class SystemUtils {

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status bar height resource by name; when none is found the id is
        // 0, and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
