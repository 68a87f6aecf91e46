/*
 * Watches vertical finger movement while touch events pass through and reports each direction
 * change to a listener. Every event is still dispatched normally to children.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 感知手指上下滑动方向的布局(不拦截事件): 上滑回调 false(隐藏悬浮广告), 下滑回调 true(显示)
 */
public class ChannelRelativeLayout extends RelativeLayout {

    public interface OnFlingListener {
        void onFlingListener(boolean visible);
    }

    private OnFlingListener onFlingListener;
    /**
     * Raw Y of the last reference point; it is reset on each down and after each report, so
     * direction is judged step by step.
     */
    private float lastY;

    public ChannelRelativeLayout(Context context) {
        super(context);
    }

    public ChannelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && onFlingListener != null) {
            float dy = ev.getRawY() - lastY;
            // Only moves beyond touch slop count: with a slop of 24 px, a 30 px downward drag
            // reports true, then measuring restarts from that point.
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                onFlingListener.onFlingListener(dy > 0);
                lastY = ev.getRawY();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
