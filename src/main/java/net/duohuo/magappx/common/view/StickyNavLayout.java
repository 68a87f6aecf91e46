/*
 * Vertical layout that stacks a top area, a nav indicator and a ViewPager, and scrolls itself to
 * reveal or hide the top area, both from direct drags and as nested scrolling parent of the
 * pager's content. All scrolling funnels through scrollTo, which clamps the offset between 0 and
 * observerView's top minus observerOffset; without an observer view only the lower bound 0
 * applies. At offset 0, downward pulls instead stretch refreshView's height by a fifth of the
 * travel and report it through RefreshStateCallback, restoring getTopHeight() on release. Flings
 * run on an OverScroller that computeScroll steps each frame.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    private NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private View mTop;
    private View mNav;
    private ViewPager mViewPager;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mTopViewHeight;
    public boolean hasdown = false;
    private float mLastY;
    View observerView;
    /**
     * Distance kept between the fully collapsed offset and observerView's top; defaults to 48dp
     * plus the status bar height and can be replaced through setObserveroffset.
     */
    int observerOffset = IUtil.dip2px(getContext(), 48) + IUtil.getStatusHeight();
    View refreshView;


    /**
     * Speed in pixels per second that the ACTION_UP velocity must exceed, in either direction, to
     * set an up or down direction.
     */
    private static final float MIN_VELOCITY = 15;

    private static final int DIRECTION_NORMAL = 0;
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_DOWN = 2;
    private int mDirection;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    private int mLastScrollerY;
    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent, used to require more than 5px of
     * travel before intercepting.
     */
    int interceptStartY = 0;
    public float starty = 0.0f;
    public float lastY = 0.0f;
    /**
     * Finger y that a pull-to-stretch is measured from; moved along with the finger whenever a
     * move scrolls the layout, so a stretch starts from zero once offset 0 is reached.
     */
    public float beginExpandY = 0.0f;
    // 顶部是否正在展开；展开时不由自身消费滚动
    boolean isExpand = false;
    RefreshStateCallback mRefreshStateCallback;

    private ScrollStatedChange mListener;

    private int topHeight;

    public int getTopHeight() {
        // A topHeight of 0 means unset and falls back to 240dp; this is the resting height
        // refreshView returns to after every stretch.
        return topHeight == 0 ? IUtil.dip2px(getContext(),240) : topHeight;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context)
                .getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
    }

    public interface ScrollyListener {
        void onScrolly(float dis);
    }

    public interface ScrollStatedChange {
        void onChange(boolean show, float oAlpha);

    }

    public interface RefreshStateCallback {
        void onChange(int distance);

        void onChangeY(int distance);

        void onEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            interceptStartY = (int) ev.getY();
            return false;
        }
        if (observerView != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (ev.getY() <= (observerView.getTop() - getScrollY()) && Math.abs(((int) ev.getY() - interceptStartY)) > 5) {
                LogUtil.i("zjy","onInterceptTouchEvent");
                return true;
            }
        }
        return false;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTopViewHeight = mTop.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = getMeasuredHeight() - mNav.getMeasuredHeight()
                - IUtil.dip2px(getContext(), 48)
                - (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? IUtil.getStatusHeight() : 0);
        LogUtil.i("zmh","height: "+ layoutParams.height);
        mViewPager.setLayoutParams(layoutParams);

    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (observerView != null) {
            if (y > observerView.getTop() - observerOffset) {
                y = observerView.getTop() - observerOffset;
            }
            int[] point = new int[2];
            int[] pointmapwindow = new int[2];
            observerView.getLocationInWindow(point);
            observerView.getLocationOnScreen(pointmapwindow);
        }


        if (scrollyListener != null) {
            scrollyListener.onScrolly(y);
        }
        super.scrollTo(x, y);
    }

    public boolean isTop() {
        return getScrollY() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 实现滑动效果
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is fed to the velocity tracker first so the ACTION_UP fling has samples; the
        // tracker is recycled on UP and CANCEL.
        obtainVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hasdown = true;
                // Stretch anchors are reset on DOWN only at offset 0; elsewhere the move branch
                // keeps them current.
                if(isTop()){
                    starty = event.getY();
                    lastY = event.getY();
                    beginExpandY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.i("zmhzmh", "stick _move");
                // When DOWN never reached this view (a child took it), the first MOVE sets the
                // anchors, so the first delta is zero instead of a jump from stale values.
                if (!hasdown) {
                    starty = event.getY();
                    lastY = event.getY();
                    beginExpandY = event.getY();
                    hasdown = true;
                }
                // At offset 0 with the finger below the anchor, the pull stretches refreshView
                // instead of scrolling: height = top height + travel/5, so 100px of travel adds
                // 20px.
                if (isTop() && event.getY() - beginExpandY > 0) {
                    float dr = event.getY() - beginExpandY;
                    if (dr > 0) {
                        if (refreshView != null) {
                            ViewGroup.LayoutParams layoutParams = refreshView.getLayoutParams();
                            layoutParams.height = getTopHeight() + (int) dr / 5;
                            refreshView.setLayoutParams(layoutParams);
                            lastY = event.getY();
                            if(mRefreshStateCallback!=null){
                                mRefreshStateCallback.onChangeY((int)dr/5);
                            }
                        }
                    }
                } else {
                    // The scroll offset moves opposite to the finger: dragging down 30px gives dy
                    // = -30, revealing more of the top area.
                    int dy = -(int) (event.getY() - lastY);
                    scrollBy(0, dy);
                    lastY = event.getY();
                    beginExpandY = event.getY();
                }
                if (mListener != null) {
                    // Reports how far the header has collapsed as a fraction: with observer top
                    // 600 and offset 200, scrollY 100 gives show true and 0.25; at 400 or beyond,
                    // or with no observer view, it reports false and 1.
                    if (observerView != null && getScrollY() < observerView.getTop() - observerOffset) {
                        mListener.onChange(true, (float) getScrollY() / (observerView.getTop() - observerOffset));
                    } else {
                        mListener.onChange(false, 1);
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:

                hasdown = false;
                // Releasing at offset 0 snaps refreshView back to the resting height and tells the
                // callback the stretch ended.
                if (isTop()) {
                    if (refreshView != null) {
                        ViewGroup.LayoutParams layoutParams = refreshView.getLayoutParams();
                        layoutParams.height = getTopHeight();
                        refreshView.setLayoutParams(layoutParams);
                        if(mRefreshStateCallback!=null)mRefreshStateCallback.onEnd();
                    }
                }
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                float yVelocity = mVelocityTracker.getYVelocity();
                if (yVelocity > MIN_VELOCITY) {
                    mDirection = DIRECTION_DOWN;
                } else if (yVelocity < -MIN_VELOCITY) {
                    mDirection = DIRECTION_UP;
                } else {
                    mDirection = DIRECTION_NORMAL;
                }
                // Velocity is negated for the same reason as dy above; the y bounds are
                // effectively unlimited because scrollTo clamps each step as computeScroll applies
                // it.
                mScroller.fling(0, getScrollY(), 0, -(int) yVelocity, 0,
                        0, -Integer.MAX_VALUE, Integer.MAX_VALUE);

                mLastScrollerY = getScrollY();
                // Invalidating schedules the draw pass that calls computeScroll and so starts the
                // fling animation.
                invalidate();
                recycleVelocityTracker();
                break;
        }

        return super.onTouchEvent(event);
    }

    private void obtainVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 实现惯性滑动
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        LogUtil.i("showTop", "scrollBy: computeScroll");
        // While the scroller runs, each frame jumps to its current y and invalidates again to
        // request the next frame; the loop stops once it finishes.
        if (mScroller.computeScrollOffset()) {
            LogUtil.i("showTop", "scrollBy: " + mScroller.getCurrY());
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Flings from the current offset with velocity in scroll units (positive increases scrollY),
     * capped at the top view height plus 150dp; scrollTo narrows that further to the observer
     * bound.
     */
    public void fling(int velocityY) {
        LogUtil.i("zmhzmh", "stick fling ： " + velocityY);
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight + IUtil.dip2px(getContext(), 150));
        invalidate();
    }





    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        isExpand = false;
        if (refreshView != null) {
            ViewGroup.LayoutParams layoutParams = refreshView.getLayoutParams();
            layoutParams.height = getTopHeight();
            refreshView.setLayoutParams(layoutParams);
            if(mRefreshStateCallback!=null)mRefreshStateCallback.onEnd();
            parentHelper.onStopNestedScroll(target);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (observerView != null) {
            int point[] = new int[2];
            int pointmapwindow[] = new int[2];
            observerView.getLocationInWindow(point);
            observerView.getLocationOnScreen(pointmapwindow);
            boolean parentsScrolling = dy > 0 && getScrollY() < (observerView.getTop() - observerOffset);//是不是满足父布局滚动的条件
            boolean parentsExpanding = false;
            if (target instanceof MagScollerRecyclerView) { //是不是满足父布局展开的条件
                MagScollerRecyclerView dk = ((MagScollerRecyclerView) target);
                if (dy < 0 && getScrollY() >= 0 && dk.getRefreshHeader().getHeaderView().getParent() != null) {
                    parentsExpanding = true;
                }

            } else {
                if(dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1)){
                    parentsExpanding = true;
                }
            }


            if (mListener != null) {
                if(getScrollY() < (observerView.getTop() - observerOffset)){
                    mListener.onChange(true, (float) getScrollY() / (observerView.getTop() - observerOffset));
                }else {
                    mListener.onChange(false, 1);
                }
            }
            if (parentsScrolling || parentsExpanding) {
                // consumed is set even while isExpand skips the scroll, so the child does not also
                // move during a stretch.
                if (!isExpand) {
                    scrollBy(0, dy);
                    LogUtil.i("showTop", "scrollBy: " + isExpand + " dy: " + dy);
                }
                consumed[1] = dy;
            }
            // At offset 0, the motion stretches refreshView by -dy/5 with integer division: dy -50
            // adds 10px, while dy -4 adds nothing. An upward dy shrinks it; once it falls below
            // the resting height it is clamped back, onEnd fires and stretch mode ends.
            if (isTop() && refreshView != null) {
                isExpand = true;
                ViewGroup.LayoutParams layoutParams = refreshView.getLayoutParams();
                layoutParams.height = layoutParams.height - dy / 5;
                refreshView.setLayoutParams(layoutParams);
                if(mRefreshStateCallback!=null)mRefreshStateCallback.onChange( -dy / 5);
                if (layoutParams.height < getTopHeight()) {
                    layoutParams.height = getTopHeight();
                    refreshView.setLayoutParams(layoutParams);
                    if(mRefreshStateCallback!=null)mRefreshStateCallback.onEnd();
                    isExpand = false;
                }

            }
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Log.e("onNestedFling", "called");
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        Log.e("onNestedPreFling", "called");
        // Takes over the fling only while the header is not fully collapsed, running it on this
        // layout's scroller; returning true keeps the child from flinging as well.
        if (observerView != null && getScrollY() < (observerView.getTop() - observerOffset)) {
            fling((int) velocityY);
            return true;
        }

        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    private ScrollyListener scrollyListener;

    public void setScrollyListener(ScrollyListener scrollyListener) {
        this.scrollyListener = scrollyListener;
    }

    public void setScrollStatedChangeListener(ScrollStatedChange listener) {
        mListener = listener;
    }

    public void setObserverView(View observerView) {
        this.observerView = observerView;
    }

    public void setRefreshStateCallback(RefreshStateCallback refreshStateCallback) {
        this.mRefreshStateCallback = refreshStateCallback;
    }

    /**
     * Sets the view whose height is stretched at offset 0; without one, pulls there produce no
     * stretch or callbacks.
     */
    public void setRefresView(View refreshView) {
        this.refreshView = refreshView;
    }

    public void setObserveroffset(int offset) {
        observerOffset = offset;
    }
}
