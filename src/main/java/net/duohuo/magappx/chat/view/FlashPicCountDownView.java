/*
 * Draws a circular countdown indicator: a filled disc, a full background ring, and on top an arc
 * that starts at 12 o'clock and sweeps clockwise in proportion to currentProgress out of
 * totalProgress. The constructor reads stroke width, radius and round caps from the
 * CircleProgressbar attributes. onDraw sets the paint colours itself on every draw. setProgress
 * stores a new value and posts a redraw, so it can be called off the UI thread.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.duohuo.magapp.R;

/**
 * 类描述：圆形进度条
 */

public class FlashPicCountDownView extends View {

    /** 进度的总额，默认100 */
    private int totalProgress = 100;

    /** 当前进度 */
    private float currentProgress;

    /** 圆环描边画笔 */
    private Paint ringPaint;

    /** 进度圆中心画笔 */
    private Paint circlePaint;

    /** 圆环描边宽 */
    private float strokeWidth;

    /** 进度圆中心颜色 */
    private int circleColor;

    /** 圆环半径 */
    private float radius;

    /** 是否使用圆角端点 */
    private boolean openRound;

    /** 圆环颜色 */
    private int ringColor;

    /** 圆形进度条的大小 */
    private int barSize = 0;


    public FlashPicCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    /**
     * Attributes are read by raw index into R.styleable.CircleProgressbar. The defaults are a 15
     * px stroke and a 130 px radius (5 × 26). recycle() returns the TypedArray once every value
     * has been read.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typeArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CircleProgressbar,
                        0, 0);
        this.strokeWidth = typeArray.getDimension(10, 15);
        this.ringColor = typeArray.getColor(8, Color.parseColor("#48BB5B"));
        this.circleColor = typeArray.getColor(0,Color.parseColor("#a0ffffff"));
        this.radius = typeArray.getDimensionPixelOffset(7, 5 * 26);
        this.openRound = typeArray.getBoolean(4,true);
        typeArray.recycle();
    }

    private void initVariable() {
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);

        // Round caps give the progress arc rounded ends; without them the arc ends are square.
        if (this.openRound) {
            ringPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        ringPaint.setStrokeWidth(strokeWidth);


        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(circleColor);


    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Colours are set again here on every draw, replacing the ones given in initVariable.
        circlePaint.setColor(Color.parseColor("#993C3C43"));
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, this.radius - 5, circlePaint);

        // The disc and the arc bounds are both inset 5 px from radius. With the default 130 px
        // radius, the ring is centred on a 125 px circle, and half the stroke width extends beyond
        // it.
        RectF oval = new RectF(getWidth() / 2 - this.radius + 5,
                getHeight() / 2 - this.radius + 5,
                getWidth() / 2 + this.radius - 5,
                getHeight() / 2 + this.radius - 5);
        ringPaint.setColor(Color.parseColor("#99EBEBF5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The sweep is progress over total times 360, starting at -90, which is the top. For
        // example, 25 of 100 gives a 90 degree arc from 12 to 3 o'clock. currentProgress is a
        // float, so the division keeps its fraction. Progress of zero or below draws no arc.
        if (this.currentProgress > 0) {
            ringPaint.setColor(Color.parseColor("#CCFFFFFF"));
            canvas.drawArc(oval, -90, this.currentProgress / this.totalProgress * 360, false, ringPaint);

        }

    }

    public void setProgress(float progress) {
        this.currentProgress = progress;
        postInvalidate();
    }

    /**
     * Sets the radius in pixels, not the diameter. No redraw is posted here, so the change shows
     * on the next draw.
     */
    public void setBarSize(int size) {
        this.radius = size;
    }
}
