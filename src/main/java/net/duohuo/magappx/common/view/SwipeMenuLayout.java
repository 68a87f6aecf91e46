/*
 * Lays the first child across the full width and the other children as menu items just outside one
 * edge. It reveals them by scrolling the whole layout sideways. onMeasure sums the menu widths
 * into menuWidth, which the touch methods use both as an on/off switch and as the scroll limit. A
 * sideways drag past the touch slop is taken from the children and followed with clamped scrollTo
 * calls. On release the menu snaps fully open or closed around the halfway point.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单: 第一个子 View 为内容(占满宽度), 其余子 View 为菜单, 横向拖动露出
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    private int menuWidth;
    private float downX, lastX;
    private boolean dragging;
    /**
     * The system touch slop: how far the finger must move sideways before the drag is taken from
     * the children.
     */
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) quickClose();
    }

    /** true: 向左滑露出右侧菜单; false: 向右滑露出左侧菜单 */
    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        // Closes first, because the scroll direction that opens the menu changes sign with
        // leftSwipe.
        quickClose();
        requestLayout();
    }

    public void quickClose() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == GONE) continue;
            // Only the first child is measured with the parent's specs, and its height becomes the
            // row height; if it is GONE the height stays 0.
            if (i == 0) {
                measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
                height = getChildAt(i).getMeasuredHeight();
            }
        }
        int hSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == GONE) continue;
            // Menu children get an unspecified width, so each takes its natural width, and exactly
            // the content's height.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), hSpec);
            menuWidth += getChildAt(i).getMeasuredWidth();
        }
        // Width always takes the spec's size, whatever its mode.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (i == 0) {
                c.layout(0, 0, right, c.getMeasuredHeight());
            } else if (leftSwipe) {
                // Right-hand menus are placed one after another past the right edge; scrolling by
                // menuWidth brings all of them into view.
                c.layout(right, 0, right + c.getMeasuredWidth(), c.getMeasuredHeight());
                right += c.getMeasuredWidth();
            } else {
                // Left-hand menus stack leftward from x 0, so a scroll of -menuWidth reveals them.
                c.layout(left - c.getMeasuredWidth(), 0, left, c.getMeasuredHeight());
                left -= c.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no menus, or with swiping off, the layout never intercepts, so children get every
        // touch.
        if (!swipeEnable || menuWidth == 0) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    // Once the sideways distance passes the slop, ancestors are told not to
                    // intercept, so they cannot take the gesture back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The new scroll is the current scroll plus the finger's movement since the last
                // event, reversed, because dragging left must increase scrollX.
                int x = (int) (getScrollX() + lastX - ev.getRawX());
                lastX = ev.getRawX();
                // Clamps to [0, menuWidth] for right-hand menus or [-menuWidth, 0] for left-hand
                // ones; with menuWidth 200 and leftSwipe, 260 becomes 200.
                x = leftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x));
                scrollTo(x, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Opens only past half the menu: with menuWidth 200, a scroll of 120 snaps to 200
                // and a scroll of 80 snaps to 0.
                boolean open = Math.abs(getScrollX()) > menuWidth / 2;
                scrollTo(open ? (leftSwipe ? menuWidth : -menuWidth) : 0, 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
