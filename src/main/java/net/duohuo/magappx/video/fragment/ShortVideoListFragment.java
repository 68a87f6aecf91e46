/*
 * Runs a vertical feed of short videos that snaps to whole pages and plays only the page at rest.
 * The first request sends an empty content_id, and later pages are requested when the adapter
 * calls onLoadNextPage with a video id. current is the adapter position now playing. It is shared
 * by play, the praise tap and the pause and resume hooks, which all forward to the adapter's
 * current video view.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.adapter.ShortVideoListAdapter;
import net.duohuo.magappx.video.model.VideoItem;

/**
 * Short videos one per page, played as each page settles. The adapter asks for the next page by the
 * id of the last video; comments open the post.
 */
public class ShortVideoListFragment extends TabFragment implements FragmentLifecycle, ShortVideoListAdapter.LoadListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ShortVideoListAdapter adapter;
    /**
     * Handed to the adapter at creation; new pages reach it only through adapter.addAll.
     */
    private final ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * Set when a request starts, so a repeat of the same id is dropped even while that request is
     * still running.
     */
    private String loadingCid;
    /**
     * Stays -1 until the first play succeeds, and that value is what lets the first loaded page
     * start by itself.
     */
    private int current = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new ShortVideoListAdapter(inflater.getContext(), items);
        adapter.setLoadListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This returns -1 while no page fits fully, and play ignores that value.
                    play(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        load("");
    }

    private void load(final String cid) {
        loadingCid = cid;
        Net net = Net.url(API.Show.showListVideo);
        net.param("content_id", cid);
        net.param("step", 10);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    adapter.addAll(SafeJsonUtil.parseList(result.getList(), VideoItem.class));
                    // Runs only before anything has played, so later pages are appended without
                    // moving playback. The post waits for the new rows' layout. Before layout,
                    // play finds no holder and returns with current still -1, and the next page's
                    // load tries again.
                    if (current < 0) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                play(0);
                            }
                        });
                    }
                }
            }
        });
    }

    private void play(int position) {
        // Settling again on the page that is already playing does not restart it.
        if (position < 0 || position == current) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        current = position;
        // Stop is called while the adapter still holds the previous holder; only after that is the
        // new holder set and started.
        adapter.stopCurVideoView();
        adapter.setCurViewHolder((ShortVideoListAdapter.ViewHolder) holder);
        adapter.startCurVideoView();
    }

    @Override
    public void onLoadNextPage(String cid) {
        // Each page is asked for once, by the id of the video it follows.
        if (cid != null && !cid.equals(loadingCid)) {
            load(cid);
        }
    }

    @Override
    public void onClickComment(String content_id, String username) {
        UrlSchemeProxy.showView(getActivity()).id(content_id).go();
    }

    @Override
    public void onClickCommentDetail(String content_id, String username, String comment_count) {
        UrlSchemeProxy.showView(getActivity()).id(content_id).go();
    }

    @Override
    public void onShare(VideoItem videoItem) {
        UrlSchemeProxy.showView(getActivity()).id(SafeJsonUtil.getString(videoItem.show, "id")).go();
    }

    /**
     * 当前这一页视频的点赞(点过的取消)
     */
    @Override
    public void onClickPraise() {
        // With current at -1, or with its page scrolled off, the holder is null, the instanceof
        // test fails and the tap is ignored.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(current);
        if (holder instanceof ShortVideoListAdapter.ViewHolder) {
            ((ShortVideoListAdapter.ViewHolder) holder).praiseClick(holder.itemView);
        }
    }

    @Override
    public void onClickContent(String content, List<Topic> topicList, int digest, int top, String circleColor) {
    }

    @Override
    public void close() {
        // Inside VideoContainerFragment, which is a TabFragment, the list never finishes the
        // screen itself.
        if (getActivity() != null && !(getParentFragment() instanceof TabFragment)) {
            getActivity().finish();
        }
    }

    @Override
    public void onFragmentPause() {
        adapter.pauseCurVideoView();
    }

    @Override
    public void onFragmentResume() {
        adapter.startCurVideoView();
    }

    @Override
    public void onActivityPause() {
        adapter.pauseCurVideoView();
    }

    @Override
    public void onActivityResume() {
        adapter.startCurVideoView();
    }

    @Override
    public void onActivityDestroy() {
        adapter.stopAll();
    }

    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.pauseCurVideoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is made in onCreateView, so it is null if the fragment is destroyed before its
        // view was created.
        if (adapter != null) {
            adapter.stopAll();
        }
    }
}
