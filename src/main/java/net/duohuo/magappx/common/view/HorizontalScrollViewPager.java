/*
 * A ViewPager that claims horizontal drags from its parent. On touch down it asks the parent not
 * to intercept. On each move, horizontal-dominant motion keeps that request, while
 * vertical-dominant motion releases it so the parent can scroll. It also intercepts from its own
 * children once horizontal travel passes 5 px. An optional Handler is cleared of pending work when
 * the view detaches.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 横向滑动时拦截父布局的触摸事件（废弃）
 */
@Deprecated
public class HorizontalScrollViewPager extends ViewPager {
    private Handler handler;
    private float downX;
    private float downY;
    public HorizontalScrollViewPager(Context context, AttributeSet attrs){
        super(context,attrs);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                float difX = currentX - downX;
                float difY = currentY - downY;
                // For example, a move from (100,100) to (120,108) is horizontal because 20 > 8, so
                // the parent stays blocked. A move to (103,130) hands the gesture back.
                if (Math.abs(difX)>Math.abs(difY)){
                    if (getCurrentItem()==0 && difX>0){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else if (getCurrentItem()==getAdapter().getCount()-1&&difX<0){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else  {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:

                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY =ev.getY();
                float difX = currentX - downX;
                // The threshold is in raw pixels and counts only horizontal travel. With a down at
                // x=100, a move to x=106 takes the gesture from child views.
                if (Math.abs(difX)>5){
                    return true;
                }

                break;
        }

        return super.onInterceptTouchEvent(ev);

    }

    public void setHandler(Handler handler) {

        this.handler = handler;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any posted callbacks or messages so none run after the view leaves the window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }
}
