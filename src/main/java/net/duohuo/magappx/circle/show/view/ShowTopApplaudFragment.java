/*
 * A tab page that lists short videos for one topic in a two-column staggered grid, loading them
 * page by page. The layout is inflated in onCreateView, and everything else is wired in
 * onActivityCreated, once getView() is available. An IncludeEmptyRecycleAdapter fetches pages with
 * the topic_id argument, and LRecyclerViewAdapter wraps it for the refresh header and loading
 * footer. Pull-to-refresh calls refresh() and load-more calls next(). Each successful page ends
 * the refresh or load state and, if the page is short, stops further loading.
 */
package net.duohuo.magappx.circle.show.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class ShowTopApplaudFragment extends TabFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mag_test_fragment, null);
        return view;
    }

    MagScollerRecyclerView mRecyclerView = null;
    IncludeEmptyRecycleAdapter recycleAdapter;

    LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * The page size assumed by the no-more check: a page shorter than this is treated as the last
     * one.
     */
    private static final int REQUEST_COUNT = 10;

    private JSONArray componentArray;
    private JSONObject circleInfomation;
    private JSONObject circleIndexConfig;
    private JSONObject activeUser;
    private JSONObject circleTopForum;
    private JSONObject params;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        // Each row, whatever its view type, is built as a ShortVideoViewHolder.
        recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(), "https://app.magapp.example/mag/circle/v1/Show/contentTopicApplaud") {
            @Override
            public MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                ShortVideoViewHolder shortVideoViewHolder = new ShortVideoViewHolder(parent.getContext());
                return shortVideoViewHolder;
            }
        };
        // getArguments() must be set and hold a "topic_id" string; a missing bundle fails here.
        recycleAdapter.param("topic_id", getArguments().getString("topic_id"));
        recycleAdapter.setEmptyResId(R.drawable.exception_no_content, "还没有内容哦~");
        // The first page is requested before the adapter is attached to the list.
        recycleAdapter.refresh();
        // Pull-to-refresh is on unless the arguments set "refreshable" to false.
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int ret) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                // For example, a page of 7 items turns load-more off, while a page of exactly 10
                // keeps it on, so one more request follows before a short or empty page stops it.
                if(task.getResult().getList().size()<REQUEST_COUNT){
                    mRecyclerView.setNoMore(true);
                }
            }

        });
        StaggeredGridLayoutManager manager =  new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item左右
        mRecyclerView.setLayoutManager(manager);


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });
    }

    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }
}
