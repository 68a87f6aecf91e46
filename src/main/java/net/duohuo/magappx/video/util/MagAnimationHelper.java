package net.duohuo.magappx.video.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

/**
 * Small view animations: the praise icon fade and property animators for icons.
 */
public class MagAnimationHelper {
    private Context context;

    public MagAnimationHelper(Context context) {
        this.context = context;
    }

    public ObjectAnimator creatAnimator(View target, long duration, String propertyName, float... values) {
        return creatAnimator(target, duration, propertyName, false, values);
    }

    /**
     * With repeat the animator runs again and again at an even speed, e.g. a turning music icon.
     */
    public ObjectAnimator creatAnimator(View target, long duration, String propertyName, boolean repeat, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
        animator.setDuration(duration);
        if (repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        return animator;
    }

    public static void alphaAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
