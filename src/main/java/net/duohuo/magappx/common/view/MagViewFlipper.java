/*
 * Wraps ViewFlipper so that stopping the flipping and the base detach, and clearing the animation
 * before state is saved, never throw: any exception from those steps is caught and dropped.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MagViewFlipper extends ViewFlipper {

    public MagViewFlipper(Context context) {
        super(context);
    }

    public MagViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            stopFlipping();
        } catch (Exception e) {
        }
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        try {
            clearAnimation();
        } catch (Exception e) {
        }
        return super.onSaveInstanceState();
    }

}
