/*
 * A vertical ScrollView that stacks a header, a tab indicator and a ViewPager, lets the header
 * scroll away until it sticks, and adds a pull-down refresh header above it. Touches pass through
 * dispatchTouchEvent, which tracks velocity and starts a Scroller fling at ACTION_UP.
 * computeScroll then either keeps scrolling this view or, once stuck at maxY, hands the rest of
 * the fling to the current page's list through smoothScrollBy. Nested scrolls from that list reach
 * onNestedPreScroll, which consumes dy while the header is partly visible and grows the refresh
 * header while at the top; releasing calls onTopUp. scrollTo clamps scrolling to minY..maxY, and
 * onMeasure and setOffset keep those bounds in step with the measured views.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;

public class RefreshScollStickyNavLayout extends ScrollView implements NestedScrollingParent {

    /**
     * Refresh header container; its height is set by onUpdateTop, onTopUp, onTopBack and
     * autoRefresh, and it is looked up in onFinishInflate.
     */
    ViewGroup topBox;
    private long systemTime;
    boolean pullToVibrat = false;
    /**
     * Fed from onTouchEvent and onNestedPreScroll with the stick flag and the ratio of scrollY to
     * observerView's top.
     */
    private RefreshScollStickyNavLayout.ScrollStatedChange mListener;//滚动状态改变的监听

    private ViewPager mViewPager;
    /**
     * When false, onMeasure does not subtract the indicator height from the pager height.
     */
    public boolean hasNavi = true;
    /**
     * Set per gesture once movement passes touch slop more along y than along x; only then does
     * ACTION_UP start a fling.
     */
    private boolean verticalScrollFlag = false;
    public boolean hasdown = false;
    public float starty = 0;
    public float lastY = 0;
    /**
     * Finger y from which the refresh pull distance is measured; reset to the current y when a
     * move first finds the layout at its top.
     */
    public float beginExpandY = 0;
    private ViewGroup mTop;
    private View mNav;
    /**
     * Measured header height less 48dp and offset; fling uses it as the velocity cap when it
     * exceeds 5000.
     */
    private int mTopViewHeight;
    /**
     * Largest scroll allowed, the height at which the header is fully hidden; derived in onMeasure
     * and lowered again by setOffset.
     */
    private int maxY = 0;
    /**
     * Smallest scroll allowed; no code here changes it from 0.
     */
    private int minY = 0;
    /**
     * Set by fling so that the next smoothScrollBy uses currentVelocity instead of its argument,
     * once.
     */
    private boolean hasFling = false;
    /**
     * Downward nested pull gathered while at the top; positive means the refresh header is open.
     * Reset in onStopNestedScroll.
     */
    float totalDy = 0;
    /**
     * True while a refresh pull is in progress; onNestedPreScroll then consumes dy without
     * scrolling, so the header grows instead of the layout moving.
     */
    boolean isDragRefreshing = false;

    /**
     * Last clamped y passed to super.scrollTo; isStickied compares it with maxY.
     */
    private int mCurY;
    private RefreshScollStickyNavLayout.ScrollViewListener scrollViewListener = null;
    /**
     * Speed in pixels per second below which ACTION_UP picks DIRECTION_NORMAL.
     */
    private static final float MIN_VELOCITY = 15;
    private static final int DIRECTION_NORMAL = 0;
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_DOWN = 2;
    /**
     * Chosen at ACTION_UP from the finger velocity; computeScroll branches on it.
     */
    private int mDirection;
    private Vibrator mVibrator;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    /**
     * Scroller y of the previous frame, so that computeScroll applies only the step since then in
     * the downward branch.
     */
    private int mLastScrollerY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    public boolean isLoading = false;

    private NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * Pixels set through setOffset and subtracted from the header height, the pager height and
     * maxY.
     */
    private int offset = 0;
    /**
     * Extra pixels taken off the pager height in onMeasure.
     */
    private int bottomOffset = 0;


    public int getBottomOffset() {
        return bottomOffset;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public interface ScrollViewListener {
        void onScrollChanged(RefreshScollStickyNavLayout scrollView,
                             int x, int y, int oldx, int oldy);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the listener sees the updated scroll.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }


    /**
     * isStick is true while scrollY is below observerView's top, with percent scrollY/top;
     * otherwise false with 1. Example: top 400, scrollY 100 gives true and 0.25.
     */
    public interface ScrollStatedChange{
        void onChange(boolean isStick, float percent);
    }


    public RefreshScollStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch listener returns true once scrollY is past 10px above observerView's top,
        // which keeps onTouchEvent from running there. Example: top 500, scrollY 491 gives -9 >
        // -10, so the touch is consumed. setObserverView must be called before the first touch,
        // because the listener reads observerView.
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return getScrollY() - observerView.getTop() > -10;
            }
        });
    }

    /**
     * Height is 60dp × progress × 2 with progress capped at 1, so at most 120dp. Callers pass pull
     * distance over half the width. The tip text switches at progress × 1.2 ≥ 1, about 0.833.
     * Example: width 1080 and pull 450 give 450/540 = 0.833, so the header is 100dp and shows the
     * release tip.
     */
    public void onUpdateTop(float progress){
        if(progress > 1){
            progress = 1f;
        }
        float f = IUtil.dip2px(getContext(), 60)*progress*2;
        ViewGroup.LayoutParams ps = topBox.getLayoutParams();
        ps.height = (int)f;
        topBox.setLayoutParams(ps);
        ImageView iv = topBox.findViewById(R.id.array);
        iv.setVisibility(VISIBLE);
        iv.setImageResource(R.drawable.pull_down1);
        topBox.findViewById(R.id.progressBar).setVisibility(GONE);
        ((TextView)topBox.findViewById(R.id.tips)).setText(progress * 1.2f >= 1 ? "松开加载" : "下拉刷新");
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Progress at or above 1/1.2 with a listener set shows the 60dp loading header, fires
     * onRefresh and sets the isLoading flag. While isLoading is set, a shorter release restores
     * the loading header without firing onRefresh. Any other case animates the header closed.
     * Both paths return true.
     */
    public boolean onTopUp(float progress){
        if(isLoading || progress * 1.2f >= 1){
            if(refreshListener != null) {
                ((ImageView)topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
                ((AnimationDrawable)((ImageView)topBox.findViewById(R.id.array)).getDrawable()).start();
                float f = IUtil.dip2px(getContext(), 60);
                ViewGroup.LayoutParams ps = topBox.getLayoutParams();
                ps.height = (int) f;
                topBox.setLayoutParams(ps);
                ((TextView)topBox.findViewById(R.id.tips)).setText("加载中...");
                // A full pull refreshes again even while loading: a load that failed never
                // ends it, and this is the only retry.
                if(progress * 1.2f >= 1) {
                    refreshListener.onRefresh();
                }
                // Stays true until onTopBack(true, ...) or a later onTopUp path clears it.
                isLoading = true;
                return  true;
            }
        }
        // A short pull or no listener collapses the header; isClear is false, so the loading state
        // is left as it was.
        onTopBack(false, "取消刷新");
        return true;
    }


    /**
     * isClear true stops the loading animation, restores the arrow image and clears isLoading.
     * Either way the tip text is set and the height animates from its current value to 0 over
     * 300ms. Callers end a refresh with onTopBack(true, text).
     */
    public void onTopBack(boolean isClear, final String text){
        ViewGroup.LayoutParams ps = topBox.getLayoutParams();
        if(isClear){
            ImageView iv = topBox.findViewById(R.id.array);
            topBox.findViewById(R.id.progressBar).setVisibility(GONE);
            if(iv.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) iv.getDrawable()).stop();
            }
            iv.setImageResource(R.drawable.pull_down1);
            isLoading = false;
        }
        ((TextView)topBox.findViewById(R.id.tips)).setText(text);
        // ObjectAnimator drives the property named height through this object's getter and setter,
        // so each frame's setHeight writes the header's layout height.
        final ObjectAnimator animator = ObjectAnimator.ofInt(new Object(){
            public int height;
            public int getHeight(){
                return height;
            }
            public void setHeight(int height){
                ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
                layoutParams.height = height;
                topBox.setLayoutParams(layoutParams);
                this.height = height;
            }
        }, "height", new int[]{ps.height, 0});
        animator.setDuration(300);
        animator.start();
    }

    /**
     * View whose top marks where the header ends and the pager begins; several touch and
     * nested-scroll paths read it.
     */
    View observerView;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(observerView != null){
            // Touches below observerView's top, in content coordinates and plus 40dp when the
            // indicator is visible, go to the children. Example at 3× density: y 300 and scroll
            // 400 give 700, against 650 + 120 = 770, so super still decides.
            boolean flag = ev.getY() + getScrollY() > observerView.getTop() + IUtil.dip2px(getContext(), mNav != null && mNav.getVisibility() == View.VISIBLE ? 40 : 0);
            if(flag){
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        // The layout must contain the top view, indicator, pager and refresh-header ids looked up
        // here.
        super.onFinishInflate();
        mTop = (ViewGroup) findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Half a second after a page change, the new page's list is sent to its top.
                RefreshScollStickyNavLayout.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RefreshScollStickyNavLayout.this.itemScrollToTop();
                    }
                }, 500L);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        View view = findViewById(com.haodanku.sdk.R.id.layout);
        headV = (ViewGroup) view;
        topBox = view.findViewById(R.id.box);
        // Starts with the refresh header collapsed to zero height.
        onUpdateTop(0);
    }

    public void setOffset(int offset) {
        // Subtracts from the current pager height and maxY; onMeasure later derives both again
        // from this.offset, so repeated calls before a measure subtract repeatedly.
        this.offset = offset;
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height -= offset;
        mViewPager.setLayoutParams(layoutParams);
        maxY -= offset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pager height is the available height less the indicator (when hasNavi), offset and
        // bottomOffset, so indicator plus pager fill the view once stuck. Example: 2000 − 120 − 0
        // − 100 = 1780. maxY then comes from mTop's second child, measured here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int offset = IUtil.dip2px(getContext(), 48);
        mTopViewHeight = mTop.getMeasuredHeight() - offset - this.offset;
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = MeasureSpec.getSize(heightMeasureSpec) - (hasNavi ? mNav.getMeasuredHeight() : 0) - this.offset - (getBottomOffset());
        mViewPager.setLayoutParams(layoutParams);
        View view = mTop.getChildAt(1);
        measureChildWithMargins(view, widthMeasureSpec, 0, 0, 0);
        maxY = view.getMeasuredHeight() - this.offset;
    }

    int minusHeight;

    public void initViewPagerHeight(int minusHeight) {
        this.minusHeight = minusHeight;

    }

    public void hasNavi(boolean hasNavi) {
        this.hasNavi = hasNavi;
        // The new value takes effect at the next measure.
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        // The static intercepter flag, when true, drops every scroll in every instance of this
        // class.
        if(intercepter){
            return;
        }
        // Clamps into minY..maxY. Example with maxY 800: 900 becomes 800 and −30 becomes 0.
        // Because scrollBy goes through scrollTo, every scroll path here is clamped.
        if (y < maxY) {
            if (y <= minY) {
                y = minY;
            }
        } else {
            y = maxY;
        }
        mCurY = y;
        super.scrollTo(x, y);
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public static boolean intercepter = false;
    /**
     * True only at scroll 0; this gates all of the refresh-header logic.
     */
    public boolean isTop() {
    return getScrollY() == 0;
    }


    /**
     * Set by setTabSize(0); dispatchTouchEvent then skips the custom tracking and computeScroll
     * simply follows the scroller.
     */
    private boolean emptyList = false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(emptyList){
            return super.dispatchTouchEvent(ev);
        }
        final float x = ev.getX();
        final float y = ev.getY();
        final float dx = Math.abs(x - mDownX);
        final float dy = Math.abs(y - mDownY);
        obtainVelocityTracker(ev);
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                verticalScrollFlag = false;
                mDownX = x;
                mDownY = y;
                mLastY = y;
                // A new touch stops any fling still running.
                mScroller.abortAnimation();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                mLastY = y;
                if (dx > mTouchSlop && dx > dy) {
                    verticalScrollFlag = false;
                } else if (dy > mTouchSlop && dy > dx) {
                    verticalScrollFlag = true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // Dropping the tracker here makes the next event obtain a fresh one.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP: {
                if (verticalScrollFlag) {
                    // Velocity is in pixels per second, capped at the system maximum fling speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    float velocityY = mVelocityTracker.getYVelocity();
                    if (velocityY > MIN_VELOCITY) {
                        mDirection = DIRECTION_DOWN;
                    } else if (velocityY < -MIN_VELOCITY) {
                        mDirection = DIRECTION_UP;
                    } else {
                        mDirection = DIRECTION_NORMAL;
                    }
                    // The velocity is negated because a downward finger motion lowers scrollY. The
                    // y range is left unbounded because scrollTo does the clamping.
                    mScroller.fling(0, getScrollY(), 0, (int) (-velocityY), 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    mLastScrollerY = getScrollY();
                    invalidate();
                }
                recycleVelocityTracker();
                break;
            }
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    /*
     * 获得VelocityTracker
     */
    private void obtainVelocityTracker(MotionEvent event) {
        // Obtained lazily and fed every event until recycled at ACTION_UP or ACTION_CANCEL.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /*
     * 回收VelocityTracker
     */
    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Velocity from the last fling call, used by smoothScrollBy when hasFling is set.
     */
    private int currentVelocity;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_UP:
                hasdown = false;
                // Progress is the pull distance over half the width, the same scale onUpdateTop
                // uses.
                if(isTop()){
                    onTopUp((ev.getY() - beginExpandY)/(getWidth() / 2f));
                }
                isDragRefreshing = false;
                break;
            case MotionEvent.ACTION_DOWN:
                hasdown = true;
                starty = ev.getY();
                lastY = ev.getY();
                beginExpandY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no preceding down to this view sets the anchors from the current
                // point.
                if (!hasdown) {
                    starty = ev.getY();
                    lastY = ev.getY();
                    beginExpandY = ev.getY();
                    hasdown = true;
                }
                LogUtil.i("zjy", "istop:" + isTop());
                // The pull is counted from where the finger was when the layout reached the top.
                // Example: top reached at y 400, finger now at 670, width 1080 gives 270/540 =
                // 0.5, a 60dp header.
                if(isTop() && !isDragRefreshing){
                    beginExpandY = ev.getY();
                    isDragRefreshing = true;
                }
                if(isTop() && ev.getY() - beginExpandY > 0){
                    onUpdateTop((ev.getY() - beginExpandY)/(getWidth() / 2f));
                    // Returning false here skips ScrollView's own scrolling for this move while
                    // the header is pulled.
                    return false;
                }
                if(mListener != null){
                    if(getScrollY() < observerView.getTop()) {
                        mListener.onChange(true, getScrollY()/(float)observerView.getTop());
                    }else {
                        mListener.onChange(false, 1f);
                    }
                }
                break;
        }


        return super.onTouchEvent(ev);
    }




    @Override
    public void computeScroll() {
        super.computeScroll();
        boolean isCom = mScroller.computeScrollOffset();
        if (isCom) {
            if(emptyList){
                scrollTo(0, mScroller.getCurrY());
                invalidate();
                return;
            }
            int cury = mScroller.getCurrY();
            // Scrolling up: once stuck at maxY, the remaining distance and time go to the page's
            // list and this fling ends.
            if (mDirection == DIRECTION_UP) {
                if (isStickied()) {
                    int vy = mScroller.getFinalY() - cury;
                    int dy = calcDuration(mScroller.getDuration(), mScroller.timePassed());
                    smoothScrollBy(getScrollerVelocity(vy, dy), vy, dy);
                    mScroller.abortAnimation();
                    return;
                } else {
                    scrollTo(0, cury);
                    invalidate();
                }
            } else if (mDirection == DIRECTION_DOWN) {
                if (isItemTop()) {
                    int dy = cury - mLastScrollerY;
                   scrollTo(0, getScrollY() + dy);
                   if(mCurY <= minY){
                       mScroller.abortAnimation();
                       return;
                   }
                }
                invalidate();
            }
            mLastScrollerY = cury;
        }
    }

    /**
     * Exact equality works because scrollTo clamps to maxY itself.
     */
    public boolean isStickied() {
        return mCurY == maxY;
    }



    /*
     * 获得Scroller的当前速度
     */
    private int getScrollerVelocity(int vy, int dy) {
        int velocity = 0;
        if (mScroller == null) {
            return velocity;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            velocity = (int) mScroller.getCurrVelocity();
        } else {
            velocity = vy / dy;
        }
        return velocity;
    }

    @Override
    public void fling(int velocityY) {
        // Caps upward speed at the larger of 5000 and mTopViewHeight. Example: header 3000 and
        // velocity 8000 give 5000. ScrollView's own fling is replaced. computeScroll still reads
        // mDirection from the last ACTION_UP.
        int velocity = mTopViewHeight < 5000 ? 5000 : mTopViewHeight;
        if (velocityY > velocity) {
            velocityY = velocity;
        }
        currentVelocity = velocityY;
        hasFling = true;
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, velocity);
        invalidate();
    }




    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        if(!(target instanceof MagScollerRecyclerView || target instanceof MagListView || target instanceof LyWebView)){
            return false;
        }
        if(isTop() && target instanceof MagListView){
            if(((MagListView) target).isTop()){
                return true;
            }
            return false;
        }
        if(isTop() && target instanceof MagScollerRecyclerView){
            if(((MagScollerRecyclerView) target).isTop()){
                return true;
            }
            return false;
        }
        if(isTop() && target instanceof LyWebView){
            if(((LyWebView) target).isTop()){
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View child) {
       // Releasing a nested pull at the top settles the refresh header from the gathered totalDy.
       isDragRefreshing = false;
        if(isTop()){
            onTopUp(totalDy /(getWidth() / 2f));
        }
        totalDy = 0;
        parentHelper.onStopNestedScroll(child);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if(observerView != null){
            int[] win = new int[2];
            int[] screen = new int[2];
            observerView.getLocationInWindow(win);
            observerView.getLocationOnScreen(screen);
            LogUtil.i("zmh2", win[1]+"  " + screen[1]);
            LogUtil.i("zmh", getScrollY()+"  ");

            // hideTop means scrolling up while the header still shows. showTop means pulling down
            // while the target cannot scroll up, or, for the recycler, while its own refresh
            // header is attached.
            boolean hideTop = dy > 0 && getScrollY() < observerView.getTop();
            boolean showTop = false;
            if(target instanceof MagScollerRecyclerView) {
                showTop = dy < 0 && getScrollY() >= 0 && ((MagScollerRecyclerView) target).getRefreshHeader().getHeaderView().getParent() != null;
            }else {
                showTop = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);
            }
            if(mListener != null){
                if(getScrollY() < observerView.getTop()) {
                    mListener.onChange(true, getScrollY()/(float)observerView.getTop());
                }else {
                    mListener.onChange(false, 1f);
                }
            }
            if(hideTop || showTop) {
                if(!isDragRefreshing) {
                    scrollBy(0, dy);
                }
                // The full dy is consumed even when isDragRefreshing skips scrollBy, so the child
                // stays still during a pull.
                consumed[1] = dy;
            }
            LogUtil.i("xzt", "istop"+isTop());
            if(isTop()) {
                // dy is negative when pulling down, so totalDy grows. Example: three moves of −30
                // give 90, and with width 1080 that is 90/540 = 0.167, a 20dp header.
                totalDy -= dy;
                if(totalDy > 0) {
                    onUpdateTop(totalDy /(getWidth() / 2f));
                    isDragRefreshing = true;
                }else {
                    isDragRefreshing = false;
                }
            }
        }
    }


    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Log.e("onNestedFling", "called");
        // The child keeps its own fling.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        Log.e("onNestedPreFling", "called");
        // While scroll is above observerView's top less 72dp and offset, this layout takes the
        // fling and the child gets none. Example at 3× density: top 900 gives a threshold of 684,
        // so a scroll of 500 takes it.
        if( getScrollY() < observerView.getTop() - IUtil.dip2px(getContext(), 48+( 24)) - offset){
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    /**
     * When the fragment from getItem has no view, instantiateItem is asked for the one the pager
     * holds. Each list found is scrolled to its top, and again 900ms later. Any exception is
     * logged and ignored.
     */
    private void itemScrollToTop() {
        try {
            PagerAdapter adapter = mViewPager.getAdapter();
            Fragment fragment;
            if (adapter instanceof FragmentStatePagerAdapter) {
                fragment = FragmentStatePagerAdapter.class.cast(adapter)
                        .getItem(mViewPager.getCurrentItem());
            } else {
                fragment = FragmentPagerAdapter.class.cast(adapter)
                        .getItem(mViewPager.getCurrentItem());
            }
            if (fragment.getView() == null) {
                fragment = (Fragment) adapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
            }
            final MagListView listView = fragment.getView().findViewById(R.id.listview);
            if (listView != null) {
                if (!listView.isTop()) {
                    listView.setSelection(0);
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelection(0);
                        }
                    }, 900L);
                }
            }
            final MagScollerRecyclerView recyclerView = fragment.getView().findViewById(R.id.list);
            if (recyclerView != null) {
                if (!recyclerView.isTop()) {
                    recyclerView.scrollToPosition(0);
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.scrollToPosition(0);
                        }
                    }, 900l);

                }
            }
            final LyWebView lyWebView = fragment.getView().findViewById(R.id.webview);
            if (lyWebView != null) {
                if (!lyWebView.isTop()) {
                    lyWebView.scrollTo(0, 0);
                    lyWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lyWebView.scrollTo(0, 0);
                        }
                    }, 900l);
                }
            }
        }catch (Exception e){
            LogUtil.i("zmh", "jfafjkfejk");
        }
    }




    /**
     * Checks the list, then the recycler, then the web view, and returns the first found. It
     * returns false when none exists or the lookup throws, which keeps a downward fling from
     * moving this layout.
     */
    private boolean isItemTop() {
        try {
            PagerAdapter adapter = mViewPager.getAdapter();
            Fragment fragment;
            if (adapter instanceof FragmentStatePagerAdapter) {
                fragment = FragmentStatePagerAdapter.class.cast(adapter)
                        .getItem(mViewPager.getCurrentItem());
            } else {
                fragment = FragmentPagerAdapter.class.cast(adapter)
                        .getItem(mViewPager.getCurrentItem());
            }
            if (fragment.getView() == null) {
                fragment = (Fragment) adapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
            }
            final MagListView listView =  fragment.getView().findViewById(R.id.listview);
            if (listView != null) {
                return listView.isTop();
            }
            final MagScollerRecyclerView recyclerView =  fragment.getView().findViewById(R.id.list);
            if (recyclerView != null) {
                return recyclerView.isTop();
            }
            final LyWebView webView =  fragment.getView().findViewById(R.id.webview);
            if (webView != null) {
                return webView.isTop();
            }
        } catch (Exception e) {
            LogUtil.i("zmh", "jfafjkfejk");
        }
        return false;
    }

    /**
     * Same lookup and order as isItemTop; null when nothing is found or the lookup throws.
     */
    private View getItemView() {
        try {
            PagerAdapter adapter = mViewPager.getAdapter();
            Fragment fragment;
            if (adapter instanceof FragmentStatePagerAdapter) {
                fragment = FragmentStatePagerAdapter.class.cast(adapter)
                        .getItem(mViewPager.getCurrentItem());
            } else {
                fragment = FragmentPagerAdapter.class.cast(adapter)
                        .getItem(mViewPager.getCurrentItem());
            }
            if (fragment.getView() == null) {
                fragment = (Fragment) adapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
            }
            final MagListView listView =  fragment.getView().findViewById(R.id.listview);
            if (listView != null) {
                return listView ;
            }
            final MagScollerRecyclerView recyclerView =  fragment.getView().findViewById(R.id.list);
            if (recyclerView != null) {
                return recyclerView;
            }
            final LyWebView webView =  fragment.getView().findViewById(R.id.webview);
            if (webView != null) {
                return webView;
            }
        } catch (Exception e) {
            LogUtil.i("zmh", "jfafjkfejk");
        }
        return null;
    }

    /**
     * 让fragment中的view滚动一定的速度
     *
     * @param velocity 速度
     * @param vy 总滚动值
     * @param dy 时间，单位毫秒
     */
    public void smoothScrollBy(int velocity, int vy, int dy) {
        // A fling from fling() replaces the given velocity once.
        if (hasFling) {
            velocity = currentVelocity;
            hasFling = false;
        }
        View child = getItemView();
        // On API 21 and later an AbsListView is flung; before that it scrolls the distance over
        // the time. The other view types are flung, and a null child does nothing.
        if (child instanceof AbsListView) {
            AbsListView absListView = (AbsListView) child;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(velocity);
            } else {
                absListView.smoothScrollBy(vy, dy);
            }
        } else if (child instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) child;
            scrollView.fling(velocity);
        } else if(child instanceof RecyclerView) {
            ((RecyclerView) child).fling(0, velocity);
        }else if (child instanceof WebView){
            WebView webView = (WebView) child;
            webView.flingScroll(0, velocity);
        }
    }



    private int calcDuration(int duration, int timePassed) {
        // Milliseconds left in the scroller's run.
        return duration - timePassed;
    }


    /**
     * Acts only when a listener is set.
     */
    public void autoRefresh(){
        if(refreshListener != null) {
            if(!isTop()){
                scrollTo(0, 0);
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    itemScrollToTop();
                }
            }, 200l);
            topBox.findViewById(R.id.array).setVisibility(VISIBLE);
            ((ImageView)topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
            ((AnimationDrawable)((ImageView)topBox.findViewById(R.id.array)).getDrawable()).start();
            // The header animates from 0 to 60dp over 300ms, while onRefresh fires at once rather
            // than after the animation.
            int f = IUtil.dip2px(getContext(), 60);
            ((TextView)topBox.findViewById(R.id.tips)).setText("加载中...");
            ObjectAnimator animator = ObjectAnimator.ofInt(new Object(){
                public int height;
                public int getHeight(){
                    return height;
                }
                public void setHeight(int height){
                    ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
                    layoutParams.height = height;
                    topBox.setLayoutParams(layoutParams);
                    this.height = height;
                }
            }, "height", new int[]{0, f});
            animator.setDuration(300);
            animator.start();
            isLoading = true;
            refreshListener.onRefresh();
        }
    }

    /**
     * Must be set before touches and nested scrolls arrive, as several paths read it.
     */
    public void setObserverView(View observerView) {
        this.observerView = observerView;
    }

    ViewGroup headV;

    /**
     * Called from onTopUp on a full pull and from autoRefresh. The refresh is ended with
     * onTopBack(true, text).
     */
    public interface RefreshListener{
        void onRefresh();
    }

    RefreshListener refreshListener;

    public void setOnRefreshListener(RefreshListener refreshListener2){
        refreshListener = refreshListener2;
    }

    public  void setTabSize(int size){
        // A count of zero turns on the plain ScrollView handling.
        emptyList = size == 0;
    }

    public void setScrollStatedChangeListener(ScrollStatedChange mListener2){
        this.mListener = mListener2;
    }

    public void setScrollViewListener(RefreshScollStickyNavLayout.ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
