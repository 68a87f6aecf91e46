package net.duohuo.magappx.common.util;

import android.content.Context;
import android.view.View;

public class SwitchAnimationUtil {

    /**
     * show 为 false 时把 view 移出一半(horizontal 向右, 否则向下整体移出), 为 true 时移回
     */
    public static void switchView(Context context, boolean show, View view, boolean horizontal) {
        if (view == null) return;
        if (horizontal) {
            view.animate().translationX(show ? 0 : view.getWidth() / 2f).setDuration(300).start();
        } else {
            view.animate().translationY(show ? 0 : view.getHeight()).setDuration(300).start();
        }
    }
}
