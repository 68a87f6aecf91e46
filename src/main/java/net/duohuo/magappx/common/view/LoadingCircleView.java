/*
 * Draws a faint full ring and an opaque arc over it whose sweep follows progress from 0 to 1,
 * starting at the top. setProgerss stores the duration and the repeat flag, which take effect only
 * at the next startAnimAutomatic. That call cancels any running animator and starts a linear one
 * that writes progress and redraws on every frame.
 */
package net.duohuo.magappx.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度: 在给定时长(毫秒)内自动走满一圈
 */
public class LoadingCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 1000;
    private boolean repeat;
    private float progress;
    private ValueAnimator animator;

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xffffffff);
    }

    /** max: 走满一圈的毫秒数; repeat: 走满后重来 */
    public void setProgerss(int max, boolean repeat) {
        // Values of zero or less fall back to one second.
        duration = max > 0 ? max : 1000;
        this.repeat = repeat;
    }

    public void startAnimAutomatic(boolean fromStart) {
        stopAnimAutomatic();
        // With fromStart false the sweep resumes from the last drawn progress, but the remaining
        // part still takes the full duration; from 0.5, half a ring takes 1000 ms by default.
        animator = ValueAnimator.ofFloat(fromStart ? 0f : progress, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        if (repeat) animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimAutomatic() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is a twelfth of the shorter side, and the oval is inset by that width
        // so the stroke stays inside the view.
        float w = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(w);
        RectF r = new RectF(w, w, getWidth() - w, getHeight() - w);
        paint.setAlpha(80);
        canvas.drawArc(r, 0, 360, false, paint);
        paint.setAlpha(255);
        canvas.drawArc(r, -90, 360 * progress, false, paint);
    }
}
