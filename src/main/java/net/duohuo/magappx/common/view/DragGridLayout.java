/*
 * Fixed-column grid whose children can be long-pressed and dragged to a new position. All touch
 * interception and handling go to a shared ChildDragger built on this view.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可长按拖动排序的网格(发帖选图)
 */
public class DragGridLayout extends FixedGridLayout {

    final ChildDragger dragger = new ChildDragger(this);

    public DragGridLayout(Context context) {
        super(context);
    }

    public DragGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragLinearLayout.DragListener dragListener) {
        dragger.dragListener = dragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragger.intercept(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While a drag is active the dragger consumes the event; otherwise normal view handling
        // applies.
        return dragger.touch(ev) || super.onTouchEvent(ev);
    }
}
