/*
 * Vertical container that puts a pull-to-refresh header above its children and scrolls itself
 * until the observer view sits 72dp below its top. Child nested scrolls are pre-consumed to move
 * this layout within that range. At scroll 0 a downward pull accumulates in totalDy and grows the
 * header through onUpdateTop. When scrolling stops, onTopUp either starts loading or retracts the
 * header, and onTopBack(true, ...) ends loading. Direct touches follow the same header and scroll
 * path in onTouchEvent.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;

public class RefreshStickyNavLayout extends LinearLayout implements NestedScrollingParent {
    /**
     * Upper bound passed to fling(); it is recomputed on every measure from the top view's height.
     */
    private int mTopViewHeight;
    private View mTop,mNav;
    private ViewPager mViewPager;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private float mLastY;
    private boolean mDragging;
    private int mMaximumVelocity, mMinimumVelocity;

    private NestedScrollingParentHelper parentHelper;
    public RefreshStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        parentHelper =  new NestedScrollingParentHelper(this);
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

        // The refresh header is inflated and inserted as the first child, ahead of the children
        // declared in XML.
        headV = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_refresh_head,null);
        topBox = (ViewGroup) headV.findViewById(R.id.box);
        // Progress 0 sets the header box height to 0, so the header starts collapsed.
        onUpdateTop(0);
        addView(headV,0);
        // Setting a click listener makes the view clickable, so super.onTouchEvent returns true
        // for ACTION_DOWN and this layout keeps receiving the rest of the gesture.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("zmh","onclick");
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Sizes the header from pull progress: the height is 120dp times progress, capped at 120dp.
     * The arrow rotates by 1.2 times progress, so it reaches 360 degrees and the tip switches to
     * the release text from about 0.83. For example, 0.5 gives 60dp and 216 degrees. The method
     * also shows the arrow in place of the progress bar.
     */
    public void onUpdateTop(float progress){
        if(progress > 1){
            progress = 1;
        }
        float hp =  IUtil.dip2px(getContext(),60)  * progress * 2;
        ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        layoutParams.height = (int) hp;
        topBox.setLayoutParams(layoutParams);
        ImageView array = (ImageView) topBox.findViewById(R.id.array);
        array.setVisibility(VISIBLE);
        array.setImageResource(R.drawable.refresh_pulldown_icon);
        topBox.findViewById(R.id.progressBar).setVisibility(GONE);
        progress = progress * 1.2f;
        if(progress > 1)
            progress = 1;
        ViewHelper.setRotation(array,360f * progress);
        ((TextView)topBox.findViewById(R.id.tips)).setText(progress >= 1? "松开加载":"下拉刷新");
    }

    /**
     * Runs when a pull ends, using the same 1.2 factor as onUpdateTop. A raw progress of about
     * 0.83 or more pins the header at 60dp, shows the progress bar and sets isLoading. Below that,
     * and only when not already loading, the header retracts with the cancel tip. The method
     * always returns true.
     */
    public boolean onTopUp(float progress){
        progress = 1.2f * progress;
        if(progress >= 1){
            topBox.findViewById(R.id.array).setVisibility(GONE);
            topBox.findViewById(R.id.progressBar).setVisibility(VISIBLE);

            float hp =  IUtil.dip2px(getContext(),60);
            ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
            layoutParams.height = (int) hp;
            topBox.setLayoutParams(layoutParams);

            ((TextView)topBox.findViewById(R.id.tips)).setText("加载中...");
            isLoading = true;
            return true;
        }else if(!isLoading) {
            onTopBack(false,"取消刷新");
        }
        return true;
    }
    /**
     * Retracts the header box to height 0 over 300 ms while tips is shown. Passing true also
     * restores the arrow and clears isLoading, which ends a load. Passing false leaves the loading
     * indicators as they are.
     */
    public void onTopBack(boolean isHaveMsg,String tips) {
        ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        if(isHaveMsg){
            ImageView array = (ImageView) topBox.findViewById(R.id.array);
            array.setVisibility(VISIBLE);
            topBox.findViewById(R.id.progressBar).setVisibility(GONE);
            array.setImageResource(R.drawable.refresh_pulldown_icon);
            ViewHelper.setRotation(array,0);
            isLoading = false;
        }

        ((TextView)topBox.findViewById(R.id.tips)).setText(tips);

        // ObjectAnimator drives the property named "height" through this holder's public getHeight
        // and setHeight, and each setHeight writes the value into topBox's layout params.
        ObjectAnimator.ofInt(new Object() {
            public int height;
            public int getHeight(){
                return height;
            }

            public void setHeight(int m){
                ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
                layoutParams.height = m;
                topBox.setLayoutParams(layoutParams);
                height = m;
            }
        },"height",new int[]{layoutParams.height,0}).setDuration(300).start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All three ids must exist among the inflated children, because onMeasure uses these views
        // without null checks.
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN is never intercepted, so children still receive it; only its Y is kept to
        // measure later moves.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            interceptStartY = (int) ev.getY();
            return false;
        }
        //手指在观察视图上方且移动超过10像素时，拦截事件
        if(ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() <= observerView.getTop() - getScrollY() &&  Math.abs((int)ev.getY() - interceptStartY) > 10){
            return true;
        }
        LogUtil.i("zmh",ev.getAction() +"  :type");
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The fling range is the top view's height minus 48dp, and minus another 24dp on KitKat
        // and later.
        mTopViewHeight = mTop.getMeasuredHeight()
                -  IUtil.dip2px(getContext(),48)
                - IUtil.dip2px(getContext(),Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT? 0:24);
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        LogUtil.i("zmhtt",getMeasuredHeight()+"size");
        // The pager gets the layout's height minus the nav view's height and the same 48dp and
        // 24dp offsets.
        params.height = getMeasuredHeight() - mNav.getMeasuredHeight()
                -  IUtil.dip2px(getContext(),48)
                -  IUtil.dip2px(getContext(),Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT? 0:24);

        mViewPager.setLayoutParams(params);
    }

    View observerView;
    View refreshView;
    @Override
    public void scrollTo(int x, int y) {
        // Every scroll passes through here, including scrollBy and the fling frames from
        // computeScroll, so this one place keeps y at 0 or above and, with an observer view, at
        // most its top minus 72dp. For example, a top of 600px with 72dp as 216px stops y at 384.
        if (y < 0) {
            y = 0;
        }
        if (null!=observerView){
            if (y > (observerView.getTop()- IUtil.dip2px(getContext(),72))) {
                y = observerView.getTop()-  IUtil.dip2px(getContext(),72);
            }

            int[] location = new int[2];
            int[] location2 = new int[2];
            observerView.getLocationInWindow(location);
            observerView.getLocationOnScreen(location2);
            LogUtil.i("zmh2" , location[1]+"  "+location2[1]);
        }

        super.scrollTo(x, y);
    }

    public boolean isTop(){
        return getScrollY() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public float starty = 0;
    public float lastY =0; //滚动时手指的位置
    public float beginExpandY=0;//快展开的时候手指的位置
    public boolean hasdown = false;



    public boolean isLoading = false;
    /**
     * Handles touches that reach this view directly. At scroll 0 a downward drag grows the header,
     * with progress equal to drag distance over half the width. Any other move scrolls the layout
     * by the finger's movement. Releasing passes the same progress to onTopUp.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.i("zmh","touch");
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN :
                hasdown = true;
                starty = event.getY();
                lastY = event.getY();
                beginExpandY = event.getY();
                break;
            case MotionEvent.ACTION_UP :
                hasdown = false;
                LogUtil.i("zmh","action_up");
                onTopUp((event.getY() - beginExpandY) / (getWidth() / 2.0f));

                break;
            case MotionEvent.ACTION_MOVE: {
                // Because onInterceptTouchEvent lets ACTION_DOWN go to the children, a gesture
                // taken over later reaches this view first as a MOVE, so the start positions are
                // seeded from that event.
                if(!hasdown){
                    starty = event.getY();
                    lastY = event.getY();
                    beginExpandY = event.getY();
                    hasdown =true;
                }

                if (isTop() && event.getY() - beginExpandY > 0){
                    onUpdateTop((event.getY() - beginExpandY) / (getWidth() / 2.0f));

                }else {
                    // The finger delta is negated: moving down 30px gives a distance of -30, which
                    // scrolls back toward 0.
                    int distance = -(int) (event.getY() - lastY);
                    LogUtil.i("zmh","distance: "+distance + " currentY :" + event.getY() + "  lastY:" + lastY);
                    scrollBy(0,distance);
                    lastY = event.getY();
                    // Resetting beginExpandY on every scroll step makes a later header pull count
                    // only from the point where scrolling reached the top.
                    beginExpandY = event.getY();
                }
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    float totalDy = 0;
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // Each frame of a running fling applies the scroller's position through scrollTo,
            // which clamps it, then invalidates to get the next frame.
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    public void fling(int velocityY) {
        // The fling is bounded between 0 and mTopViewHeight.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight);
        invalidate();
    }

    /**
     * Accepts every nested scroll on any axis, so all child scrolls pass through
     * onNestedPreScroll.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        LogUtil.i("zmhpp","onSTARTsCORLL");
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child,target,axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        LogUtil.i("zmh","onstop");
        isExpand = false;
        // Nested pull progress divides by a quarter of the width, half the divisor used for direct
        // touches. For example, a 1080px wide view needs a totalDy of about 225 to start loading.
        onTopUp(totalDy / (getWidth() / 4.0f));
        totalDy = 0;
        parentHelper.onStopNestedScroll(target);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) { }

    boolean isExpand =false;
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {

        if(null!=observerView){
            int[] location = new int[2];
            int[] location2 = new int[2];
            observerView.getLocationInWindow(location);
            observerView.getLocationOnScreen(location2);
            LogUtil.i("zmh2" , location[1]+"  "+location2[1]);


            LogUtil.i("zmh",getScrollY()+"  ");
            // hiddenTop means the child is scrolling its content up and this layout has not
            // reached its limit. showTop means the child scrolls down but is already at its own
            // top, so this layout comes back down.
            boolean hiddenTop = dy > 0 && getScrollY() < (observerView.getTop()- IUtil.dip2px(getContext(),72));
            boolean showTop = dy < 0 && getScrollY() >= 0&& !ViewCompat.canScrollVertically(
                    target, -1);

            if(null!=mListener){
                // The listener gets the fraction of the range already scrolled. For example,
                // scrollY 192 with a limit of 384 reports (true, 0.5), and (false, 1) is reported
                // once the limit is reached.
                if(getScrollY()<(observerView.getTop()- IUtil.dip2px(getContext(),72))){
                    mListener.onChange(true,(float) getScrollY() / (observerView.getTop()- IUtil.dip2px(getContext(),72)));
                }else {
                    mListener.onChange(false,1);
                }
            }


            LogUtil.i("zmh","hiddenTop:"+hiddenTop+"  showTop:"+showTop+"  dy:"+dy +"  isExpand:"+isExpand);
            // The whole dy is reported as consumed even when scrollTo clamps it. While isExpand is
            // set, the header pull takes the motion and the layout does not move.
            if (hiddenTop || showTop) {
                if(!isExpand)
                    scrollBy(0, dy);
                consumed[1] = dy;

            }
            LogUtil.i("zmhtt","dy:"+dy);
            // At scroll 0 each step adds half of the negated dy to totalDy, so pulling down grows
            // it and pushing up shrinks it. Integer division drops odd remainders; for example, dy
            // -5 adds 2.
            if(isTop()){
                isExpand = true;
                totalDy += -(dy/2);
                onUpdateTop(totalDy / (getWidth() / 4.0f));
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
        // While below the limit, this layout claims the fling and scrolls itself; past the limit,
        // the child flings. observerView must be set before a fling reaches this method.
        if (getScrollY() < observerView.getTop()- IUtil.dip2px(getContext(),72)) {
            fling((int) velocityY);
            return true;
        } else {
            return false;
        }

    }




    /**
     * Receives scroll progress on each nested pre-scroll while an observer view is set; it may be
     * null.
     */
    private ScrollStatedChange mListener;
    public void setScrollStatedChangeListener(ScrollStatedChange listener) {
        mListener = listener;
    }


    /**
     * Its top minus 72dp is the furthest this layout scrolls. With no observer view set, scrollTo
     * only clamps at 0 and onNestedPreScroll does nothing.
     */
    public void setObserverView(View v){
        observerView = v;
    }

    public void setRefresView(View v){
        refreshView = v;
    }

    /**
     * headV is the inflated refresh header, and topBox is the box inside it whose height every
     * header method changes.
     */
    ViewGroup headV,topBox;
    int interceptStartY = 0;

    public  interface ScrollStatedChange {
        void onChange(boolean isExpand,float progress);
    }
}
