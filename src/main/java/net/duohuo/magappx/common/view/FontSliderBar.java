/*
 * Draws a horizontal track with tickCount evenly spaced ticks, labels on the first, second and
 * last tick, and a round thumb at currentIndex. The chained setters only store values, and
 * applay() then requests a layout and a redraw so the new values are used. Touch events map the x
 * position to the nearest tick, update currentIndex and notify the listener only when the index
 * changes. left() and step() serve both drawing and touch, so drawn tick positions and hit mapping
 * match.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字号档位滑杆: tickCount 个档位(0..tickCount-1), 拖动或点击吸附到最近档位
 */
public class FontSliderBar extends View {

    public interface OnSliderBarChangeListener {
        void onIndexChanged(FontSliderBar seekBar, int index);
    }

    private int tickCount = 4;
    private int tickHeight = 30;
    private int barColor = Color.GRAY;
    private int textColor = Color.BLACK;
    private int textPadding = 20;
    private int textSize = 28;
    private int thumbRadius = 20;
    private int thumbColorNormal = Color.GRAY;
    private int thumbColorPressed = Color.GRAY;
    private int currentIndex;
    private boolean pressed;
    private OnSliderBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FontSliderBar(Context context) {
        super(context);
    }

    public FontSliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontSliderBar setTickCount(int tickCount) {
        // There are at least two ticks, because step() divides by tickCount - 1.
        this.tickCount = Math.max(2, tickCount);
        return this;
    }

    public FontSliderBar setTickHeight(int tickHeight) {
        this.tickHeight = tickHeight;
        return this;
    }

    public FontSliderBar setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public FontSliderBar setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public FontSliderBar setTextPadding(int textPadding) {
        this.textPadding = textPadding;
        return this;
    }

    public FontSliderBar setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public FontSliderBar setThumbRadius(int thumbRadius) {
        this.thumbRadius = thumbRadius;
        return this;
    }

    public FontSliderBar setThumbColorNormal(int thumbColorNormal) {
        this.thumbColorNormal = thumbColorNormal;
        return this;
    }

    public FontSliderBar setThumbColorPressed(int thumbColorPressed) {
        this.thumbColorPressed = thumbColorPressed;
        return this;
    }

    public FontSliderBar setOnSliderBarChangeListener(OnSliderBarChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public FontSliderBar setThumbIndex(int index) {
        // The index is clamped to the current tickCount, so set the tick count first. This call
        // makes no listener call and no redraw; that waits for applay().
        currentIndex = Math.max(0, Math.min(tickCount - 1, index));
        return this;
    }

    public FontSliderBar withAnimation(boolean animation) {
        return this;
    }

    public void applay() {
        requestLayout();
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height holds two text sizes for the labels, the text gap, and the taller of the tick
        // and the thumb diameter. With the defaults that is 28*2 + 20 + max(30, 40) = 116 plus
        // padding. The width takes whatever the spec gives.
        int h = textSize * 2 + textPadding + Math.max(tickHeight, thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float left() {
        // This is the x of tick 0, inset by the thumb radius and the text size so the thumb and
        // the first label are not clipped.
        return getPaddingLeft() + thumbRadius + textSize;
    }

    private float step() {
        // The remaining track width is split into tickCount - 1 gaps. Example: width 400, no
        // padding and defaults give left 48, a right end of 352 and a step of (352 - 48) / 3 ≈
        // 101.3.
        return (getWidth() - getPaddingRight() - thumbRadius - textSize - left()) / (tickCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits in the vertical middle of the bottom band that onMeasure reserves for the
        // ticks and thumb.
        float barY = getHeight() - getPaddingBottom() - Math.max(tickHeight, thumbRadius * 2) / 2f;
        float left = left(), step = step();
        paint.setColor(barColor);
        paint.setStrokeWidth(3);
        canvas.drawLine(left, barY, left + step * (tickCount - 1), barY, paint);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < tickCount; i++) {
            float x = left + step * i;
            paint.setColor(barColor);
            canvas.drawLine(x, barY - tickHeight / 2f, x, barY + tickHeight / 2f, paint);
            if (i == 0 || i == 1 || i == tickCount - 1) {
                paint.setColor(textColor);
                // The label size grows with the index: 0.9x at index 0, the standard 1.0x at index
                // 1, and 0.9 + 0.1*(tickCount-1) at the last tick, which is 1.2x with four ticks.
                paint.setTextSize(textSize * (0.9f + 0.1f * i));
                // Tick 1 gets the standard label and the other labelled ticks get the letter A.
                canvas.drawText(i == 1 ? "标准" : "A", x, barY - tickHeight / 2f - textPadding, paint);
            }
        }
        paint.setColor(pressed ? thumbColorPressed : thumbColorNormal);
        canvas.drawCircle(left + step * currentIndex, barY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The nearest tick is found by rounding. With the defaults above, x = 160 gives (160 - 48)
        // / 101.3 ≈ 1.1, so index 1. The clamp keeps touches outside the track on the end ticks.
        int index = Math.round((event.getX() - left()) / step());
        index = Math.max(0, Math.min(tickCount - 1, index));
        // Down and move show the pressed thumb colour; up, cancel and any other action restore the
        // normal colour.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pressed = true;
                break;
            default:
                pressed = false;
        }
        // The listener fires only on a change, so dragging within one tick's range repeats no
        // callbacks.
        if (index != currentIndex) {
            currentIndex = index;
            if (listener != null) listener.onIndexChanged(this, index);
        }
        invalidate();
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
