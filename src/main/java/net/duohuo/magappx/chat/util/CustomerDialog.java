/*
 * Builds a title-less loading dialog in code: one row holding a spinning progress bar and the
 * given message, padded by 16dp on every side. Touches outside the dialog do not close it.
 */
package net.duohuo.magappx.chat.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class CustomerDialog extends Dialog {
    public CustomerDialog(Context context, String msg) {
        super(context);
        // Must come before setContentView, because Android throws when a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels, e.g. 48 at density 3.
        int pad = DimenUtils.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setPadding(pad, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
