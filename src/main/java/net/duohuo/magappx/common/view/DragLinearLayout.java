/*
 * Linear layout that passes its touch interception and handling to a ChildDragger, so children can
 * be reordered by long press and drag. Its nested DragListener interface is also the listener type
 * for DragGridLayout.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 子 View 可长按拖动排序的 LinearLayout
 */
public class DragLinearLayout extends LinearLayout {

    /**
     * ChildDragger calls startDrag when a long press picks up a child, onDragging on each move,
     * and endDrag after the drop.
     */
    public interface DragListener {
        void startDrag();

        View needAddView(View touchView);

        void onDragging(MotionEvent event);

        void endDrag(View view);

        void needParentMove(int y);
    }

    final ChildDragger dragger = new ChildDragger(this);

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener dragListener) {
        dragger.dragListener = dragListener;
    }

    /**
     * When false, intercept returns false at once, so no long press is scheduled.
     */
    public void setMoveable(boolean moveable) {
        dragger.moveable = moveable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragger.intercept(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return dragger.touch(ev) || super.onTouchEvent(ev);
    }
}
