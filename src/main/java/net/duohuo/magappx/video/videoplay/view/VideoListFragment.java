/*
 * Shows a paged, swipeable list of short videos in an AliyunListPlayerView, fetched ten at a time
 * from the show-list API in follow, recommend or nearby mode. lazyLoad installs the network
 * watchdog and list listeners, then requests the first page; in nearby mode the request waits for
 * a location fix. Each response either replaces or extends the player's data and its correlation
 * table, which maps list positions to a random id per video URL. contentId and page both advance
 * per request, acting as the paging cursor. Lifecycle and visibility callbacks switch the player's
 * background flag and drive the host VideoPlayActivity's reward timer, so the host must be that
 * activity.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.location.Location;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.aliyunplayer.util.NetWatchdog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.util.LocationComp;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.adapter.AliyunRecyclerViewAdapter;
import net.duohuo.magappx.video.model.VideoItem;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * 多个视频，列表播放
 */
public class VideoListFragment extends TabFragment {

    /**
     * Set in onViewCreated from the integer "type" argument: 0 gives follow, 1 recommend, 2
     * nearby; any other value leaves it null, and lazyLoad then takes the non-nearby path.
     */
    String type;
    /**
     * Starts as the "contentId" argument as text ("0" if absent), then becomes the id of the last
     * item of each non-empty page, so the next request continues from there.
     */
    String contentId;
    @BindView(R.id.list_video_player_view)
    AliyunListPlayerView mListPlayerView; //视频列表展示的View
    /**
     * Filled only by the location callback in nearby mode; read when building lat/lng parameters.
     */
    Location bdLocation; //定位

    /**
     * Created in initListener during lazyLoad, so it is null before that and every use checks for
     * null.
     */
    private NetWatchdog mNetWatchDog;

    /**
     * Holds only the page from the most recent response, not the whole list; it is reassigned on
     * every success.
     */
    private ArrayList<VideoItem> mItemList = new ArrayList<>();

    /**
     * Decides how a response is applied: false replaces the player data and starts a new
     * correlation table, true appends to both. onLoadMore sets it true, onRefresh false.
     */
    private boolean mIsLoadMore = false; //是否加载更多
    /**
     * Incremented before each request, so the first request sends p=1 and the second p=2.
     */
    private int page = 0;
    private boolean hasNext = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getArguments() must be non-null here or this throws.
        contentId = getArguments().getInt("contentId", 0) + "";
        int t = getArguments().getInt("type", 0);
        if (t == 0) {
            type = "follow";
        }
        if (t == 1) {
            type = "recommend";
        }
        if (t == 2) {
            type = "nearby";
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The reward timer restarts only when this tab is visible, using the content id at
        // currentPosition; the cast requires the host to be VideoPlayActivity.
        if (mListPlayerView != null && getUserVisibleHint()) {
            mListPlayerView.setOnBackground(false);
            ((VideoPlayActivity) getActivity()).getSingleTimeRewardHelper().timeStart(mListPlayerView.getContentId(currentPosition));
            if (mNetWatchDog != null) {
                mNetWatchDog.startWatch();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike onStart, the teardown runs whether or not the tab is visible, and timeEnd is
        // always called.
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(true);
        }
        if (mNetWatchDog != null) {
            mNetWatchDog.stopWatch();
        }
        ((VideoPlayActivity) getActivity()).getSingleTimeRewardHelper().timeEnd();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view is null until ButterKnife binds it, so an early visibility change is ignored.
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(!isVisibleToUser);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListPlayerView != null) {
            mListPlayerView.destroy();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogUtil.i("zmhkkkkk", "type:" + type);

        //初始化网络监听器
        initListener();
        if ("nearby".equals(type)) {
            try {
                // A null location is ignored and triggers no request; every non-null location
                // triggers getDatas, so each fix advances page. If registration throws, the
                // exception is dropped and no request is made.
                Ioc.get(LocationComp.class).registLocation(new LocationComp.LocationCallback() {
                    @Override
                    public void onLocation(Location location) {
                        if (location == null) {
                            return;
                        }
                        bdLocation = location;
                        getDatas();
                    }
                });
            } catch (Exception e) {
            }
        } else {
            getDatas();
        }
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        mIsLoadMore = false;
    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        //获取下一页视频列表
        mIsLoadMore = true;
        getDatas();
    }

    private void getDatas() {
        page++;
        Net net = Net.url(API.Show.showListVideo);
        net.param("content_id", contentId);
        if ("nearby".equals(type)) {
            if (bdLocation != null) {
                // Each coordinate is sent only when it is neither 0 nor Double.MIN_VALUE,
                // otherwise an empty string; for example a latitude of 0.0 sends lat="".
                net.param("lat", bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLatitude() != 0 ? bdLocation.getLatitude() : "");
                net.param("lng", bdLocation.getLongitude() != Double.MIN_VALUE && bdLocation.getLongitude() != 0 ? bdLocation.getLongitude() : "");
            }
        }
        net.param("type", type);
        net.param("p", page);
        // Page size of ten, which also sets the correlation keys a page occupies.
        net.param("step", 10);
        net.showProgress(false);
        net.get(new Task<Result>() {

            // Belongs to this task instance; each getDatas call creates a new task, so it is set
            // anew per response.
            private SparseArray<String> mSparseArray;

            @Override
            public void onResult(Result res) {
                if (res.success()) {
                    //填充数据，显示视频列表
                    if (res.getList() == null || res.getList().isEmpty()) {
                        // The toast does not stop processing; the empty page is still passed to
                        // the player below.
                        Toast.makeText(getActivity(), R.string.list_no_more, Toast.LENGTH_SHORT).show();
                    }
                    // The cast assumes parseList returns an ArrayList.
                    mItemList = (ArrayList<VideoItem>) SafeJsonUtil.parseList(res.getList(), VideoItem.class);
                    // A fresh table restarts position numbering at 0, while load-more reuses the
                    // player's current table so new entries follow the existing ones.
                    if (!mIsLoadMore) {
                        mSparseArray = new SparseArray<>();
                        mListPlayerView.setData(mItemList);
                    } else {
                        mSparseArray = mListPlayerView.getCorrelationTable();
                        mListPlayerView.addMoreData(mItemList);
                    }
                    // New keys start after the entries already mapped: after a first page of 10, a
                    // second page gets keys 10 to 19. This relies on the keys running from 0
                    // without gaps.
                    int index = mSparseArray.size();
                    for (int i = 0; i < mItemList.size(); i++) {
                        JSONObject json = mItemList.get(i).show;
                        //生成唯一的UUID
                        String vid = UUID.randomUUID().toString();
                        String video_url = SafeJsonUtil.getString(json, "video_url");
                        mListPlayerView.addUrl(video_url, vid);
                        //记录关系表，关系表存的是Position与vid的关系
                        mSparseArray.put(index + i, vid);
                    }
                    if (!mItemList.isEmpty()) {
                        contentId = SafeJsonUtil.getString(mItemList.get(mItemList.size() - 1).show, "id");
                    }
                    // On refresh this hands the player the new table; on load-more, the same table
                    // with entries added.
                    mListPlayerView.setCorrelationTable(mSparseArray);
                }

                //隐藏刷新完成的View
                mListPlayerView.hideRefresh();
                // Re-set on every response, replacing the previous listener. A repeat of the
                // current position is ignored; a new position records it and restarts the reward
                // timer for that item.
                mListPlayerView.setOnPageListener(position -> {
                    if(currentPosition ==  position){
                        return;
                    }
                    currentPosition = position;
                    ((VideoPlayActivity)getActivity()).getSingleTimeRewardHelper().timeStart(mListPlayerView.getContentId(position));
                });
            }

        });

    }

    //初始化网络监听器
    private void initListener() {

        mNetWatchDog = new NetWatchdog(getContext());
        // Both watchdog listeners are VideoPlayActivity's nested classes, bound to the host
        // activity.
        mNetWatchDog.setNetChangeListener(new VideoPlayActivity.MyNetChangeListener((VideoPlayActivity) getActivity()));
        mNetWatchDog.setNetConnectedListener(new VideoPlayActivity.MyNetConnectedListener((VideoPlayActivity) getActivity()));

        //处理列表自定义刷新事件监听
        mListPlayerView.setOnRefreshDataListener(new MyOnRefreshListener(this));
        // If the adapter is not yet created, none of the content, share or report callbacks below
        // are installed.
        if (mListPlayerView.getmRecyclerViewAdapter() != null) {
            mListPlayerView.getmRecyclerViewAdapter().setLoadListener(new AliyunRecyclerViewAdapter.LoadListener() {
                @Override
                public void onLoadNextPage(String answerId) {

                }

                @Override
                public void onClickContent(String userName, List<Topic> topic, int userId, int blackId, String content) {
                    // The popup is shown before its text is filled; the same contentView reference
                    // is filled in afterwards.
                    View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_bottom_sheet, null);
//                    底部弹框显示
                    new VideoPopupWindow(getActivity(), contentView).show(getActivity());
                    TextView tv = contentView.findViewById(R.id.tv_content_detail);
                    // Topic and link spans become clickable through LinkMovementMethod, and
                    // stripUnderlines then removes their underlines.
                    tv.setText(TextFaceUtil.parseTopicDigestAndTop(userName, topic, userId, blackId, content));
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    TextFaceUtil.addLinks(tv);
                    TextFaceUtil.stripUnderlines(tv);
                }

                @Override
                public void close() {

                }

                @Override
                public void onShare(VideoItem playerItem) {
                    // A null item means the page data has not arrived, so only a hint is shown.
                    if (playerItem == null) {
                        Toast.makeText(getActivity(), "数据加载中，请稍后再试...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    boolean isSelf = Ioc.get(UserPreference.class).userId == SafeJsonUtil.getInteger(playerItem.show, "user.id");
                    // The blacklist option is offered only to a logged-in user viewing someone
                    // else's video.
                    boolean isBlacklist = UserApi.checkLogin() && !isSelf;
                    Share shareBean = SafeJsonUtil.parseBean(playerItem.show.getString("sharedata"), Share.class);
                    // For a show id of 42 this yields the app scheme followed by
                    // "://showView?id=42".
                    shareBean.toChatUrl = UrlScheme.appcode + "://showView?id=" + SafeJsonUtil.getString(playerItem.show, "id");

                    // Each conditional option passes null when its condition fails: repost needs
                    // feeds repeat on, share-link needs links enabled, and the command-word item
                    // needs ksw_app_key equal to "1".
                    ShareConfig shareConfig = ShareConfig.newBuilder(getActivity()).setShare(shareBean)
                            .setType(1).isSelf(isSelf).setCircleId(SafeJsonUtil.getString(playerItem.circle, "id")).setCircleTitle(SafeJsonUtil.getString(playerItem.circle, "name"))
                            .setShareLinkTag("show").setVideoUrl(SafeJsonUtil.getString(playerItem.show, "video_url")).setTypeValue(SafeJsonUtil.getString(playerItem.show, "id"))
                            .setRedPacket(playerItem.red_packet).setBlackId(SafeJsonUtil.getString(playerItem.show, "user.id")).setUserName(SafeJsonUtil.getString(playerItem.show, "user.name"))
                            .appendPlatItem(Ioc.get(SiteConfig.class).getFeedsRepeatOpen() ? MAG_SHARE.REPOST : null)
                            .appendPlatItem(Ioc.get(UserPreference.class).isOpenLink() ? MAG_SHARE.SHARE_URL : null)
                            .appendPlatItems(ShareConfig.plats)
                            .appendOtherItem(MAG_SHARE.REPORT).appendOtherItem(isBlacklist ? MAG_SHARE.BLACKLIST : null)
                            .appendOtherItem("1".equals(Ioc.get(SiteConfig.class).ksw_app_key) ? MAG_SHARE.WORD_OF_COMMAND : null)
                            .appendOtherItems(MAG_SHARE.DETAIL, MAG_SHARE.SAVE_VIDEO).appendOtherItem(MAG_SHARE.COPY).build();
                    ShareDynamicPopWindow pop = new ShareDynamicPopWindow(getActivity(), shareConfig);
                    pop.setCallBack(new ShareDynamicPopWindow.CallBack() {
                        @Override
                        public void onReport() {
                            super.onReport();
                            // The report names the poster's user id and the show id stored in the
                            // config.
                            new ReportComp(getActivity(), shareConfig.getBlackId()).reportWshare(shareConfig.getTypeValue());
                        }
                    });
                    pop.show(getActivity());
                }

                @Override
                public void onClickPraise() {

                }

                @Override
                public void onClickComment(String shareID, String shareUserID) {

                }

                @Override
                public void onClickCommentDetail(String userName, String content, String answerId) {

                }
            });
        }
    }

    /**
     * Stays -1 until the page listener first reports a position; read by onStart and by that
     * listener.
     */
    int currentPosition = -1;
    /**
     * 列表刷新回调
     */
    private static class MyOnRefreshListener implements AliyunListPlayerView.OnRefreshDataListener {

        //避免内存泄漏设置弱引用
        private WeakReference<VideoListFragment> weakReference;


        /**
         * The parameter is the fragment itself, despite its name.
         */
        public MyOnRefreshListener(VideoListFragment activity) {
            weakReference = new WeakReference<VideoListFragment>(activity);
        }

        @Override
        public void onRefresh() {
            VideoListFragment activity = weakReference.get();
            if (activity != null) {
                activity.onRefresh();
            }
        }

        @Override
        public void onLoadMore() {
            VideoListFragment activity = weakReference.get();
            if (activity != null) {
                activity.onLoadMore();
            }
        }
    }


}
