/*
 * Shows a paged RecyclerView feed of circle posts: a two-column short-video grid when style_type
 * is "grid", and a single-column list otherwise. onActivityCreated maps cat_id to an endpoint and
 * a type code, builds an IncludeEmptyRecycleAdapter with a view holder matching the style, adds
 * category parameters and loads page one. The load-success callback ends the refresh state, stops
 * load-more on a short page and keeps the first page's totalList array. The page listener uses
 * that array to build content_id for later pages.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsViewHolder;
import net.duohuo.magappx.circle.show.dataview.ShowJigsawViewHolder;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class ShowNewGridFragment extends TabFragment {
    /**
     * Looked up by id in onActivityCreated and null before that, which refresh checks.
     */
    MagScollerRecyclerView mRecyclerView = null;
    IncludeEmptyRecycleAdapter recycleAdapter;
    /**
     * Page size: a page with fewer items than this ends load-more.
     */
    private static final int REQUEST_COUNT = 10;
    String style = "";
    String catId = "";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = null;
        Bundle args = getArguments();
        style = args.getString("style_type");
        if("grid".equals(style)){
            // Both layouts must contain a recycler view with id list, which onActivityCreated
            // looks up.
            root = inflater.inflate(R.layout.mag_test_fragment,null);
        }else {
            root = inflater.inflate(R.layout.mag_recycler_view,null);
        }
        return root;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is the root returned from onCreateView, so it is non-null at this point.
        mRecyclerView = getView().findViewById(R.id.list);
        // Removes the refresh header; pull refresh is disabled further down.
        mRecyclerView.removeView(mRecyclerView.getRefreshHeader().getHeaderView());
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        Bundle args = getArguments();
        String circle_id = args.getString("circle_id");
        catId = args.getString("cat_id");
        String domain = "";
        // cat_id must be present, because a null String in a switch throws NullPointerException;
        // unmatched values leave domain empty.
        switch (catId) {
            case "1":
                domain = "https://app.sample-site.example/mag/circle/v2/show/contentNew";
                break;
            case "2":
                domain = "https://app.sample-site.example/mag/circle/v2/show/contentFriend";
                break;
            case "3":
                domain = "https://app.sample-site.example/mag/circle/v2/show/contentVideo";
                break;
            case "5":
                domain = "https://app.sample-site.example/mag/circle/v2/show/localCircle";
                break;
            case "6":
                domain = "https://app.sample-site.example/mag/circle/v2/show/localCircle";
                break;
            case "7":
                domain = "https://app.sample-site.example/mag/circle/v2/show/localCircle";
                break;
        }
        if("grid".equals(style)){
            // Grid mode passes no item class and creates a short-video holder for every row.
            recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(), domain) {
                @Override
                public MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                    return new ShortVideoViewHolder(getActivity());
                }
            };
        }else{
            recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(), domain, ShowItem.class) {
                @Override
                public MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                    // "pintu" uses the jigsaw holder; "normal" and any other style use the friends
                    // holder.
                    if("normal".equals(style)){
                        return new ShowFriendsViewHolder(getActivity(),ShowNewGridFragment.this);
                    }else if("pintu".equals(style)){
                        return new ShowJigsawViewHolder(getActivity(),ShowNewGridFragment.this);
                    }else {
                        return new ShowFriendsViewHolder(getActivity(),ShowNewGridFragment.this);
                    }
                }
            };
        }

        int type = -1;
        // Example: cat_id "5" gives type 2 and sends cat_type_id "5"; cat_id "1" gives type 0 and
        // sends circle_id.
        switch (catId) {
            case "1":
                type  = 0 ;
                break;
            case "2":
                type  = 5;
                break;
            case "3":
                type  =1;
                break;
            case "5":
                type  = 2;
                break;
            case "6":
                type  = 4;
                break;
            case "7":
                type  =3;
                break;
        }

        switch (type) {
            case 0:
            case 1:
                recycleAdapter.param("circle_id", circle_id);
                break;
            case 2:
            case 3:
            case 4:
                recycleAdapter.param("cat_type_id", catId);
                break;
            // Category "2" adds no extra parameter.
            case 5:
                break;
        }
        recycleAdapter.setEmptyResId(R.drawable.exception_no_content, getEmptyHint());
        recycleAdapter.set("isShowLine","true");
        recycleAdapter.cache();
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int what) {

                // Example: a page returning 4 items is under REQUEST_COUNT of 10, so load-more is
                // switched off.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if (task.getResult().getList().size() < REQUEST_COUNT){
                    mRecyclerView.setNoMore(true);
                }
                // Only a successful first page replaces totalArray; a failed one leaves the prior
                // value, or null, for later pages.
                if (what == 1) {
                    if (task.getResult().success()) {
                        totalArray = (JSONArray) task.getResult().get("totalList");
                    }
                    recycleAdapter.setEmptyResId(R.drawable.exception_no_content , getEmptyHint());
                }
            }
        });

        recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int what) {
                // Pages 2 and up send a content_id built from the page number and totalArray; page
                // 1 or lower clears it.
                if (what > 1) {
                    String content_id = FilterUtil.filterVideoIds(what, totalArray);
                    recycleAdapter.param("content_id",content_id);
                } else {
                    recycleAdapter.param("content_id","");
                }
            }
        });
        // Pull refresh stays off, so refresh() is the way to reload.
        mRecyclerView.setPullRefreshEnabled(false);
        if("grid".equals(style)){
            // Lays items out in two vertical columns; GAP_HANDLING_NONE tells the layout not to
            // rearrange items to close gaps between columns.
            StaggeredGridLayoutManager layoutManager  = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            //设置布局管理器
            layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(layoutManager);
        }else{
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    private JSONArray totalArray;

    /**
     * Categories "1" and "2" get their own empty text, with "2" depending on whether a user is
     * logged in; all others get the generic text.
     */
    public String getEmptyHint(){
        switch (catId){
            case "1":
                return "还没有动态内容哦";
            case "2":
                if(UserApi.checkLogin()){
                    return "您还没有好友哦~";
                }else{
                    return "您还没有登录哦~";
                }
        }
        return "暂无内容";
    }
    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }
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
