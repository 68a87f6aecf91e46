/*
 * Runs a full-screen pager of short videos in an AliyunListPlayerView and fetches the list ten
 * items per request. onCreate can stop early in two cases: when video is closed for the whole
 * site, or when a guest may not view it. Otherwise it stops video views in any floating windows,
 * registers listeners and fetches the first page. Each response gives every video URL a fresh UUID
 * and stores the mapping from list position to UUID in a table owned by the player view. contentId
 * then advances to the last item's id, so a load-more request continues after it. Lifecycle
 * callbacks switch the view's background state, the network watchdog and a watch-time reward timer
 * keyed by the current page.
 */
package net.duohuo.magappx.video.videoplay;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.aliyunplayer.util.NetWatchdog;
import com.aliyun.player.aliyunplayer.util.ToastUtils;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.yhao.floatwindow.FloatWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.timerewad.SingleTimeRewardHelper;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.adapter.AliyunRecyclerViewAdapter;
import net.duohuo.magappx.video.fragment.FragmentLifecycle;
import net.duohuo.magappx.video.fragment.ShortVideoListFragment;
import net.duohuo.magappx.video.model.VideoItem;
import net.duohuo.magappx.video.videoplay.view.AliyunListPlayerView;
import net.duohuo.magappx.video.videoplay.view.VideoPopupWindow;

public class VideoPlayActivity extends MagBaseActivity {
    @BindView(R.id.list_video_player_view)
    AliyunListPlayerView mListPlayerView;

    /**
     * Created in initListener and started and stopped with onStart and onStop; it stays null when
     * onCreate returns before initListener, which is why those callbacks check it.
     */
    private NetWatchdog mNetWatchDog;
    private String mUserToken;
    /**
     * Holds only the page parsed from the latest response, because each response replaces it; the
     * player view keeps the full list.
     */
    private ArrayList<VideoItem> mItemList = new ArrayList<>();
    /**
     * Decides in getDatas whether a response replaces the view's data and starts a new correlation
     * table, or appends to both; onLoadMore sets it and onRefresh clears it.
     */
    private boolean mIsLoadMore = false;
    /**
     * Normalised in onCreate to an integer string, then replaced after each page by the last
     * item's show id, so it serves as the cursor sent as content_id.
     */
    @Extra
    String contentId;
    /**
     * Incremented before each request, so the first request sends p=1 and each load-more asks for
     * the next page number.
     */
    private int page = 0;
    private boolean hasNext = true;
    /**
     * Times watching under the key "watchSmallVideo"; it starts on a page change or in onResume
     * and ends in onStop.
     */
    SingleTimeRewardHelper singleTimeRewardHelper = new SingleTimeRewardHelper("watchSmallVideo");

    private ShortVideoListFragment shortVideoListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while videos play without user touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_video_paly);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, lets the layout draw under the status bar while keeping insets
            // stable, so the player fills the screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setSwipeBackEnable(false);
        // Finishes before listeners or requests exist, so lifecycle callbacks later see a null
        // watchdog.
        if (Ioc.get(SiteConfig.class).isVideoClose()  ) {
            finish();
            return;
        }
        boolean haslogin = UserApi.checkLogin();
        boolean canSee = SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic);
        // Guests get in only when user_is_open_big_pic is true; otherwise a login hint is shown
        // and, after login, recreate() runs onCreate again with the session.
        if ( !haslogin&&!canSee) {
            LoginHintUtil.showLoginHint(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    recreate();
                }
            });
            return;
        }
        // Prefers the string extra and falls back to an int extra. Example: no string extra and an
        // int extra of 57 gives "57"; with neither, the id becomes "0".
        if (TextUtils.isEmpty(contentId)) {
            contentId = "" + getIntent().getIntExtra("contentId", 0);
        } else {
            contentId = "" + SafeJsonUtil.getInteger(contentId);
        }
        //悬浮窗停止播放
        try {
            for (String tag : FloatWindow.mFloatWindowMap.keySet()) {
                ViewGroup layout = (ViewGroup) FloatWindow.get(tag).getView();
                if (layout != null) {
                    AliyunVodPlayerView apv = layout.findViewById(R.id.videoView);
                    if (apv != null) {
                        apv.onStop();
                    }
                }
            }
        }catch (Exception e ){

        }

        // Listeners go in before the first fetch so load-more and item callbacks are ready when
        // data arrives.
        initListener();
        getDatas();
    }

    private void getDatas() {
        page++;
        Net net = Net.url(API.Show.showListVideo);
        net.param("content_id", contentId);
        net.param("p", page);
        // Page size: each request asks for ten items.
        net.param("step", 10);
        net.showProgress(false);
        net.get(new Task<Result>() {
            // Belongs to one request's task; it holds either a new table or the view's existing
            // one, depending on mIsLoadMore.
            private SparseArray<String> mSparseArray;

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONArray jsonArray = result.getList();
                    // The toast does not stop processing; the rest of the block still runs on
                    // whatever parseList returns.
                    if (jsonArray == null || result.getList().isEmpty()) {
                        Toast.makeText(getActivity(), R.string.list_no_more, Toast.LENGTH_SHORT).show();
                    }
                    mItemList = (ArrayList<VideoItem>) SafeJsonUtil.parseList(result.getList(), VideoItem.class);

                    // For a first load or refresh, it starts an empty table and replaces the
                    // view's data. For load-more, it continues the view's table and appends the
                    // new items.
                    if (!mIsLoadMore) {
                        mSparseArray = new SparseArray<>();
                        mListPlayerView.setData(mItemList);
                    } else {
                        mSparseArray = mListPlayerView.getCorrelationTable();
                        mListPlayerView.addMoreData(mItemList);
                    }
                    // New keys continue after the existing entries. Example: a table with 10
                    // entries and a page of 10 items gives keys 10 to 19.
                    int size = mSparseArray.size();
                    for (int i = 0; i < mItemList.size(); i++) {
                        VideoItem videoItem = mItemList.get(i);
                        JSONObject show = videoItem.show;
                        // A random UUID per URL is what links a list position in the table to the
                        // source added to the player.
                        String uuid = UUID.randomUUID().toString();
                        String url = SafeJsonUtil.getString(show, "video_url");
                        mListPlayerView.addUrl(url, uuid);
                        mSparseArray.put(size + i, uuid);
                    }
                    // Moves the cursor to the last received item's id; an empty page leaves it
                    // unchanged.
                    if (!mItemList.isEmpty()) {
                        VideoItem videoItem = mItemList.get(mItemList.size() - 1);
                        contentId = SafeJsonUtil.getString(videoItem.show,"id");
                    }
                    // Gives the table back to the view, which matters on a first load because the
                    // table was created here.
                    mListPlayerView.setCorrelationTable(mSparseArray);
                }

                // Runs whether or not the request succeeded, so the refresh indicator never stays
                // visible.
                mListPlayerView.hideRefresh();
                // Set again on every response. The currentPosition check ignores repeated events
                // for the same page. Example: starting from -1, onPage(0) starts the timer for
                // item 0's content, and a second onPage(0) does nothing.
                mListPlayerView.setOnPageListener(new AliyunListPlayerView.OnPageListener() {
                    @Override
                    public void onPage(int position) {
                        if (currentPosition == position)
                            return;
                        currentPosition = position;
                        singleTimeRewardHelper.timeStart(mListPlayerView.getContentId(currentPosition));
                    }
                });


            }
        });
    }
    /**
     * Starts at -1 until the first page event; onResume passes it to getContentId as it stands.
     */
    int currentPosition = -1;

    /**
     * 初始化监听
     */
    private void initListener() {
        // Each listener is a static class with a weak reference, so the watchdog and the view do
        // not keep a finished activity alive.
        mNetWatchDog = new NetWatchdog(this);
        mNetWatchDog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchDog.setNetConnectedListener(new MyNetConnectedListener(this));
        mListPlayerView.setOnRefreshDataListener(new MyOnRefreshListener(this));
        // With no adapter, none of the per-item callbacks below are registered.
        if (mListPlayerView.getmRecyclerViewAdapter() != null) {
            mListPlayerView.getmRecyclerViewAdapter().setLoadListener(new AliyunRecyclerViewAdapter.LoadListener() {
                @Override
                public void close() {
                    finish();
                }

                @Override
                public void onShare(VideoItem item) {
                    // A null item means the item's data has not loaded yet, so a wait message
                    // replaces the share sheet.
                    if (item == null) {
                        Toast.makeText(getActivity(),"数据加载中，请稍后再试...",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    boolean isMy = false;
                    // The item counts as the user's own when the logged-in user id equals the
                    // author id at the path "user.id".
                    if (Ioc.get(UserPreference.class).userId == SafeJsonUtil.getInteger(item.show, "user.id")) {
                        isMy = true;
                    }
                    // The blacklist option appears only for a logged-in user viewing someone
                    // else's video.
                    boolean showJuBao = UserApi.checkLogin() && !isMy;
                    Share share = SafeJsonUtil.parseBean(item.show.getString("sharedata"), Share.class);
                    // The in-app chat link is built from the app's URL scheme plus the show id.
                    share.toChatUrl = UrlScheme.appcode + "://showView?id=" + SafeJsonUtil.getString(item.show, "id");
                    // Optional entries are passed as null when their site or user setting is off;
                    // repost, link sharing, blacklist and word-of-command each depend on one.
                    ShareConfig shareConfig = ShareConfig
                            .newBuilder(getActivity())
                            .setShare(share)
                            .setType(1)
                            .isSelf(isMy)
                            .setCircleId(SafeJsonUtil.getString(item.circle, "id"))
                            .setCircleTitle(SafeJsonUtil.getString(item.circle, "name"))
                            .setShareLinkTag("show")
                            .setVideoUrl(SafeJsonUtil.getString(item.show, "video_url"))
                            .setTypeValue(SafeJsonUtil.getString(item.show, "id"))
                            .setRedPacket(item.red_packet)
                            .setBlackId(SafeJsonUtil.getString(item.show, "user.id"))
                            .setUserName(SafeJsonUtil.getString(item.show, "user.name"))
                            .appendPlatItem(Ioc.get(SiteConfig.class).getFeedsRepeatOpen() ?  MAG_SHARE.REPOST : null)//转发
                            .appendPlatItem(Ioc.get(UserPreference.class).isOpenLink()  ? MAG_SHARE.SHARE_URL : null)
                            .appendPlatItems(ShareConfig.plats)
                            .appendOtherItem(MAG_SHARE.REPORT).appendOtherItem(showJuBao ?  MAG_SHARE.BLACKLIST : null)
                            .appendOtherItem("1".equals(Ioc.get(SiteConfig.class).ksw_app_key)  ? MAG_SHARE.WORD_OF_COMMAND : null).appendOtherItems(MAG_SHARE.DETAIL, MAG_SHARE.SAVE_VIDEO)
                            .build();
                    ShareDynamicPopWindow dynamicPopWindow = new ShareDynamicPopWindow(getActivity(), shareConfig);
                    dynamicPopWindow.setCallBack(new ShareDynamicPopWindow.CallBack() {

                        @Override
                        public void onReport() {
                            super.onReport();
                            // The report names the author as its target and the show id as the
                            // reported content, both read back from the built config.
                            new ReportComp(getActivity(), shareConfig.getBlackId()).reportWshare(shareConfig.getTypeValue());
                        }

                    });
                    dynamicPopWindow.show(getActivity());
                }

                @Override
                public void onClickComment(String count, String uid) {

                }

                @Override
                public void onClickCommentDetail(String share_count, String uid,String id) {

                }

                @Override
                public void onClickContent(String content, List<Topic> topics, int auth, int type, String uid) {
                    // The sheet is shown before its text is filled; this works because the text
                    // view is looked up in the same inflated sheetView.
                    View sheetView = getActivity().getLayoutInflater().inflate(R.layout.dialog_bottom_sheet, null);
                    VideoPopupWindow popWindow = new VideoPopupWindow(getActivity(), sheetView);

                    // 显示
                    popWindow.show(getActivity());

                    TextView tvContentDetail = sheetView.findViewById(R.id.tv_content_detail);
                    // Turns the content into styled text with topic, digest and top markers;
                    // LinkMovementMethod makes its spans clickable, and links are added before
                    // underlines are stripped.
                    tvContentDetail.setText(TextFaceUtil.parseTopicDigestAndTop(content, topics, auth, type, uid));
                    tvContentDetail.setMovementMethod(LinkMovementMethod.getInstance());
                    TextFaceUtil.addLinks(tvContentDetail);
                    TextFaceUtil.stripUnderlines(tvContentDetail);
                }

                @Override
                public void onClickPraise() {

                }

                @Override
                public void onLoadNextPage(String lastId) {
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mListPlayerView != null) {
            // Clears the background flag here as well as in onResume, so the view sees itself in
            // the foreground once the activity is visible again.
            mListPlayerView.setOnBackground(false);
        }
        if (mNetWatchDog != null) {
            mNetWatchDog.startWatch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(false);
            // Restarts the watch timer for the current page; this pairs with timeEnd in onStop.
            singleTimeRewardHelper.timeStart(mListPlayerView.getContentId(currentPosition));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListPlayerView != null) {
            // Flags the view as in the background as soon as the activity loses focus.
            mListPlayerView.setOnBackground(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(true);
        }
        if (mNetWatchDog != null) {
            mNetWatchDog.stopWatch();
        }
        // Ends the watch timer for any stop, including when another activity covers this one.
        singleTimeRewardHelper.timeEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListPlayerView != null) {
            // Releases the player view's resources; the null check covers runs where onCreate
            // finished early.
            mListPlayerView.destroy();
        }
    }

    /**
     * Forwards connectivity events to the activity only while it can still be reached.
     */
    public static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private final WeakReference<VideoPlayActivity> weakReference;

        public MyNetConnectedListener(VideoPlayActivity playListActivity) {
            weakReference = new WeakReference<VideoPlayActivity>(playListActivity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            VideoPlayActivity playListActivity = weakReference.get();
            if (playListActivity != null) {
                playListActivity.onReNetConnected(isReconnect);
            }

        }

        @Override
        public void onNetUnConnected() {
            VideoPlayActivity playListActivity = weakReference.get();
            if (playListActivity != null) {
                playListActivity.onNetUnConnected();
            }

        }
    }

    /**
     * 网络连接监听
     */
    public static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<VideoPlayActivity> weakReference;

        public MyNetChangeListener(VideoPlayActivity videoListActivity) {
            weakReference = new WeakReference<VideoPlayActivity>(videoListActivity);
        }

        @Override
        public void onWifiTo4G() {
            VideoPlayActivity videoListActivity = weakReference.get();
            if (videoListActivity != null) {
                videoListActivity.onWifiTo4G();
            }

        }

        @Override
        public void on4GToWifi() {
            VideoPlayActivity videoListActivity = weakReference.get();
            if (videoListActivity != null) {
                videoListActivity.on4GToWifi();
            }

        }

        @Override
        public void onNetDisconnected() {
            VideoPlayActivity videoListActivity = weakReference.get();
            if (videoListActivity != null) {
                videoListActivity.onNetDisconnected();
            }
        }
    }

    /**
     * Forwards pull-to-refresh and load-more requests from the list view to the activity, if it
     * still exists.
     */
    private static class MyOnRefreshListener implements AliyunListPlayerView.OnRefreshDataListener {
        private WeakReference<VideoPlayActivity> weakReference;

        public MyOnRefreshListener(VideoPlayActivity playListActivity) {
            weakReference = new WeakReference<VideoPlayActivity>(playListActivity);
        }

        @Override
        public void onRefresh() {
            VideoPlayActivity playListActivity = weakReference.get();
            if (playListActivity != null) {
                playListActivity.onRefresh();
            }
        }

        @Override
        public void onLoadMore() {
            VideoPlayActivity playListActivity = weakReference.get();
            if (playListActivity != null) {
                playListActivity.onLoadMore();
            }

        }
    }


    /**
     * Only clears the flag; it does not request data itself, so a later response replaces the list
     * and starts a new table.
     */
    private void onRefresh() {
        mIsLoadMore = false;
    }

    /**
     * Fetches the next page using the advanced contentId and page counter, and appends the
     * response to the existing data.
     */
    private void onLoadMore() {
        mIsLoadMore = true;
        getDatas();
    }


    private void onWifiTo4G() {
        // Warns the user that playback is now using the cellular network.
        ToastUtils.show(this, getString(R.string.alivc_operator_play));
    }

    private void on4GToWifi() {

    }


    private void onNetUnConnected() {
        // Shows a no-network message.
        ToastUtils.show(this, "无网络");
    }

    private void onNetDisconnected() {

    }

    private void onReNetConnected(boolean isReconnect) {

    }

    public FragmentLifecycle getCurrentFragment() {
        return shortVideoListFragment;
    }

    /**
     * Gives other components the same reward timer, so all the watch time is counted in one place.
     */
    public SingleTimeRewardHelper getSingleTimeRewardHelper() {
        return singleTimeRewardHelper;
    }

}
