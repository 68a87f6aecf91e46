/*
 * Shows a two-column staggered grid of short videos from API.Video.smallVideoList, with
 * pull-to-refresh and load-more wired to the adapter. When the first page loads, the success
 * callback sets the tab title from "nav_name" and keeps the response's "totalList" array. Before
 * each page request, the load-page listener sets the "ids" parameter from that array through
 * FilterUtil.filterVideoIds for pages after the first, and to an empty string for page 1.
 * refresh() either forces a reload when the list is at the top or scrolls back to the top.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

@FragmentSchemeName("videoColumnWaterfallList")
public class ColumnShortVideoStaggeredFragment extends TabFragment {

    MagScollerRecyclerView mRecyclerView = null;
    /**
     * "totalList" array from the latest first-page response, read by the load-page listener to
     * build "ids" for later pages; it stays null until a first page has loaded.
     */
    private JSONArray totalArray;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.mag_test_fragment, null);

        return wrapRootView(inflater,layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is the layout returned by onCreateView, so it is non-null here.
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);

        DataPageRecycleAdapter recycleAdapter = new DataPageRecycleAdapter(getActivity(), API.Video.smallVideoList) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoViewHolder(getActivity());
            }
        };
        recycleAdapter.cache();
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        // Acts only when firstPage is 1, so a pull-to-refresh replaces the title and totalArray
        // while load-more pages leave them as they are.
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int firstPage) {
                if (firstPage == 1) {
                    String name = SafeJsonUtil.getString(task.getResult().json(), "nav_name");
                    setFragmentTitle(firstPage, name);
                    totalArray = task.getResult().json().getJSONArray("totalList");
                }
            }
        });
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // spans to fill gaps, so cells keep their places as pages append.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the ids left from the last loaded page before the reload; the load-page
                // listener then sets "" for page 1.
                recycleAdapter.param("ids", null);
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });
        recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // Example: a refresh loads page 1 and sends ids ""; the second load-more loads
                // page 3 and sends filterVideoIds(3, totalArray).
                if (page > 1) {
                    recycleAdapter.param("ids", FilterUtil.filterVideoIds(page, totalArray));
                } else {
                    recycleAdapter.param("ids", "");
                }

            }
        });

    }

    @Override
    public void refresh() {
        //刷新
        if(mRecyclerView!=null){
            // When already at the top, a tap reloads; otherwise it only scrolls up, and a second
            // tap once there reloads.
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
