/*
 * Shows a two-column staggered feed of short-video items loaded page by page from a server
 * endpoint, with an optional floating ad. The endpoint depends on whether a channel id argument is
 * present. onActivityCreated sets the request parameters on the adapter and routes pull-to-refresh
 * to refresh() and load-more to next(). A load-success callback keeps the page-1 "totalList"; the
 * page listener later turns it into a content_id parameter for further pages. When "_page" is
 * given, scroll-state changes drive switchIn and switchOut. Four boolean fields, shared between
 * the scroll listener and the animation callbacks, ensure only one slide animation runs at a time.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

@FragmentSchemeName("infoWaterfallList")
public class InforStaggeredFragment extends TabFragment {
    MagScollerRecyclerView mRecyclerView = null;
    DataPageRecycleAdapter recycleAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size threshold: a page with fewer items than this marks the list as exhausted, and the
     * same value is passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Set only from a page-1 result and read by FilterUtil when later pages are requested, so it
     * stays null until the first page has loaded.
     */
    private JSONArray totalArray;
    FrescoImageView floatAdV;
    /**
     * True only while the slide-in animation runs; switchIn and switchOut both refuse to start
     * while it or isSwitchOuting is set.
     */
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    /**
     * Whether the ad rests in its shown position; starts true because the view begins
     * untranslated.
     */
    boolean isSwitchShow = true;
    /**
     * Latest scroll state from the listener, read when an animation ends so the ad follows
     * scrolling that changed mid-animation.
     */
    boolean isScrolling = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.infor_with_ad_staggered, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        String channelId = getArguments().getString("channel_id");
        // A null or empty channel_id selects the v3 info endpoint, otherwise the v2 channel
        // endpoint; every row is built as a ShortVideoViewHolder whatever its viewType.
        recycleAdapter = new DataPageRecycleAdapter(getActivity(), TextUtils.isEmpty(channelId) ? "https://app.news-portal.example/mag/info/v3/info/infoListByCatId" : "https://app.news-portal.example/mag/info/v2/channel/infoListByCatId") {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoViewHolder(parent.getContext());
            }
        };
        // uniqid and tab are sent together, and only when uniqid is non-empty.
        if (!TextUtils.isEmpty(getArguments().getString("uniqid"))) {
            recycleAdapter.param("uniqid", getArguments().getString("uniqid"));
            recycleAdapter.param("tab", getArguments().getString("position"));
        }
        recycleAdapter.param("cat_id", getArguments().getString("cat_id"));
        recycleAdapter.param("waterfall", "1");
        if (!TextUtils.isEmpty(channelId)) {
            recycleAdapter.param("channel_id", channelId);
        }
        // Starts at 1 and is changed to -1 by the success callback after the first result that did
        // not come from cache, so only the initial requests carry 1.
        recycleAdapter.param("is_app_first", 1);
        recycleAdapter.cache();
        recycleAdapter.refresh();
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if (page == 1) {
                    totalArray = (JSONArray) task.getResult().get("totalList");
                }
                if (!task.getResult().isCache()) {
                    recycleAdapter.param("is_app_first", -1);
                }
                // For example, a page of 7 items (< 10) sets no-more and stops load-more; a full
                // page of 10 re-enables it.
                if (task.getResult().getList().size() < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.setNoMore(false);
                }
                // The fragment title comes from the response's "cat_name", together with the page
                // number.
                setFragmentTitle(page, SafeJsonUtil.getString(task.getResult().json(), "cat_name"));
            }
        });
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to close
        // gaps after scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override

            public void onLoadMore() {
                recycleAdapter.next();

            }

        });
        // Runs with the page about to be requested: later pages send ids computed from that page
        // number and the page-1 totalArray, while page 1 clears content_id so a refresh carries no
        // ids from the previous run.
        recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                if (page > 1){
                    String filterVideoIds= FilterUtil.filterVideoIds(page,totalArray);
                    recycleAdapter.param("content_id", filterVideoIds);
                } else {
                    recycleAdapter.param("content_id", "");
                }
            }
        });

        if (!TextUtils.isEmpty(getArguments().getString("_page"))) {
            floatAdV = getView().findViewById(R.id.float_ad);
            loadAd();
            //首页为短视频流的悬浮广告下沿滚动列表出现
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Idle brings the ad back and any other state moves it out; isScrolling is
                    // updated after the call, and the animation-end handlers read it later.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        switchIn();
                        isScrolling = false;
                    } else {
                        switchOut();
                        isScrolling = true;
                    }
                }
            });
        }
    }

    /**
     * Does nothing when the ad is already shown, an animation is running, or the fragment is
     * detached. The value runs from -50dp to 0 in 300 ms and the update sets translationX to
     * -value*3, so the ad moves from 150dp right of its place back to 0.
     */
    public void switchIn() {
        if (isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        }
        if (isDetached()) {
            return;
        }
        isSwitchining = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0);
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = true;
                isSwitchining = false;
                // If scrolling resumed during the slide-in, the ad slides straight back out, so
                // its final position matches the current scroll state.
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -(float) animation.getAnimatedValue() * 3);
            }
        });
    }


    /**
     * Mirror of switchIn: the value goes 0 to -50dp, giving a translationX of 0 to 150dp, which
     * pushes the ad sideways off its place. It is skipped when the ad is already hidden or an
     * animation is running.
     */
    public void switchOut() {
        if (!isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        }
        if (isDetached()) {
            return;
        }
        isSwitchOuting = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -IUtil.dip2px(getActivity(), 50));
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = false;
                isSwitchOuting = false;
                // If scrolling stopped during the slide-out, the ad returns at once.
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -(float) animation.getAnimatedValue() * 3);
            }
        });
    }

    /**
     * Requests the "index_floating" ad from ConfigService and shows the first picture of the first
     * ad; tapping it opens that ad's link through UrlScheme. An empty or null list leaves the view
     * untouched, and any exception while reading the picture is swallowed.
     */
    public void loadAd() {
        ConfigService configService = Ioc.get(ConfigService.class);
        configService.loadAd("index_floating", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> ad) {
                if (ad != null && ad.size() > 0) {
                    try {
                        PicAd picAd = ad.get(0);
                        Pic pic = picAd.getPics().get(0);
                        floatAdV.loadView(pic.getUrl(), R.color.transparent);
                        floatAdV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlScheme.toUrl(getActivity(), picAd.getLink());
                            }
                        });
                    } catch (Exception e) {
                    }

                }
            }
        });

    }

    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }

    /**
     * At the top of the list a pull refresh is forced; otherwise the list only scrolls back to the
     * top without reloading. The null check covers calls made before onActivityCreated has run.
     */
    @Override
    public void refresh() {
        if (mRecyclerView != null) {
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
