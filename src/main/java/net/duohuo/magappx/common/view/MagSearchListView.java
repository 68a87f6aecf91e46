/*
 * Turns a list into a pull-to-refresh, pull-to-load-more list backed by a DataPageAdapter. A
 * header box (topBox) and a footer box (footBox) are resized by the percent hooks overridden from
 * ScrollListView. onUpdateTop and onUpdateBottom follow the drag, and onTopUp and onBottomUp
 * decide on release whether to call the adapter's refresh() or next(). The adapter's load-success
 * callback then animates the header back through onTopBack and collapses the footer. Scroll events
 * pause Fresco's image pipeline and are forwarded to one optional outside listener.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class MagSearchListView extends ScrollListView {

    ViewGroup footBox;
    ViewGroup topBox;
    boolean cacheBack = false;
    boolean isbottomAnim = false;
    // 加载页面
    DataPageAdapter adapter;

    /**
     * Container inflated as the list header; it holds topBox, and addHeader and
     * addHeaderFromBottom insert extra views into it.
     */
    ViewGroup headV;

    /**
     * When true, the header keeps 58dp above the pull area for the search box, so its resting
     * height is 58dp instead of 0.
     */
    boolean showSearchBox = true;

    boolean pullToVibrat = false;

    Context mContext;

    private Vibrator mVibrator;

    public void setCacheBack(boolean cacheBack) {
        this.cacheBack = cacheBack;
    }

    public MagSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the constructor stops here, so headV and topBox stay null and none
        // of the methods below can run there.
        if (isInEditMode()) {
            return;
        }
        mContext = context;
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        initView();
    }

    /**
     * Runs once from the constructor, before any adapter exists. It inflates the header without a
     * parent, keeps its box as topBox and installs the scroll listener that pauses Fresco.
     */
    public void initView() {
        headV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head_search, null);
        topBox = (ViewGroup) headV.findViewById(R.id.box);
        addHeaderView(headV);
        imageScrollNoLoad();
    }

    /**
     * footBox is only created in setAdapter, so this must not be called before an adapter has been
     * set.
     */
    public void hideTopBottom() {
        topBox.setVisibility(View.INVISIBLE);
        footBox.setVisibility(View.INVISIBLE);
    }

    /**
     * Index 0 places the view above the refresh box inside headV.
     */
    public void addHeader(View view) {
        headV.addView(view, 0);
    }

    public void addHeaderFromBottom(View v) {
        headV.addView(v);
    }

    public ViewGroup getHeadView() {
        return headV;
    }

    public DataPageAdapter getPageAdapter() {
        return adapter;
    }

    /**
     * AbsListView keeps a single OnScrollListener, so this replaces the one from
     * imageScrollNoLoad. After this call Fresco is no longer paused during scrolling, and the
     * listener given to addOnScrollListener is no longer called.
     */
    public void autoLoad() {
        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Fires when the last item is visible and the list reports more than 10 items, so
                // a short list does not load on its own. The value 1f clears onBottomUp's 0.8
                // threshold.
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount && totalItemCount > 10) {
                    if (getPageAdapter() != null && getPageAdapter().hasMore()) {
                        isbottomAnim = true;
                        onBottomUp(1f);
                    }
                }
            }
        });
    }

    /**
     * Each call inflates and adds another footer and points footBox at it. Both boxes start at
     * zero pull height. Only a DataPageAdapter is kept, and the refresh and load-more paths below
     * need one to be set.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        View footV = LayoutInflater.from(mContext).inflate(R.layout.list_more_view, null);
        footBox = (ViewGroup) footV.findViewById(R.id.box);
        addFooterView(footV);
        onUpdateTop(0);
        onUpdateBottom(0);
        super.setAdapter(adapter);
        if (adapter instanceof DataPageAdapter) {
            this.adapter = (DataPageAdapter) adapter;

            // Every load result collapses the header and footer; a failed result shows its message
            // as the tip.
            this.adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                @Override
                public void onLoadSuccess(Task task, int size) {
                    if (task.getResult() != null) {
                        onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                    } else {
                        // Without a result the tip is cleared.
                        onTopBack(true, "");
                    }
                    // Collapsing the footer here also ends the spinner shown by onBottomUp after a
                    // next() page arrives.
                    onUpdateBottom(0);
                }
            });
        }
    }

    /**
     * Animates topBox from its current height back to its resting height over 300ms: 58dp with the
     * search box, 0 without. With onRefresh true the spinner is swapped back to the arrow at 0°.
     * With false, as after a short pull, the icons stay as onUpdateTop left them.
     */
    public void onTopBack(boolean onRefresh, String tips) {
        final ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        if (onRefresh) {
            ImageView pic = (ImageView) topBox.findViewById(R.id.array);
            pic.setVisibility(View.VISIBLE);
            topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
            pic.setImageResource(R.drawable.refresh_pulldown_icon);
            ViewHelper.setRotation(pic, 0);
        }
        ((TextView) topBox.findViewById(R.id.tips)).setText(tips);

        // ObjectAnimator reaches the "height" property through this getHeight/setHeight pair by
        // reflection, so each animated value is written straight into topBox's layout params.
        ObjectAnimator.ofInt(new Object() {
            public int height;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                ViewGroup.LayoutParams lp = topBox.getLayoutParams();
                lp.height = height;
                topBox.setLayoutParams(lp);
                this.height = height;
            }
        }, "height", new int[]{layoutParams.height, showSearchBox ? IUtil.dip2px(getContext(), 58) : 0})
                .setDuration(300).start();

    }

    /**
     * Percent is capped at 1, and the pull area is percent × 120dp, plus 58dp with the search box.
     * At 0.5 that gives 60dp (118dp with the box) and the arrow turns 0.6 × 360 = 216°. The
     * release text appears once percent × 1.2 reaches 1, about 0.834, which is the same point
     * where onTopUp starts a refresh.
     */
    @Override
    public void onUpdateTop(float percent) {
        if (percent > 1f) {
            percent = 1f;
        }

        final ViewGroup.LayoutParams lp = topBox.getLayoutParams();
        lp.height = (int) (percent * 2 * IUtil.dip2px(getContext(), 60));

        if (showSearchBox) {
            lp.height += IUtil.dip2px(getContext(), 58);
        }

        topBox.setLayoutParams(lp);
        ImageView pic = (ImageView) topBox.findViewById(R.id.array);
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.refresh_pulldown_icon);
        topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);

        percent = percent * 1.2f;
        ViewHelper.setRotation(pic, 360 * percent);
        ((TextView) topBox.findViewById(R.id.tips)).setText(percent >= 1f ? "松开加载" : "下拉刷新");
    }

    /**
     * Sizes the footer like the header but without the search offset, so 0.5 gives 60dp. The arrow
     * rotation is capped at 180° and is reached at percent ≈ 0.834 (0.5 gives 108°); the text
     * switches to the release prompt at that same point.
     */
    @Override
    public void onUpdateBottom(float percent) {
        if (percent > 1f) {
            percent = 1f;
        }
        final ViewGroup.LayoutParams lp = footBox.getLayoutParams();
        lp.height = (int) (percent * 2 * IUtil.dip2px(getContext(), 60));   //正常最大高度
        footBox.setLayoutParams(lp);
        footBox.findViewById(R.id.array).setVisibility(View.VISIBLE);
        footBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
        percent = percent * 1.2f;
        if (percent > 1f) {
            percent = 1f;
        }
        ViewHelper.setRotation(footBox.findViewById(R.id.array), 180f * percent);

        ((TextView) footBox.findViewById(R.id.tips)).setText(percent >= 1f ? "松开加载更多" : "上拉加载更多");
    }

    /**
     * A release past percent ≈ 0.834 pins the header at 60dp (118dp with the search box), shows
     * the spinner and calls refresh(). The load callback later runs onTopBack. A shorter pull
     * animates the header back. This needs a DataPageAdapter and always returns true.
     */
    @Override
    public boolean onTopUp(float percent) {

        final ViewGroup.LayoutParams lp = topBox.getLayoutParams();
        if (percent * 1.2f >= 1f) {
            topBox.findViewById(R.id.array).setVisibility(View.GONE);
            topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            lp.height = IUtil.dip2px(getContext(), 60);
            if (showSearchBox) {
                lp.height += IUtil.dip2px(getContext(), 58);
            }
            topBox.setLayoutParams(lp);
            ((TextView) topBox.findViewById(R.id.tips)).setText("加载中...");

            getPageAdapter().refresh();
        } else {
            onTopBack(false, "取消刷新");
        }
        return true;
    }

    /**
     * Loading starts from percent 0.8, with the footer fixed at 60dp and showing a spinner.
     * Without more pages the footer collapses at once; otherwise the load callback collapses it
     * later. Returns true only when the threshold is reached.
     */
    @Override
    public boolean onBottomUp(float percent) {
        if (percent >= 0.8) {
            footBox.findViewById(R.id.array).setVisibility(View.GONE);
            footBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            float h = IUtil.dip2px(getContext(), 60);
            final ViewGroup.LayoutParams lp = footBox.getLayoutParams();
            lp.height = (int) (h);
            footBox.setLayoutParams(lp);

            ((TextView) footBox.findViewById(R.id.tips)).setText("加载更多数据中...");

            if (getPageAdapter().hasMore()) {
                getPageAdapter().next();
            } else {
                onUpdateBottom(0);
            }
            return true;
        }
        onUpdateBottom(0);
        return false;
    }

    /**
     * Starts a refresh without a pull. It jumps to the first row, shows the spinner and grows the
     * header from 0 to 60dp over 300ms, with no search-box offset. refresh() is called only when
     * the animation ends.
     */
    public void autoRefresh() {
        setSelection(0);

        topBox.findViewById(R.id.array).setVisibility(View.GONE);
        topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        int rH = IUtil.dip2px(getContext(), 60);
        ((TextView) topBox.findViewById(R.id.tips)).setText("正在刷新数据中...");
        ObjectAnimator animator = ObjectAnimator.ofInt(new Object() {
                                                           public int height;

                                                           public int getHeight() {
                                                               return height;
                                                           }

                                                           public void setHeight(int height) {
                                                               ViewGroup.LayoutParams lp = topBox.getLayoutParams();
                                                               lp.height = height;
                                                               topBox.setLayoutParams(lp);
                                                               this.height = height;
                                                           }
                                                       },
                "height", new int[]{0, rH}).setDuration(300);
        animator.start();
        // The listener is attached after start(), but it still gets the end callback, because the
        // animation finishes on later frames.
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                getPageAdapter().refresh();
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
    }

    /**
     * The single outside listener fed by imageScrollNoLoad; addOnScrollListener replaces it rather
     * than adding a second one.
     */
    AbsListView.OnScrollListener onScrollListener;


    public void addOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Pauses Fresco's image pipeline while the list is dragged or flung and resumes it at idle.
     * The isPaused checks keep each call from being repeated, and every event is then forwarded to
     * onScrollListener if one is set.
     */
    public void imageScrollNoLoad() {
        setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {

                switch (state) {
                    case SCROLL_STATE_IDLE://滚动结束
                        if (Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().resume();
                        }
                        break;
                    case SCROLL_STATE_FLING://一滑而上
                    case SCROLL_STATE_TOUCH_SCROLL://用户触摸滑动
                        if (!Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().pause();
                        }
                        break;
                }
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(absListView, state);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

}
