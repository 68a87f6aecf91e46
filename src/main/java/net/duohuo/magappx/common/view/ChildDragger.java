/*
 * Does long-press drag reordering for a ViewGroup that forwards its intercept and touch calls
 * here. intercept records the down point and the child under it and schedules the long-press
 * runnable; moving past touch slop or lifting first cancels it. When the runnable fires, that
 * child becomes the drag view, is raised, and the parent is asked not to intercept. From then on
 * intercept returns true and touch moves the view with the finger. On release the view snaps back,
 * is reinserted at the index under the finger, and the listener is told.
 */
package net.duohuo.magappx.common.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 长按子 View 后拖动排序(DragLinearLayout / DragGridLayout 共用): 松手时移到手指下的位置, 并回调 endDrag
 */
class ChildDragger {

    final ViewGroup group;
    DragLinearLayout.DragListener dragListener;
    boolean moveable = true;
    /**
     * Non-null only during a drag; both intercept and touch depend on it.
     */
    View dragView;
    View pressView;
    float downX, downY;
    final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (pressView == null) return;
            dragView = pressView;
            dragView.setTranslationZ(8);
            group.getParent().requestDisallowInterceptTouchEvent(true);
            if (dragListener != null) dragListener.startDrag();
        }
    };

    ChildDragger(ViewGroup group) {
        this.group = group;
    }

    /**
     * Hit-tests in the group's coordinates, skipping the dragged view and non-visible children;
     * gives the matching child index or -1.
     */
    int childAt(float x, float y) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            if (c != dragView && c.getVisibility() == View.VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) return i;
        }
        return -1;
    }

    boolean intercept(MotionEvent ev) {
        if (!moveable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                int i = childAt(downX, downY);
                pressView = i < 0 ? null : group.getChildAt(i);
                if (pressView != null) group.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(group.getContext()).getScaledTouchSlop();
                // Moving past slop before the long press fires counts as a scroll or tap, so the
                // pending long press is dropped.
                if (dragView == null && Math.hypot(ev.getX() - downX, ev.getY() - downY) > slop) cancel();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragView == null) cancel();
                break;
        }
        // Once dragging has begun, returning true makes the group take the following events in its
        // onTouchEvent.
        return dragView != null;
    }

    void cancel() {
        group.removeCallbacks(longPress);
        pressView = null;
    }

    boolean touch(MotionEvent ev) {
        if (dragView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Translation is relative to the down point, so the view follows the finger from
                // where it was grabbed.
                dragView.setTranslationX(ev.getX() - downX);
                dragView.setTranslationY(ev.getY() - downY);
                if (dragListener != null) dragListener.onDragging(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing dragView first lets childAt match the dragged view's own slot, so
                // dropping it where it started keeps its index.
                View v = dragView;
                dragView = null;
                cancel();
                v.setTranslationX(0);
                v.setTranslationY(0);
                v.setTranslationZ(0);
                // Cancel never reorders. For children A, B, C, D with A dropped over C at index 2,
                // removal gives B, C, D and insertion gives B, C, A, D.
                int target = ev.getActionMasked() == MotionEvent.ACTION_UP ? childAt(ev.getX(), ev.getY()) : -1;
                if (target >= 0) {
                    group.removeView(v);
                    group.addView(v, target);
                }
                if (dragListener != null) dragListener.endDrag(v);
                break;
        }
        return true;
    }
}
