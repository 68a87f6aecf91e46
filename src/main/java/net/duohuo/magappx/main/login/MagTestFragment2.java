/*
 * Shows a circle's short videos in a two-column staggered grid, loaded page by page from a remote
 * list endpoint through DataPageRecycleAdapter. The adapter is given the circle_id argument and
 * starts its first load, then is wrapped for the refreshable list. Pull-to-refresh restarts
 * paging, and reaching the end asks for the next page. A success callback ends the list's loading
 * state and marks the end when a page has fewer than REQUEST_COUNT items. Host code can call
 * refresh to bring the list back to the top or reload it.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class MagTestFragment2 extends TabFragment {

    /**
     * Expected page size. A shorter page is taken as the last one.
     */
    private static final int REQUEST_COUNT = 10;

    DataPageRecycleAdapter recycleAdapter;

    MagScollerRecyclerView mRecyclerView = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.mag_test_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView = (MagScollerRecyclerView)getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));

        recycleAdapter = new DataPageRecycleAdapter(getActivity(), "https://app.example/mag/circle/v2/show/contentVideo"){
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // Every row gets a short-video holder, whatever view type is requested.
                return new ShortVideoViewHolder(viewGroup.getContext());
            }
        };
        // Requires fragment arguments holding circle_id. The parameter is set before refresh, so
        // the first request carries it.
        recycleAdapter.param("circle_id", getArguments().getString("circle_id"));
        recycleAdapter.refresh();
        // Pull-to-refresh stays on unless the caller passes refreshable = false.
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int back) {
                // Runs after each successful load, first page or next, to stop the header or
                // footer animation.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if(task.getResult().getList().size()<REQUEST_COUNT) {//最后不够一页
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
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

    @Override
    public void refresh() {
        // Null until onActivityCreated has run, so an earlier call does nothing.
        if(mRecyclerView != null) {
            // At the top, this forces a reload. Anywhere else it only scrolls back to the first
            // item, so a second call is needed to reload.
            if(mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

}
