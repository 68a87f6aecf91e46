/*
 * Lists the videos of the column named by the "columnId" argument in a vertical list, loaded page
 * by page by MovieListAdapter with pull-to-refresh and load-more. When the first page loads, the
 * fragment adds a recommend-album header once and stores "totalList", which builds the "videoIds"
 * sent with later pages. It also shows or hides the empty view and picks the title and empty-state
 * content by whether "name" is present. Visibility, hide, pause and destroy callbacks, together
 * with the FragmentLifecycle hooks, stop or pause the adapter's current video. An
 * "isInterceptBack" bus event leads to onBackPressed.
 */
package net.duohuo.magappx.video.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.player.aliyunplayer.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayer.widget.MagVideoView;
import com.aliyun.player.source.UrlSource;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.adapter.MovieListAdapter;
import net.duohuo.magappx.video.dataview.VideoRecommendAlbumDataView;
import net.duohuo.magappx.video.model.RecommendAlbumBean;
import net.duohuo.magappx.video.model.VideoListBean;

@FragmentSchemeName("videoColumnList")
public class MovieListFragment extends TabFragment implements FragmentLifecycle{

    private static final int REQUEST_COUNT = 10;


    private MagScollerRecyclerView mRecyclerView;
    private MovieListAdapter recycleAdapter;
    private List<VideoListBean> mItemList;
    private ViewGroup mCurViewHolder;
    /**
     * Set in onActivityPause when a playing video was paused rather than stopped; onActivityResume
     * restarts the video and clears the flag.
     */
    private boolean mNeedRestart;
    AliyunScreenMode mScreenMode;
    /**
     * "totalList" from the latest first-page response, read by the load-page listener for pages
     * after the first.
     */
    private JSONArray totalArray;
    /**
     * Guards addHeaderView so the album header is added only once, although every first-page load
     * refreshes its data. It is reset in onActivityCreated.
     */
    boolean isRecommnedAdd;
    EventBus bus;
    VideoRecommendAlbumDataView videoRecommendAlbumDataView;

    /**
     * Assigned by MovieListFragment_ViewBinding when ButterKnife.bind runs in onCreateView, which
     * comes before onActivityCreated inflates it.
     */
    @BindView(R.id.empty_box)
    ViewStub stub;
    /**
     * Inflated empty view, visible only when the first page comes back with no items.
     */
    View viewStub;


    MagVideoView magVideoView; //播放视频的控件
    FrameLayout frameLayout;
    AliyunVodPlayerView aliyunVodPlayerView;
    View view; //控件
    UrlSource urlSource = new UrlSource();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding has to use this root, because the stub field is read in onActivityCreated.
        View root = wrapRootView(inflater,inflater.inflate(R.layout.fragment_movie_list, null, false));
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isRecommnedAdd = false;
        videoRecommendAlbumDataView = new VideoRecommendAlbumDataView(getActivity());

        // A ViewStub can be inflated only once because inflating removes it from its parent, so
        // this runs once for each created view.
        viewStub = stub.inflate();
        ImageView iv_empty_pic = viewStub.findViewById(R.id.list_empty_image);
        TextView tv_empty_tip = viewStub.findViewById(R.id.list_empty_text);
        // Default "content not found" state, shown until a first page arrives and changes it.
        iv_empty_pic.setImageResource(R.drawable.exception_no_content);
        tv_empty_tip.setText("内容找不到了，请查看其他精彩内容");
        viewStub.setVisibility(View.GONE);
        bus = Ioc.get(EventBus.class);

        this.view = LayoutInflater.from(getContext()).inflate(R.layout.full_view, null);
        frameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);

        initView(getView());
    }

    private void initView(View view) {
        mRecyclerView = (MagScollerRecyclerView)view.findViewById(R.id.video_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        recycleAdapter = new MovieListAdapter(getActivity(), API.Video.columnVideoList,VideoListBean.class);
        // getArguments() must be non-null; a missing "columnId" sends a null column_id.
        recycleAdapter.param("column_id",getArguments().getString("columnId"));
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int firstPage) {
                if (firstPage == 1) {
                    // containsKey is checked first, so getJSONArray is only read when the key
                    // exists, and the header is only used for a non-empty array.
                    if (task.getResult().json().containsKey("recommend_album") && task.getResult().json().getJSONArray("recommend_album").size()>0) {
                        List<RecommendAlbumBean> recommendAlbum =   SafeJsonUtil.parseList(task.getResult().json().getJSONArray("recommend_album"),RecommendAlbumBean.class);
                        videoRecommendAlbumDataView.setData(recommendAlbum);
                        if (!isRecommnedAdd){
                            isRecommnedAdd = true;
                            // Header data is replaced on each refresh, but the view is attached
                            // once; adding it again would duplicate the header.
                            recycleAdapter.getLRecyclerViewAdapter().addHeaderView(videoRecommendAlbumDataView.getRootView());
                        }

                    }
                    totalArray = task.getResult().json().getJSONArray("totalList");
                    // Only the first page decides the empty state, so an empty load-more page
                    // never shows the empty view over loaded items.
                    if (task.getResult().getList().size() == 0) {
                        viewStub.setVisibility(View.VISIBLE);
                    } else {
                        viewStub.setVisibility(View.GONE);
                    }
                    String name = SafeJsonUtil.getString(task.getResult().json(), "name");
                    // A missing name is treated as a column that cannot be found: the title
                    // becomes "Details" and the empty view reads "content not found, please view
                    // other great content". With a name, the column's own title is used and the
                    // empty view shows the inaccessible image with "No videos yet".
                    if (TextUtils.isEmpty(name)) {
                        setFragmentTitle(firstPage, "详情");
                        ImageView iv_empty_pic = viewStub.findViewById(R.id.list_empty_image);
                        TextView tv_empty_tip = viewStub.findViewById(R.id.list_empty_text);
                        iv_empty_pic.setImageResource(R.drawable.exception_no_content);
                        tv_empty_tip.setText("内容找不到了，请查看其他精彩内容");
                    } else {
                        setFragmentTitle(firstPage, SafeJsonUtil.getString(task.getResult().json(),"name"));
                        ImageView iv_empty_pic = viewStub.findViewById(R.id.list_empty_image);
                        TextView tv_empty_tip = viewStub.findViewById(R.id.list_empty_text);
                        iv_empty_pic.setImageResource(R.drawable.exception_inaccessible);
                        tv_empty_tip.setText("暂无视频");
                    }
                }
            }
        });


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops the previous "videoIds" before reloading; the load-page listener then
                // sends "" for page 1.
                recycleAdapter.param("videoIds",null);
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
                // Example: page 1 sends videoIds ""; page 2 sends FilterUtil.filterVideoIds(2,
                // totalArray) built from the stored list.
                if (page > 1) {
                    recycleAdapter.param("videoIds", FilterUtil.filterVideoIds(page, totalArray));
                } else {
                    recycleAdapter.param("videoIds", "");
                }
            }
        });
        bus.clearEvents("isInterceptBack");
        // Registered under the class's simple name, which onDestroy uses to unregister.
        bus.registerListener("isInterceptBack",getClass().getSimpleName(),new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {

                onBackPressed();

                return super.doInUI(event);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // recycleAdapter is null before onActivityCreated, and playback is only stopped when the
        // fragment becomes invisible while a video is playing.
        if (!isVisibleToUser) {
            if (recycleAdapter != null && recycleAdapter.isCurVideoPlaying()) {
                recycleAdapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (recycleAdapter != null && recycleAdapter.isCurVideoPlaying()) {
                recycleAdapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops without checking whether a video is playing, unlike the visibility and hide
        // callbacks.
        if (recycleAdapter != null) {
            recycleAdapter.stopCurVideoView();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (recycleAdapter != null) {
            recycleAdapter.stopCurVideoView();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Releases the player view and clears the reference so a later call cannot reuse it.
        if (magVideoView != null) {
            magVideoView.onDestroy();
            magVideoView = null;
        }
        if (bus!=null){
            bus.unregisterListener("isInterceptBack",getClass().getSimpleName());
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }


    public MagBaseActivity getMainActivity() {
        return (MagBaseActivity) getActivity();
    }


    @Override
    public void onFragmentPause() {
        if (recycleAdapter != null) {
            recycleAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onActivityPause() {
        // With background playback enabled nothing changes. Otherwise a playing video is paused
        // and remembered for resume, and one that is not playing is stopped.
        if (recycleAdapter != null && !recycleAdapter.needBackstagePlay()) {
            mNeedRestart = recycleAdapter.isCurVideoPlaying();
            if (mNeedRestart) {
                recycleAdapter.pauseCurVideoView();
            } else {
                recycleAdapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onActivityResume() {
        // The flag is cleared after the restart, so a second resume without a new pause does
        // nothing.
        if (recycleAdapter != null && mNeedRestart) {
            recycleAdapter.restartCurVideoView();
            mNeedRestart = false;
        }
    }

    @Override
    public void onActivityDestroy() {
        if (recycleAdapter != null) {
            recycleAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves full-screen mode only when mScreenMode is Full and a player view exists; in every
        // other case the hosting activity is finished.
        if (mScreenMode != null && mScreenMode == AliyunScreenMode.Full && magVideoView != null) {
            magVideoView.setScreenModeSmall();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void refresh() {
        // At the top a tap reloads; otherwise it scrolls back to position 0.
        if(mRecyclerView!=null){
            //刷新
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
