/*
 * Shows a two-column staggered grid of short-video cards paged from an info list endpoint, with
 * pull refresh removed and only load-more paging left to the user. Fragment arguments supply the
 * category, channel and optional uniqid parameters. The first successful page stores a totalList
 * array, and each later page request derives its content_id from that array and the page number.
 * The first request asks for cached data first, and after any non-cached success that flag is
 * turned off for later requests.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class MagWaterfallFragment extends TabFragment{

    @BindView(R.id.list)
    MagScollerRecyclerView mRecyclerView;

    /**
     * Created in onViewCreated and returned by getDataPageRecycleAdapter, so it is null until the
     * view exists.
     */
    IncludeEmptyRecycleAdapter recycleAdapter;
    /**
     * Expected page size: a page returning fewer items, for example 7, marks the list as having no
     * more pages.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Set from totalList of page 1 and read when requesting pages 2 and above; it stays null until
     * page 1 succeeds.
     */
    private JSONArray totalArray;//资讯列表


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mag_test_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh header is detached here and pull refresh is disabled below, so the list only
        // loads further pages by scrolling.
        mRecyclerView.removeView(mRecyclerView.getRefreshHeader().getHeaderView());
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(), "https://app.portal.example/mag/info/v2/channel/infoListByCatId") {
            @Override
            public DataPageRecycleAdapter.MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                // Every item uses the same short-video holder; viewType is ignored.
                return new ShortVideoViewHolder(MagWaterfallFragment.this.getActivity());
            }
        };
        recycleAdapter.setEmptyResId(R.drawable.exception_no_content, "暂无内容");
        String unque_id = getArguments().getString("uniqid");
        // uniqid and position are sent only as a pair, and only when uniqid is present.
        if (!TextUtils.isEmpty(unque_id)) {
            recycleAdapter.param("uniqid", unque_id);
            recycleAdapter.param("tab", getArguments().getString("position"));
        }
        recycleAdapter.param("cat_id", getArguments().getString("cat_id"));
        recycleAdapter.param("channel_id", getArguments().getString("channel_id"));
        recycleAdapter.param("is_app_first",1);//请求默认优先请求缓存
        // Enabled before refresh() so the setting applies to the first request.
        recycleAdapter.cache();
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Runs before the success check, so failed loads reach it too.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if (task.getResult().success()) {
                    if (page == 1) {
                        totalArray = (JSONArray) task.getResult().get("totalList");//保存刷新资讯的id
                    }
                    //如果请求的不是缓存
                    if (!task.getResult().isCache()) {
                        recycleAdapter.param("is_app_first",-1);//不是第一次再请求
                    }
                }
                if (task.getResult().getList().size() < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                if (page > 1) {
                    //分页
                    recycleAdapter.param("content_id", FilterUtil.filterVideoIds(page, totalArray));
                } else {
                    // Page 1 clears content_id so a refresh does not reuse the filter of the last
                    // loaded page.
                    recycleAdapter.param("content_id", "");
                }
            }
        });

        mRecyclerView.setPullRefreshEnabled(false);

        // Two vertical columns; GAP_HANDLING_NONE keeps items in their spans instead of moving
        // them to close gaps.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置布局管理器
        mStaggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        //设置为垂直布局，这也是默认的
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //设置间隙策略NONE
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
    }

    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter(){
        return recycleAdapter;
    }

    @Override
    public void refresh(){

        //判断mRecyclerView是否在顶部
        if(mRecyclerView != null){
            // At the top the list reloads; otherwise it only scrolls up, so a second call is
            // needed to reload.
            if(mRecyclerView.isOnTop()){
                mRecyclerView.forceToRefresh();
            }else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }

    }
}
