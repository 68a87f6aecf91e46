/*
 * ConstraintLayout that keeps only the bottom system-window inset when insets are applied and
 * zeroes the top, left and right ones. For example, insets of left 0, top 72, right 0, bottom 900
 * reach ConstraintLayout as 0, 0, 0, 900, so children are padded only at the bottom.
 */
package net.duohuo.magappx.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MagConstraintLayout extends ConstraintLayout {

    public MagConstraintLayout(Context context) {
        super(context);
    }

    public MagConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(20)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0,
                    insets.getSystemWindowInsetBottom()));
        } else {
            return insets;
        }
    }
}
