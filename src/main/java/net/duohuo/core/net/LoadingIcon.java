/*
 * Implements Loading on any view. loading shows the view and, for type 0, starts an endless spin
 * about its centre. stopLoading clears the animation and hides the view, and isLoading tells which
 * of the two ran last.
 */
package net.duohuo.core.net;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Shows the view while loading and hides it after; type 0 also spins it.
 */
public class LoadingIcon implements Loading {

    private final View view;

    private final int type;

    private boolean loading = false;

    public LoadingIcon(View view) {
        this(view, 0);
    }

    public LoadingIcon(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void loading() {
        loading = true;
        view.setVisibility(View.VISIBLE);
        if (type == 0) {
            // The pivot is at half the view's own width and height, turning once per 800 ms at
            // constant speed and repeating forever.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(800);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotate);
        }
    }

    @Override
    public void stopLoading() {
        loading = false;
        view.clearAnimation();
        // GONE, so the hidden icon also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    public boolean isLoading() {
        return loading;
    }
}
