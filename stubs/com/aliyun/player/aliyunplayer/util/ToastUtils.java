// Stand-in for Aliyun player widget ToastUtils.
package com.aliyun.player.aliyunplayer.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
