/*
 * Wraps an AlertDialog with a message and two buttons that report true or false to the listener.
 * The listener must be set with setListener before a button is tapped, because both button
 * handlers call it directly. show does nothing when the given activity is finishing.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示打开通知的弹窗
 */
public class PushPopupWindow {
    AlertDialog dialog;
    PushPopupClickListener listener;

    public PushPopupWindow(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage("打开通知，第一时间获取消息")
                .setPositiveButton("去开启", (d, w) -> listener.openNotification(true))
                .setNegativeButton("暂不", (d, w) -> listener.openNotification(false)).create();
    }

    public void setListener(PushPopupClickListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (!activity.isFinishing()) dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface PushPopupClickListener {
        void openNotification(boolean open);
    }
}
