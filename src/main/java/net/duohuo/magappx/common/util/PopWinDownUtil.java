/*
 * Wraps a full-size, focusable PopupWindow shown just below anchor. show and hide only open and
 * close it.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 在 anchor 下方弹出的整宽下拉窗口
 */
public class PopWinDownUtil {

    public interface OnDismissLisener {
        void onDismiss();
    }

    private final PopupWindow popupWindow;
    private final View anchor;

    public PopWinDownUtil(Context context, View contentView, View anchor) {
        this.anchor = anchor;
        // The final true makes it focusable, so the back key and outside taps can close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The transparent background also lets outside touches dismiss it on older Android.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnDismissListener(OnDismissLisener listener) {
        // Adapts the local listener to PopupWindow's dismiss listener.
        popupWindow.setOnDismissListener(listener::onDismiss);
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public void hide() {
        popupWindow.dismiss();
    }
}
