/*
 * Draws a progress ring. setProgress clamps the value and setBarSize sets the diameter, and each
 * one redraws. onDraw paints the full track first and then the progress arc over it.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around the record button: a grey track and a coloured arc for the progress, 0 to 100.
 */
public class CircleProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int barSize;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The ring's diameter in px; 0 means the view's own size.
     */
    public void setBarSize(int barSize) {
        this.barSize = barSize;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to 0 through 100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = barSize > 0 ? barSize : Math.min(getWidth(), getHeight());
        float stroke = Math.max(4, size / 20f);
        paint.setStrokeWidth(stroke);
        // The oval is centred and inset by half the stroke so the line stays inside the diameter.
        // For example, size 200 gives stroke 10 and an oval 190 across.
        float left = (getWidth() - size) / 2f + stroke / 2;
        float top = (getHeight() - size) / 2f + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setColor(0x66FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF4C4C"));
        // Starts at 12 o'clock and runs clockwise; progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
