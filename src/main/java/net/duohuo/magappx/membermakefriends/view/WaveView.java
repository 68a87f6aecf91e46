/*
 * Draws three rings that each grow from the centre to half the shorter side over 3 seconds, spaced
 * one second apart and fading as they grow. It schedules another redraw 50 ms later for as long as
 * the view is visible.
 */
package net.duohuo.magappx.membermakefriends.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 匹配中的扩散波纹
 */
public class WaveView extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    long start = System.currentTimeMillis();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffff6b81);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long t = System.currentTimeMillis() - start;
        for (int i = 0; i < 3; i++) {
            // Each ring's phase is the elapsed time plus i seconds, modulo 3000 ms. At t = 500,
            // the rings sit at 1/6, 1/2 and 5/6 of the full radius.
            float f = ((t + i * 1000) % 3000) / 3000f;
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
        if (getVisibility() == VISIBLE) postInvalidateDelayed(50);
    }
}
