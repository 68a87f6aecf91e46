/*
 * A ListView with a pull-to-refresh header and a pull-up load-more footer that drive a
 * DataPageAdapter. initView adds two headers: the refresh header, whose topBox is resized during a
 * pull, and a box for caller views. The first setAdapter call adds the footer and its footBox. The
 * percentage hooks resize those boxes and set tip text, while the release hooks either collapse
 * them or start the loading animation and call refresh() or next(); onLoadSuccess then collapses
 * the header and resets the footer. Scroll listeners are collected in a list and fanned out by one
 * listener installed in the constructor, and nested scrolling goes through a
 * NestedScrollingChildHelper.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class MagListView extends ScrollListView implements DataPage.OnLoadSuccessCallBack, NestedScrollingChild {

    /**
     * Set only when setAdapter receives a DataPageAdapter and null otherwise, which is why every
     * refresh() and next() call checks it first.
     */
    DataPageAdapter adapter;

    /**
     * Refresh header inflated in initView; isRefreshAble(false) removes it from the list, and
     * addHeader inserts views at its index 0.
     */
    ViewGroup headV;
    /**
     * Box whose height tracks the pull: 0 when collapsed, dip2px(60) while refreshing, and up to
     * twice that at a full pull.
     */
    ViewGroup topBox;
    /**
     * Box inside the second header that holds the views added by addHeaderFromBottom and is
     * returned by getHeadView.
     */
    ViewGroup condtentBox;

    /**
     * Load-more box inside footV; both stay null until the first setAdapter call creates them, so
     * anything that uses footBox needs setAdapter to have run.
     */
    ViewGroup footBox;
    View footV;
    NestedScrollView nestedScrollView;
    boolean cacheBack = false;
    private boolean firstLoaded = false;

    public void setCacheBack(boolean cacheBack) {
        this.cacheBack = cacheBack;
    }

    /**
     * Y of the last touch event handled, used to turn each move into a delta for the nested
     * pre-scroll.
     */
    private int mLastMotionY;

    /**
     * Output arrays that dispatchNestedPreScroll fills with the parent's consumed distance and
     * this view's window offset.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    /**
     * Reset to 0 on each down and on a first move that arrives without a down.
     */
    private int mNestedYOffset = 0;
    private NestedScrollingChildHelper mScrollingChildHelper;

    /**
     * True once a gesture has started a nested scroll, so startNestedScroll runs once per gesture;
     * cleared on up and on cancel.
     */
    boolean hasDown;

    boolean pullToVibrat = false;

    Context mContext;

    private Vibrator mVibrator;

    public MagListView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        // In the layout editor the constructor stops here, leaving the vibrator, the helper and
        // the headers unset.
        if (isInEditMode()) {
            return;
        }
        this.mContext = mContext;
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Must be created before setNestedScrollingEnabled on the next line, because that method
        // delegates to this helper.
        mScrollingChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);//支持嵌套滚动
        initView();

        // Calls super directly because this class's setOnScrollListener only appends to
        // onScrollListeners. This single listener forwards each event to every listener in that
        // list, in the order they were added. The list already exists here, because field
        // initializers run before the constructor body.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (OnScrollListener listener : onScrollListeners) {
                    listener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for (OnScrollListener listener : onScrollListeners) {
                    listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }


    /**
     * When false, onUpdateTop does nothing; it is set through isRefreshAble.
     */
    boolean canRefresh = true;

    /**
     * The refresh header is added before the content header box, so caller views in the box sit
     * below the refresh area.
     */
    public void initView() {
        headV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head, null);
        topBox = (ViewGroup) headV.findViewById(R.id.box);

        ViewGroup headBox = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_default_head_box, null);

        condtentBox = (ViewGroup) headBox.findViewById(R.id.box);

        addHeaderView(headV);
        addHeaderView(headBox);

        imageScrollNoLoad();
    }

    /**
     * When false, dispatchTouchEvent swallows every move so the list cannot be dragged, while down
     * and up events still pass through.
     */
    private boolean mIsScroll = true;

    public void setScrollEnable(boolean scroll) {
        this.mIsScroll = scroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int maskedAction = ev.getActionMasked() & MotionEvent.ACTION_MASK;
        if (maskedAction == MotionEvent.ACTION_MOVE && !mIsScroll) {
            // Returning true marks the move as handled, so neither the list nor its children see
            // it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // From Lollipop on, the platform list handles the event itself, so the manual
        // nested-scroll dispatch below runs only on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return super.onTouchEvent(ev);
        }
        MotionEvent vtev = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedYOffset = 0;
        }
        vtev.offsetLocation(0, mNestedYOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mNestedYOffset = 0;
                hasDown = true;
                final int eventY = (int) ev.getY();
                mLastMotionY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down, for example after a child consumed the down, only
                // records its Y and starts the nested scroll. It is reported as handled without
                // scrolling.
                if (!hasDown) {
                    hasDown = true;
                    final int y = (int) ev.getY();
                    mLastMotionY = y;
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                    mNestedYOffset = 0;
                    return true;
                } else {
                    final int y = (int) ev.getY();
                    final int deltaY;

                    // A positive delta means the finger moved up. mLastMotionY is updated on each
                    // move, so this is the distance since the previous event.
                    deltaY = mLastMotionY - y;
                    mLastMotionY = y;

                    // If the parent consumes the delta, the list skips this move. Example: a
                    // previous Y of 500 and a current Y of 470 give a deltaY of 30, which is
                    // offered to the parent before the list scrolls.
                    if (ViewCompat.dispatchNestedPreScroll(this, 0, deltaY, mScrollConsumed, mScrollOffset)) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel both end the nested scroll and clear hasDown, so the next gesture
                // starts a new one.
                hasDown = false;
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
                hasDown = false;
                stopNestedScroll();
                break;
        }
        // Every path that did not return above passes the original event to the list's own
        // handling.
        return super.onTouchEvent(ev);
    }

    /**
     * Passing false removes the refresh header for good; passing true afterwards only sets the
     * flag and does not add headV back.
     */
    public void isRefreshAble(boolean canRefresh) {
        if (!canRefresh) {
            removeHeaderView(headV);
        }
        this.canRefresh = canRefresh;
    }

    /**
     * footBox is null until setAdapter runs, so call this only after setAdapter.
     */
    public void hideTopBottom() {
        topBox.setVisibility(View.INVISIBLE);
        footBox.setVisibility(View.INVISIBLE);
    }

    /**
     * Inserts at index 0 of headV, so each added view goes before the existing children of headV.
     */
    public void addHeader(View view) {
        headV.addView(view, 0);
    }

    public void addHeaderFromBottom(View view) {
        condtentBox.addView(view);
    }


    /**
     * Returns the content box, not headV; getHead returns the refresh header.
     */
    public ViewGroup getHeadView() {
        return condtentBox;
    }

    public View getHead() {
        return headV;
    }

    public DataPageAdapter getPageAdapter() {
        return adapter;
    }

    /**
     * 滚动进入加载
     */
    public void setAutoLoad() {
        // Registers through the overridden setOnScrollListener, so this listener joins the
        // listener list. When the last row is visible and there are more than 10 rows counting
        // headers and footer, it calls onBottomUp(1f) once. isbottomAnim then blocks further calls
        // until onLoadSuccess clears it. Example: a first visible row of 5 plus 6 visible rows
        // reaches a total of 11, so loading starts if hasMore() is true.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 10) {
                    // 第一个可见条目 + 当前可见的条目 >= 总条目+headerView +footView(有或者没有)
                    if (getPageAdapter() != null && getPageAdapter().hasMore()) {
                        if (!isbottomAnim) {
                            onBottomUp(1f);
                        }
                        isbottomAnim = true;
                    }
                }
            }
        });
    }


    /**
     * 添加监听器
     */
    List<OnScrollListener> onScrollListeners = new ArrayList<>();

    /**
     * Appends instead of replacing, so every call adds one more listener and none can be removed.
     * A null argument would be stored and would throw when the next scroll event is forwarded.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListeners.add(listener);

    }

    public View getFootV() {
        return footV;
    }


    /**
     * Set by the auto-load listener after it starts a page load, and cleared at the start of
     * onLoadSuccess.
     */
    boolean isbottomAnim = false;

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is inflated and added only on the first call, before super.setAdapter,
        // because older ListView versions accept addFooterView only before an adapter is set. The
        // two update calls then set the header and, unless isTop() holds, the footer to height 0.
        if (footV == null) {
            footV = LayoutInflater.from(mContext).inflate(R.layout.list_more_view, null);
            footBox = (ViewGroup) footV.findViewById(R.id.box);
            addFooterView(footV);
            onUpdateTop(0);
            onUpdateBottom(0);
        }
        // A plain ListAdapter leaves any earlier DataPageAdapter in this.adapter. A
        // DataPageAdapter gets this view registered, so its loads reach onLoadSuccess.
        if (adapter instanceof DataPageAdapter) {
            this.adapter = ((DataPageAdapter) adapter);
            this.adapter.addOnLoadSuccessCallBack(this);
        }
        super.setAdapter(adapter);
    }

    public void hideMoreView() {
        // INVISIBLE keeps the footer's space, while hideTopView uses GONE and frees the header's
        // space.
        if (footBox != null) {
            footBox.setVisibility(View.INVISIBLE);
        }
    }

    public void hideTopView() {
        if (topBox != null) {
            topBox.setVisibility(View.GONE);
        }
    }


    /**
     * With isRefresh true, the loading animation is stopped, the progress bar hidden and the arrow
     * restored first. The header then shrinks from its current height to 0 in 300 ms. The animator
     * sets the property by its name, so it needs the public getHeight and setHeight of the
     * anonymous holder, and setHeight writes each value into topBox's layout params.
     */
    public void onTopBack(final boolean isRefresh, String tip) {

        ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        if (isRefresh) {
            ImageView arrayV = (ImageView) topBox.findViewById(R.id.array);
            topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
            if (arrayV.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) arrayV.getDrawable();
                animationDrawable.stop();
            }
            arrayV.setImageResource(R.drawable.pull_down1);
        }
        TextView tipV = (TextView) topBox.findViewById(R.id.tips);
        tipV.setText(tip);

        final int currentH = layoutParams.height;
        ObjectAnimator
                .ofInt(new Object() {
                    public int height;

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
                        layoutParams.height = height;
                        topBox.setLayoutParams(layoutParams);
                        this.height = height;
                    }
                }, "height", currentH, 0)
                .setDuration(300)
                .start();
    }

    /**
     * True only while the header arrow's loading animation runs, that is between onTopUp or
     * autoRefresh and the next onTopBack with isRefresh true.
     */
    private boolean isTopAnim() {
        if (topBox != null) {
            ImageView arrayV = (ImageView) topBox.findViewById(R.id.array);
            if (arrayV.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) arrayV.getDrawable();
                return animationDrawable.isRunning();
            }
        }
        return false;
    }

    /**
     * 更新拉动高度
     *
     * @param percentage
     */
    @Override
    public void onUpdateTop(float percentage) {
        if (!canRefresh) {
            return;
        }
        // Clamped so the header never grows past twice dip2px(60).
        if (percentage > 1) {
            percentage = 1f;
        }
        // Example: if dip2px(60) is 180, a percentage of 0.5 gives a height of 180 and a
        // percentage of 1 gives 360.
        float fHeadH = IUtil.dip2px(getContext(), 60) * percentage * 2;
        ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        layoutParams.height = (int) fHeadH;
        topBox.setLayoutParams(layoutParams);
        ImageView arrayV = (ImageView) topBox.findViewById(R.id.array);
        arrayV.setVisibility(View.VISIBLE);
        arrayV.setImageResource(R.drawable.pull_down1);
        TextView tipV = (TextView) topBox.findViewById(R.id.tips);
        // Past 1/1.2, about 0.83, the tip asks the user to release; 0.9 gives 1.08 and the release
        // text. onTopUp uses the same threshold.
        boolean isPull = percentage * 1.2f >= 1;
        String tip = isPull ? "松开加载" : "下拉刷新";
        tipV.setText(tip);
    }

    @Override
    public void onUpdateBottom(float percentage) {
        if (percentage > 1) {
            percentage = 1f;
        }
        // At the top the footer is left unchanged; this check comes before the footBox null check.
        if (this.isTop()) {
            return;
        }
        float fHeadH = IUtil.dip2px(getContext(), 60) * percentage * 2;

        if (this.footBox != null) {
            ViewGroup.LayoutParams layoutParams = footBox.getLayoutParams();
            TextView tipV = (TextView) footBox.findViewById(R.id.tips);
            tipV.setVisibility(View.VISIBLE);

            final int pullMoreH = IUtil.dip2px(getContext(), 60) * 2;
            // A footer already at the full pulled height of twice dip2px(60) is not resized; only
            // the no-more text is refreshed.
            if (layoutParams.height == pullMoreH) {
                if (getPageAdapter() != null && !getPageAdapter().hasMore()) {
                    tipV.setText(R.string.list_no_more);
                    footBox.findViewById(R.id.array).setVisibility(View.GONE);
                }
                return;
            }

            layoutParams.height = (int) fHeadH;
            footBox.setLayoutParams(layoutParams);


            footBox.findViewById(R.id.array).setVisibility(View.VISIBLE);
            ((ImageView) footBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_down1);

            // With no more pages, the tip shows list_no_more and the arrow is hidden whatever the
            // pull; otherwise the text switches to the release wording at percentage 1.
            if (getPageAdapter() != null && !getPageAdapter().hasMore()) {
                tipV.setText(R.string.list_no_more);
                footBox.findViewById(R.id.array).setVisibility(View.GONE);
                return;
            }
            tipV.setText(percentage >= 1 ? "松开加载更多" : "上拉加载更多");
            tipV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 顶部释放的时候执行
     *
     * @param percentage
     * @return
     */
    @Override
    public boolean onTopUp(float percentage) {
        // Releasing past the same threshold as onUpdateTop keeps the header open at dip2px(60),
        // half the full pull, with the loading animation running until onLoadSuccess collapses it.
        // Without an adapter nothing loads, so the header collapses at once. Both branches return
        // true.
        if (percentage * 1.2f >= 1) {
            ((ImageView) topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) topBox.findViewById(R.id.array)).getDrawable();
            animationDrawable.start();
            float fHeadH = IUtil.dip2px(getContext(), 60);
            ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
            layoutParams.height = (int) fHeadH;
            topBox.setLayoutParams(layoutParams);
            TextView tipV = (TextView) topBox.findViewById(R.id.tips);
            tipV.setText("加载中...");
            if (getPageAdapter() == null) {
                onTopBack(true, "刷新完成");
            } else {

                getPageAdapter().refresh();
            }
            return true;
        } else {
            onTopBack(false, "取消刷新");
            return true;
        }
    }

    /**
     * 底部释放的时候执行
     *
     * @param percentage
     * @return
     */
    @Override
    public boolean onBottomUp(float percentage) {
        // Releasing at 0.8 or more loads the next page. When isTop() holds, the footer is not
        // changed, and next() is skipped while the header's refresh animation runs.
        if (percentage >= 0.8) {
            if (isTop()) {
                if (!isTopAnim()) {
                    if (getPageAdapter() != null && getPageAdapter().hasMore()) {
                        getPageAdapter().next();
                    }
                }
                return true;
            }
            // Otherwise the footer shows the loading animation at dip2px(60) with the tip hidden;
            // with no more pages, onUpdateBottom(0) collapses it instead. A release below 0.8
            // resets the footer and returns false.
            if (this.footBox != null) {
                ((ImageView) this.footBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
                AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) this.footBox.findViewById(R.id.array)).getDrawable();
                animationDrawable.start();
                float fHeadH = IUtil.dip2px(getContext(), 60);
                ViewGroup.LayoutParams layoutParams = this.footBox.getLayoutParams();
                layoutParams.height = (int) fHeadH;
                this.footBox.setLayoutParams(layoutParams);
                TextView tipV = (TextView) this.footBox.findViewById(R.id.tips);
                tipV.setVisibility(View.GONE);
                if (getPageAdapter() != null && getPageAdapter().hasMore()) {
                    getPageAdapter().next();
                } else {
                    onUpdateBottom(0);
                }
            }
            return true;
        } else {
            onUpdateBottom(0);
        }
        return false;
    }



    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Scrolls to the first row, starts the header's loading animation and opens the header
        // from 0 to dip2px(60) in 300 ms. refresh() is called only in onAnimationEnd, so the data
        // load starts once the header is fully open.
        setSelection(0);
        topBox.findViewById(R.id.array).setVisibility(View.VISIBLE);
        topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
        ((ImageView) topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) topBox.findViewById(R.id.array)).getDrawable();
        animationDrawable.start();
        float fHeadH = IUtil.dip2px(getContext(), 60);
        ((TextView) topBox.findViewById(R.id.tips)).setText("正在刷新数据中...");
        ObjectAnimator anim = ObjectAnimator
                .ofInt(new Object() {
                    public int height;

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
                        layoutParams.height = height;
                        topBox.setLayoutParams(layoutParams);
                        this.height = height;
                    }
                }, "height", 0, (int) fHeadH)
                .setDuration(300);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (getPageAdapter() != null) {
                    getPageAdapter().refresh();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void onLoadSuccess(Task task, int loadType) {
        // Cleared first so the auto-load listener can trigger again after any finished load,
        // including a failed one.
        isbottomAnim = false;
        // A null result collapses the header and stops its animation; isbottomAnim is still
        // cleared.
        if (task.getResult() == null) {
            onTopBack(true, "刷新失败");
            return;
        }
        // On failure the header shows the result's own msg(). The footer is reset afterwards in
        // both cases, but not when the result is null.
        if (task.getResult().success()) {
            onTopBack(true, "刷新完成");
        } else {
            onTopBack(true, task.getResult().msg());
        }
        onUpdateBottom(0);
    }

    public void imageScrollNoLoad() {
    }

    /**
     * 设置是否开启嵌套滚动，这将会影响到对外的NestedScrollingChild特性
     *
     * @param enabled 表示是否启用了嵌套滚动
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Every nested-scrolling method delegates to the helper, which remembers the parent found
        // by startNestedScroll. Because View declares the same methods from Lollipop on, the
        // platform list's own touch handling also reaches the helper through these overrides.
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * 判断当前视图的嵌套滚动是否启用
     *
     * @return 启用则返回true，否则返回false
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
