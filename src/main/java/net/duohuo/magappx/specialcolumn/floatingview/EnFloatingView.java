/*
 * Builds the floating bubble view by passing a null attribute set to FloatingMagnetView and
 * inflating float_window_view into itself as its content.
 */
package net.duohuo.magappx.specialcolumn.floatingview;

import android.content.Context;

import net.duohuo.magapp.R;

/**
 * 气泡系列视图
 */
public class EnFloatingView extends FloatingMagnetView {

    public EnFloatingView(Context context) {
        super(context, null);

        inflate(context, R.layout.float_window_view, this);
    }

    public void setIconImage(int resId) {

    }


}
