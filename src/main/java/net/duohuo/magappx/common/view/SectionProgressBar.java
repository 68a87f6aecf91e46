/*
 * Draws a segmented recording bar from a list of break points and a live clock. Callers add a
 * break point at each segment end, switch between START and PAUSE, and set the total and
 * first-point times. onDraw fills the width for the last break point plus the scaled time since
 * START. It also draws a tick at each break point and a marker at firstPointTime until progress
 * passes it, and it redraws every animation frame while recording.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * 分段录制进度条: START 时按 (流逝时间 / 录制速度) 前进, 每段结束记一个断点; 第一个断点位置(最短时长)画一条标记
 */
public class SectionProgressBar extends View {

    public enum State {
        START, PAUSE
    }

    private final LinkedList<Long> breakPoints = new LinkedList<>();
    private final Paint paint = new Paint();
    private State state = State.PAUSE;
    private long firstPointTime;
    /**
     * Starts at 1 and setTotalTime keeps it at least 1, so the width divisions in onDraw never
     * divide by zero.
     */
    private long totalTime = 1;
    private double proceedingSpeed = 1;
    private long startAt;
    private long lastPoint;

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFirstPointTime(long millis) {
        firstPointTime = millis;
        invalidate();
    }

    public void setProceedingSpeed(double speed) {
        // Non-positive speeds fall back to 1, since onDraw divides elapsed time by this value.
        proceedingSpeed = speed <= 0 ? 1 : speed;
    }

    public void setTotalTime(Context context, long millis) {
        totalTime = Math.max(1, millis);
        invalidate();
    }

    /**
     * The break-point methods and onDraw share the instance lock, so the list is not changed while
     * onDraw iterates it.
     */
    public synchronized void addBreakPointTime(long millis) {
        breakPoints.add(millis);
        lastPoint = millis;
        invalidate();
    }

    public synchronized void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) breakPoints.removeLast();
        lastPoint = breakPoints.isEmpty() ? 0 : breakPoints.getLast();
        invalidate();
    }

    public synchronized boolean isRecorded() {
        return !breakPoints.isEmpty();
    }

    public void setCurrentState(State state) {
        this.state = state;
        if (state == State.START) startAt = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        long progress = lastPoint;
        // Elapsed time is divided by the speed: 3000 ms at speed 2 adds 1500 to lastPoint.
        if (state == State.START) progress += (long) ((SystemClock.uptimeMillis() - startAt) / proceedingSpeed);
        paint.setColor(Color.parseColor("#FFD300"));
        // The filled width is progress over totalTime scaled to w and capped at w; with w 1000,
        // progress 1500 and total 6000 it is 250.
        canvas.drawRect(0, 0, Math.min(w, w * progress / (float) totalTime), h, paint);
        paint.setColor(Color.WHITE);
        for (long p : breakPoints) {
            float x = w * p / (float) totalTime;
            canvas.drawRect(x - 2, 0, x, h, paint);
        }
        if (firstPointTime > 0 && progress < firstPointTime) {
            float x = w * firstPointTime / (float) totalTime;
            canvas.drawRect(x, 0, x + 2, h, paint);
        }
        // The redraw loop runs only in START while below totalTime; PAUSE or a full bar stops it,
        // and setCurrentState's invalidate starts it again.
        if (state == State.START && progress < totalTime) postInvalidateOnAnimation();
    }
}
