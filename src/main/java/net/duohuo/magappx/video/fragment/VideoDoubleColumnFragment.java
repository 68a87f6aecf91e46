/*
 * Shows one column's videos as a two-column grid, loaded page by page from the column video list
 * endpoint for the column id passed in the fragment arguments. onCreateView inflates and binds the
 * views, and onActivityCreated prepares the empty-state view, builds the adapter and registers its
 * callbacks. After each successful first-page load, the success callback updates an optional
 * recommended-album header, the title and the empty-state view, and stores the response's
 * totalList array. The load-page listener reads that array to build the videoIds parameter for
 * later pages. refresh either forces a pull-to-refresh or scrolls back to the top.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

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
import net.duohuo.magappx.video.dataview.VideoRecommendAlbumDataView;
import net.duohuo.magappx.video.model.RecommendAlbumBean;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.viewholder.VideoDoubleColumnViewHolder;

@FragmentSchemeName("videoColumnCardList")
public class VideoDoubleColumnFragment extends TabFragment {

    @BindView(R.id.list)
    MagScollerRecyclerView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;

    /**
     * The inflated empty-state view. It is created once in onActivityCreated and reused by the
     * load callback to switch its visibility, image and text.
     */
    View viewStub;
    /**
     * Keeps the album header from being added twice. It is reset to false each time
     * onActivityCreated runs.
     */
    boolean isRecommnedAdd;
    VideoRecommendAlbumDataView videoRecommendAlbumDataView;
    /**
     * Set from "totalList" on each successful first-page load, and read by the load-page listener
     * when it asks for pages after the first.
     */
    private JSONArray totalArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_common_recycleview_fragment, null, false);
        view = wrapRootView(inflater, view);
        // Binds against the view returned by wrapRootView, so the bound fields are looked up in
        // the hierarchy that is actually returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A ViewStub can be inflated only once. This runs once per view creation, and the result
        // is kept in viewStub for later updates.
        viewStub = stub.inflate();
        ImageView list_empty_image = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        TextView list_empty_text = (TextView) viewStub.findViewById(R.id.list_empty_text);
        list_empty_image.setImageResource(R.drawable.exception_no_content);
        list_empty_text.setText("内容找不到了，请查看其他精彩内容");
        // Stays hidden until a first page comes back with no items.
        viewStub.setVisibility(View.GONE);
        isRecommnedAdd = false;
        // Overrides holder creation so every row, whatever its viewType, uses
        // VideoDoubleColumnViewHolder.
        DataPageRecycleAdapter adapter = new DataPageRecycleAdapter(getActivity(), API.Video.columnVideoList, VideoListBean.class) {
            @Override
            public DataPageRecycleAdapter.MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new VideoDoubleColumnViewHolder(VideoDoubleColumnFragment.this.getActivity());
            }
        };
        videoRecommendAlbumDataView = new VideoRecommendAlbumDataView(getActivity());
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only the first page carries the album, totalList, title and empty-state data;
                // later pages change none of them.
                if(page == 1){
                    // If "recommend_album" is missing or empty, nothing here changes, so a header
                    // added by an earlier load stays with its old data.
                    if(task.getResult().json().containsKey("recommend_album") && task.getResult().json().getJSONArray("recommend_album").size() > 0){
                        List<RecommendAlbumBean> list = SafeJsonUtil.parseList(task.getResult().json().getJSONArray("recommend_album"), RecommendAlbumBean.class);
                        videoRecommendAlbumDataView.setData(list);
                        // The header view is attached at most once; later refreshes only replace
                        // its data through setData.
                        if(!isRecommnedAdd){
                            isRecommnedAdd = true;
                            adapter.getLRecyclerViewAdapter().addHeaderView(videoRecommendAlbumDataView.getRootView());
                        }
                    }
                    totalArray = task.getResult().json().getJSONArray("totalList");
                    // The empty view depends only on the first page's item count: zero items shows
                    // it, anything else hides it.
                    if(task.getResult().getList().size() == 0){
                        viewStub.setVisibility(View.VISIBLE);
                    }else{
                        viewStub.setVisibility(View.GONE);
                    }
                    // Without a "name", the title falls back to a default and the empty view shows
                    // the no-content image and text. With a "name", the title uses it and the
                    // empty view shows the inaccessible image with the no-video text.
                    if(TextUtils.isEmpty(SafeJsonUtil.getString(task.getResult().json(), "name"))){
                        setFragmentTitle(page,"详情");
                        ImageView list_empty_image = (ImageView) viewStub.findViewById(R.id.list_empty_image);
                        TextView list_empty_text = (TextView) viewStub.findViewById(R.id.list_empty_text);
                        list_empty_image.setImageResource(R.drawable.exception_no_content);
                        list_empty_text.setText("内容找不到了，请查看其他精彩内容");
                    }else{
                        setFragmentTitle(page,SafeJsonUtil.getString(task.getResult().json(), "name"));
                        ImageView list_empty_image = (ImageView) viewStub.findViewById(R.id.list_empty_image);
                        TextView list_empty_text = (TextView) viewStub.findViewById(R.id.list_empty_text);
                        list_empty_image.setImageResource(R.drawable.exception_inaccessible);
                        list_empty_text.setText("暂无视频");
                    }
                }
            }
        });
        // Needs the fragment arguments to be set; the "columnId" value is sent as column_id with
        // every request.
        adapter.param("column_id", getArguments().getString("columnId"));
        adapter.refresh();
        // Two spans give the two-column layout.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listView.setAdapter(adapter.getLRecyclerViewAdapter());
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops the videoIds parameter before reloading; the load-page listener then sets
                // it again for page 1.
                adapter.param("videoIds",null);
                adapter.refresh();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.next();
            }
        });
        // Chooses videoIds by page number. Page 1 sends an empty string, and each later page sends
        // what FilterUtil derives from the page number and the stored totalArray.
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                if(page > 1){
                    adapter.param("videoIds",FilterUtil.filterVideoIds(page,totalArray));
                }else {
                    adapter.param("videoIds","");
                }
            }
        });
    }

    /**
     * The null check covers calls before the view exists. At the top of the list this forces a
     * reload; elsewhere it only scrolls to position 0 and does not reload.
     */
    @Override
    public void refresh() {
        if (listView != null) {
            if (listView.isOnTop()) {
                listView.forceToRefresh();
            } else {
                listView.smoothScrollToPosition(0);
            }
        }
    }
}
