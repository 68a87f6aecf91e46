/*
 * Draws a grey track for the whole range and a blue segment with round thumbs for the chosen
 * [left, right] part, and moves one end as the finger drags. Values map linearly onto the width,
 * inset by half the view height at each side, so the thumbs stay inside the view. Set the range
 * before calling setInitialize, because setInitialize clamps against whatever range is in force at
 * that moment. In single mode only the right thumb is drawn and dragged.
 */
package net.duohuo.magappx.membermakefriends.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双向滑块：在 [leftNum, rightNum] 间选一个区间
 */
public class BidirectionalSeekBar extends View {
    /**
     * left and right are the chosen values, and leftNum and rightNum are the ends of the range.
     * dragLeft is set on ACTION_DOWN and records which thumb the gesture moves.
     */
    int leftNum, rightNum = 100, left, right = 100;
    boolean dragLeft, single;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    TouchIntercepterCallback touchIntercepterCallback;
    OnSeekBarChangeListener onSeekBarChangeListener;

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public void setTextRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public void setInitialize(int left, int right) {
        this.left = Math.max(leftNum, left);
        this.right = Math.min(rightNum, right);
        invalidate();
    }

    /**
     * 单向：只拖右端，左端固定在最小值
     */
    public void setInitialize(int right) {
        single = true;
        setInitialize(leftNum, right);
    }

    public void setTouchIntercepterCallback(TouchIntercepterCallback touchIntercepterCallback) {
        this.touchIntercepterCallback = touchIntercepterCallback;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    private float toX(int value) {
        int r = getHeight() / 2;
        // Math.max(1, ...) stops an empty range from dividing by zero. For example, with width
        // 300, height 40 and range 0 to 100, value 50 maps to 20 + 260 * 50 / 100 = 150.
        return r + (getWidth() - 2f * r) * (value - leftNum) / Math.max(1, rightNum - leftNum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(0xffdddddd);
        paint.setStrokeWidth(y / 4);
        canvas.drawLine(toX(leftNum), y, toX(rightNum), y, paint);
        paint.setColor(0xff3399ff);
        canvas.drawLine(toX(left), y, toX(right), y, paint);
        if (!single) canvas.drawCircle(toX(left), y, y * 0.8f, paint);
        canvas.drawCircle(toX(right), y, y * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchIntercepterCallback != null && touchIntercepterCallback.intercepter()) return false;
            // The thumb nearer the touch is chosen; on a tie, or in single mode, the right thumb
            // moves.
            dragLeft = !single && Math.abs(event.getX() - toX(left)) < Math.abs(event.getX() - toX(right));
            // Stops scrolling parents from taking over the gesture while a thumb is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        int r = getHeight() / 2;
        // This is the inverse of toX, rounded and then clamped; with the sizes above, x = 150
        // gives round(130 / 260 * 100) = 50.
        int value = leftNum + Math.round((event.getX() - r) / Math.max(1f, getWidth() - 2f * r) * (rightNum - leftNum));
        value = Math.max(leftNum, Math.min(rightNum, value));
        // A dragged thumb stops at the other thumb, so a drag cannot push left past right.
        if (dragLeft) left = Math.min(value, right);
        else right = Math.max(value, left);
        invalidate();
        if (onSeekBarChangeListener != null) onSeekBarChangeListener.onProgressChanged(left, right);
        return true;
    }

    public interface TouchIntercepterCallback {
        boolean intercepter();
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int left, int right);
    }
}
