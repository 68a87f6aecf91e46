/*
 * Draws a coloured outline square and starts hidden. The focus methods set the colour, show the
 * view and redraw it, while focusCancel only hides it.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square shown where the user tapped to focus: white while focusing, green on success, red
 * on failure, hidden when cancelled.
 */
public class FocusIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        setVisibility(INVISIBLE);
    }

    public void focus() {
        show(Color.WHITE);
    }

    public void focusSuccess() {
        show(Color.GREEN);
    }

    public void focusFail() {
        show(Color.RED);
    }

    public void focusCancel() {
        setVisibility(INVISIBLE);
    }

    /**
     * Invalidate is needed because setVisibility on an already visible view would not redraw the
     * new colour.
     */
    private void show(int color) {
        paint.setColor(color);
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 2 px inset is half the 4 px stroke, so the whole line falls inside the view's
        // bounds.
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
