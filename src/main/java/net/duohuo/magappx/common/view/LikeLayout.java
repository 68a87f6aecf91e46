/*
 * Adds a short-lived heart image to this FrameLayout at a given point, animates it and then
 * removes it.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * 双击点赞的容器: 在点击处冒出一颗心, 放大上浮后淡出
 */
public class LikeLayout extends FrameLayout {

    public LikeLayout(Context context) {
        super(context);
    }

    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The heart is 80dp, centred horizontally on x, with its bottom edge at y. It first grows from
     * 0.6x to 1.2x over 150 ms, then rises by its own size while fading over 600 ms. The final end
     * action removes the view so repeated taps do not pile up children.
     */
    public void addHeartView(float x, float y) {
        int size = IUtil.dip2px(getContext(), 80);
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.photo_action_like_f);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = (int) x - size / 2;
        lp.topMargin = (int) y - size;
        addView(heart, lp);
        // A random tilt between -20 and +20 degrees makes successive hearts look different.
        heart.setRotation((float) (Math.random() * 40 - 20));
        heart.setScaleX(0.6f);
        heart.setScaleY(0.6f);
        heart.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction(() ->
                heart.animate().translationY(-size).alpha(0f).setDuration(600).withEndAction(() -> removeView(heart)).start()
        ).start();
    }
}
