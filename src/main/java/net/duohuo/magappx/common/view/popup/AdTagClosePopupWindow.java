/*
 * Static helper that sets an ad tag's visibility. When closing is allowed, a tap on the tag shows
 * a small popup; a click on the popup dismisses it and runs the close callback.
 */
package net.duohuo.magappx.common.view.popup;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;

/**
 * 广告角标: showLabel 为 1 时显示; isCanclose 为 1 时点角标弹出“关闭广告”, 点后回调
 */
public class AdTagClosePopupWindow {

    public interface AdClosecallback {
        void callback();
    }

    public static void setAdTag(View tag, Object showLabel, Object isCanclose, AdClosecallback callback) {
        if (tag == null) return;
        // Flags are compared through String.valueOf, so Integer 1 and String "1" both count;
        // anything else, including null, hides the tag.
        tag.setVisibility("1".equals(String.valueOf(showLabel)) ? View.VISIBLE : View.GONE);
        if (!"1".equals(String.valueOf(isCanclose)) || callback == null) {
            // Clears any listener set by an earlier call on the same view, so the tag stops
            // opening the popup.
            tag.setOnClickListener(null);
            return;
        }
        tag.setOnClickListener(v -> {
            TextView close = new TextView(v.getContext());
            close.setText("关闭广告");
            close.setBackgroundColor(0xffffffff);
            int p = IUtil.dip2px(v.getContext(), 8);
            close.setPadding(p, p, p, p);
            // A width and height of -2 are WRAP_CONTENT, and true makes the popup focusable.
            PopupWindow pop = new PopupWindow(close, -2, -2, true);
            close.setOnClickListener(c -> {
                pop.dismiss();
                callback.callback();
            });
            pop.showAsDropDown(v);
        });
    }
}
