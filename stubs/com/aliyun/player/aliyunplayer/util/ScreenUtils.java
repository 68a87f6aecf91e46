// Stand-in for Aliyun player widget ScreenUtils.
package com.aliyun.player.aliyunplayer.util;

import android.content.Context;

public class ScreenUtils {
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
