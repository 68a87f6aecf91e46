/*
 * Watches vertical drags in dispatchTouchEvent and reports pulls past either end of the list to
 * four hook methods that subclasses override. A drag becomes a top pull or a bottom pull on the
 * first move that heads outward while the list sits at that edge. Later moves report the pull
 * fraction, and release or cancel reports it once more and clears the state. Every event still
 * goes on to normal ListView handling.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import net.duohuo.core.util.IUtil;

/**
 * 可感知顶部下拉/底部上拉的 ListView: 拉动时回调 onUpdateTop/onUpdateBottom(拉动比例), 松手时回调 onTopUp/onBottomUp
 */
public class ScrollListView extends ListView {

    private float downY;
    private int pull; // 1 顶部下拉, -1 底部上拉

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list counts as both top and bottom, so a pull may start in either direction.
     */
    public boolean isTop() {
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }

    public boolean isBottom() {
        return getChildCount() == 0 || (getLastVisiblePosition() == getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom());
    }

    /**
     * Gives the pull as a fraction of IUtil.dip2px(getContext(), 240), with no cap, so longer
     * drags exceed 1; if that value were 480, a 120-unit drag would give 0.25.
     */
    private float percent(float dy) {
        return Math.abs(dy) / IUtil.dip2px(getContext(), 240);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // While no pull is locked, downY follows the finger, so the pull distance is
                // measured from where the finger reached the edge, not from the first touch.
                if (pull == 0) {
                    if (dy > 0 && isTop()) pull = 1;
                    else if (dy < 0 && isBottom()) pull = -1;
                    else downY = ev.getY();
                }
                // Moving back past the starting point reports 0 rather than a negative fraction,
                // and the pull stays locked until release.
                if (pull == 1) onUpdateTop(dy > 0 ? percent(dy) : 0);
                else if (pull == -1) onUpdateBottom(dy < 0 ? percent(dy) : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float d = ev.getY() - downY;
                if (pull == 1) onTopUp(d > 0 ? percent(d) : 0);
                else if (pull == -1) onBottomUp(d < 0 ? percent(d) : 0);
                pull = 0;
                break;
        }
        // The event is always passed on, so scrolling and clicks keep working alongside the
        // reporting; the boolean results of onTopUp and onBottomUp are ignored here.
        return super.dispatchTouchEvent(ev);
    }

    public void onUpdateTop(float percentage) {
    }

    public void onUpdateBottom(float percentage) {
    }

    public boolean onTopUp(float percentage) {
        return false;
    }

    public boolean onBottomUp(float percentage) {
        return false;
    }
}
