/*
 * Draws a faint full ring, then a blue arc over it whose length follows progress, starting at the
 * top and going clockwise.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度(0~100)
 */
public class CircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Values are clamped, so -5 draws no arc and 150 draws a full ring.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke width is a tenth of the smaller side, and the oval is inset by that width: for
        // 100 px, a 10 px stroke on an oval from 10 to 90.
        float w = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(w);
        RectF r = new RectF(w, w, getWidth() - w, getHeight() - w);
        paint.setColor(0x33000000);
        canvas.drawArc(r, 0, 360, false, paint);
        paint.setColor(0xff2f8fef);
        // -90 degrees is twelve o'clock, and each progress point is 3.6 degrees, so 25 sweeps a
        // quarter ring.
        canvas.drawArc(r, -90, 3.6f * progress, false, paint);
    }
}
