/*
 * Shows one video's detail page. It fetches the video record by content id and fills the list
 * header views: top info, recommendations, hot comments and the sort choice. Below them sits a
 * paged comment list. The video either plays in the embedded player, loads an embedded web page,
 * or sits behind a paywall box with purchase, VIP and trial buttons. The response's play_style
 * decides the player's shape: "2" gives a tall portrait player that shrinks as the list scrolls,
 * any other value a fixed 16:9 box that follows device rotation. A main-thread handler repeats a
 * server check every three minutes. The player can be handed to a floating window, after which the
 * activity finishes and leaves the player and audio focus to that window.
 */
package net.duohuo.magappx.video;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayer.theme.Theme;
import com.aliyun.player.aliyunplayer.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayer.util.ScreenUtils;
import com.aliyun.player.aliyunplayer.view.tipsview.TipsView;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.util.Iterator;
import java.util.Map;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.util.timerewad.AccumulationTimeRewardHelper;
import net.duohuo.magappx.common.view.LocalListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.dataview.VideoDetailTopDataView;
import net.duohuo.magappx.video.dataview.VideoRecommendDataView;
import net.duohuo.magappx.video.model.VideoDetailItem;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;
import net.duohuo.webview.CustomViewCallbackWrapper;
import net.duohuo.webview.FileChooserParamsWrapper;
import net.duohuo.webview.ValueCallbackWrapper;

/**
 * 视频详情页
 */
public class VideoDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack, AudioManager.OnAudioFocusChangeListener, MagBizWebView.WebViewEventCallback {

    /**
     * Message code for the repeating screen-record check. The handler posts it again after each
     * run, and onDestroy removes any pending copy.
     */
    private static final int MSG_VIDEO_RECORD_CHECK = 10000;

    /**
     * Comment list adapter, created in initAdapter. init also hands it to the hot comment view,
     * and comment, delete, share-refresh and "clickAll" events all call refresh on it.
     */
    IncludeEmptyAdapter adapter;
    /**
     * A non-empty value makes initAdapter move the list to its first comment row 300 ms after
     * setup.
     */
    @Extra(def = "")
    String jumpToComment;
    /**
     * When set, init sends it as the comment_id parameter of the first comment page. onLoadSuccess
     * clears both the parameter and, when comments came back, this field, so later refreshes load
     * the normal list.
     */
    @Extra
    String comment_id;
    /**
     * Comment and applaud settings shared by the adapter (under "commenttag") and the comment bar.
     * Its comment count goes up on new comments and down on deletions, and never drops below 0.
     */
    CommentInfo commentInfo = new CommentInfo();
    /**
     * Last parsed detail response. It is null until the first successful load, and the share and
     * comment actions check for that.
     */
    VideoDetailItem model;
    Share share = new Share();
    EventBus bus;
    /**
     * Created by setShareData only when the response carries share info. The top share menu shows
     * the collect option only when this is non-null.
     */
    Collect collect;
    private int page = 1;
    @BindView(R.id.videolayout)
    ViewGroup videolayoutV;
    SurfaceView surfaceView;
    @BindView(R.id.blank_for_statue)
    View blankForStatueV;
    @BindView(R.id.blank_for_statue2)
    View blankForStatue2V;
    @BindView(R.id.vip_box)
    View vipBoxV;
    @BindView(R.id.vip_bg)
    FrescoImageView vipBgV;
    @BindView(R.id.vip_toast_text)
    TextView vipToastTextV;
    @BindView(R.id.try_see)
    TextView trySeeV;
    @BindView(R.id.vip_play)
    TextView vipPlayV;
    /**
     * Starts as the launch extra. setData replaces it with the id from the response, and a
     * recommended-video click replaces it too. It is also used as the floating window tag and to
     * match a carried-over play position.
     */
    @Extra(def = "")
    String contentId;
    @BindView(R.id.vip_opening)
    TextView vipOpeningV;
    LookAllCommentDataView lookAllCommentDataView;

    @BindView(R.id.video_pay_box)
    ViewGroup videoPayBoxV;
    @BindView(R.id.listview)
    LocalListView listview;
    @BindView(R.id.videoView)
    AliyunVodPlayerView videoView;
    /**
     * Player found inside an already open floating window at creation. setVideo's state listener
     * stops it when this page's player starts, so only one plays at a time.
     */
    AliyunVodPlayerView aliyunVodPlayerView;

    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    NetParams netParams;

    @BindView(com.umeng.R.id.webView)
    MagWebView webView;

    /**
     * The pay box's layout params object. Scrolling and setPlayerHeight mutate its height and copy
     * it to the placeholder, the video layout and the surface, which keeps all four the same size.
     */
    ViewGroup.LayoutParams params;

    /**
     * List header with the same height as the player, so the first real header starts below the
     * player laid over the list.
     */
    ViewGroup placeholderV;

    /**
     * Last screen mode reported by the full-click listener. setData resets it to Small, and the
     * scroll listener and onResume read it.
     */
    AliyunScreenMode aliyunScreenMode;

    private boolean mPlayOnFocusGain;
    VideoDetailTopDataView videoDetailTopDataView;
    ShowHotCommentDataView showHotCommentDataView;
    VideoRecommendDataView videoRecommendDataView;
    ShowCommentChoiceDataView commentChoiceDataView;
    CommentApplaudView commentApplaudView;
    @BindView(R.id.purchase)
    TextView purchaseV;

    @BindView(R.id.error_tip)
    View errorTipV;
    @BindView(R.id.navi_line)
    View naviLineV;
    @BindView(com.haodanku.sdk.R.id.layout)
    ViewGroup layoutV;
    /**
     * Set only for non-iframe videos and by retry. The paywall, trial and purchase actions read
     * it, so they do nothing until a native video has loaded.
     */
    VideoDetailItem.Info infoData;

    /**
     * Set when the user leaves to open VIP or when a purchase request fails. onResume then reloads
     * the details once and clears it.
     */
    boolean isClickVip;

    int width = IUtil.getDisplayWidth();
    /**
     * Portrait player width, 264/375 of the display width. For example, a 1080 px wide display
     * gives 1080 * 264 / 375 = 760.
     */
    int playerWidth;

    /**
     * Full portrait player height as a float. With a 760 px player width, this is 760 * 16 / 9 ≈
     * 1351.1.
     */
    float threshold;

    /**
     * Full-screen view handed over by the web page. While it is non-null, back hides it instead of
     * finishing.
     */
    private View customView;

    private CustomViewCallbackWrapper customViewCallback;

    /**
     * The custom view's original right padding, restored when it is hidden.
     */
    private int customPaddingRight;

    /**
     * Set to 1 right after the scroll listener restores the full height at the top. The next call
     * at the top then skips the resize and sets it back to 0.
     */
    int status = 0;

    /**
     * Play style from the response, with "1" as the default. "2" means a portrait player with
     * scroll shrinking, its own full-screen handling and default key handling.
     */
    private String playStyle = "1";

    /**
     * Id of the floating window whose play position was carried over. The first frame seeks only
     * when this equals contentId.
     */
    String source = "";

    /**
     * True while the trial clip plays. On completion the trial is marked used and the paywall is
     * redrawn.
     */
    boolean isTrySee;

    /**
     * Play position taken from a matching floating window. The first rendered frame seeks to it,
     * and completion resets it to 0.
     */
    int position = 0;

    /**
     * Watch-time timer. It starts at player state 3 and ends at state 4 or 6, or in onDestroy if
     * still running.
     */
    AccumulationTimeRewardHelper helper = new AccumulationTimeRewardHelper("watchVideo");
    boolean started = false;

    UserPreference preference;

    /**
     * Set to 1 once the player is handed to a floating window. onStop and onDestroy then leave the
     * player and audio focus alone.
     */
    int floatView = 0;

    /**
     * Cover picture address. It starts as an extra and is replaced by the response's cover on each
     * native load.
     */
    @Extra(def = "")
    String pic;

    /**
     * Album link from the response. It is also copied into the info object before parsing.
     */
    String link = "";
    boolean isApplaud = false;
    int commentCount = 0;
    int applaudCount = 0;
    String albumName = "";
    /**
     * Read from info on each load. When true, stream addresses get sec_pca added through
     * UrlUtils.addUrl before playback.
     */
    boolean is_live_auth = false;
    String sec_pca = "";

    /**
     * Runs on the main looper, so the request callback can touch views and the window directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_VIDEO_RECORD_CHECK) {
                // Posts only the content id, with no progress dialog or toast, so the check stays
                // invisible to the user.
                Net net = Net.url(API.Video.videoScreenRecordCheck).showProgress(false).showToast(false).param("id", contentId);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The answer can arrive after the activity has finished, and then it is
                        // ignored.
                        if (isFinishing()) {
                            return;
                        }
                        if (result.success()) {
                            //屏幕录制
                            if (videoView != null && UserApi.checkLogin()) {
                                boolean isInScreen = SafeJsonUtil.getBoolean(result.getData(), "is_inscreen_record");
                                if (isInScreen) {
                                    String txt = SafeJsonUtil.getString(result.getData(), "video_watermark_txt");
                                    if (isAutoWatermark && !TextUtils.isEmpty(txt)) {
                                        UserPreference preference = Ioc.get(UserPreference.class);
                                        // Each placeholder is replaced with the saved user's
                                        // details. For example, the text "{user_name}/{uid}" with
                                        // user name N and id 42 becomes "N/42".
                                        String watermarkTxt = txt.replace("{user_name}", preference.name).replace("{uid}", preference.userId + "").replace("{phone_number}", preference.phone);
                                        videoView.startVideoWatermark(watermarkTxt);
                                    }
                                } else {
                                    videoView.removeVideoWatermark();
                                }
                            }

                            // A value of 1 marks the window FLAG_SECURE, which blocks screenshots
                            // and screen recording of it. Nothing here clears the flag afterwards.
                            int isPrevent = SafeJsonUtil.getInteger(result.getData(), "prevent_screen");
                            if (isPrevent == 1) {
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            }

                            // Visitors are paused and shown a login prompt when the server limits
                            // tourists. A successful login reloads the details.
                            boolean isLoginLimit = SafeJsonUtil.getBoolean(result.getData(), "is_limit_tuorist");
                            if (isLoginLimit && !UserApi.checkLogin()) {
                                if (videoView != null) {
                                    videoView.pause();
                                }
                                LoginHintUtil.showLoginHint(VideoDetailActivity.this, new UserApi.LoginCallBack() {
                                    @Override
                                    public void onLogin() {
                                        getNetData();
                                    }
                                });
                            }

                            // A refresh happens only while the video is viewable. The player is
                            // paused, unlocked and taken out of full screen first, so the reloaded
                            // layout starts from the small player.
                            boolean is_need_refresh = SafeJsonUtil.getBoolean(result.getData(), "is_need_refresh");
                            if (is_need_refresh && infoData != null && infoData.isCan_view()) {
                                if (videoView != null) {
                                    videoView.pause();
                                    videoView.lockScreen(false);
                                    //退出全屏
                                    if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Full) {
                                        if ("2".equals(playStyle)) {
                                            videoView.escFull();
                                        } else {
                                            videoView.changedToPortrait(true);
                                        }
                                    }
                                }
                                getNetData();
                            }

                        }

                    }
                });
                // Rescheduled 180 s later whatever the result, so the check keeps repeating until
                // onDestroy removes the message.
                sendEmptyMessageDelayed(MSG_VIDEO_RECORD_CHECK, 180 * 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_detail_activity);

        findViewById(R.id.blank_for_statue).setBackgroundColor(Color.BLACK);
        webView.setWebViewEventCallback(this);
        netParams = new NetParams(getBaseContext());
        // From M on, the content is laid out under the status bar. The blank views stand in for
        // the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ViewGroup.LayoutParams para = blankForStatue2V.getLayoutParams();
                // The status bar height is applied only when it lies strictly between 18 dp and 50
                // dp; otherwise the layout's own height stays. Any failure here is swallowed.
                para.height = IUtil.getStatusHeight();
                if (para.height < IUtil.dip2px(getActivity(), 50) && para.height > IUtil.dip2px(getActivity(), 18)) {
                    blankForStatue2V.setLayoutParams(para);
                }
            } catch (Exception e) {

            }
        }
        setSwipeBackEnable(false);
        webView.setVisibility(View.GONE);
        aliyunScreenMode = AliyunScreenMode.Small;//初始化之后设置成小屏


        findViewById(R.id.navi_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share menu opens only after a model has loaded and while the error tip is
                // hidden. Otherwise a loading toast is shown.
                if (share != null && model != null && errorTipV.getVisibility() != View.VISIBLE) {
                    SharePopWindow mShareWindow = new SharePopWindow(getActivity());
                    mShareWindow.setShare(share);
                    if (collect != null) {
                        mShareWindow.setCollect(collect);
                        mShareWindow.showCollect();
                    }
                    mShareWindow.hideShareCard();
                    mShareWindow.hideReport();
                    mShareWindow.showWordOfCommand();
                    mShareWindow.show(getActivity());

                    mShareWindow.setCallBack(new SharePopWindow.CallBack() {
                        @Override
                        public void onRefresh() {
                            // Refreshing from the share menu reloads both the detail record and
                            // the comment list.
                            if (adapter != null) {
                                getNetData();
                                adapter.refresh();
                            }
                        }
                    });
                } else {
                    showToast("数据加载中，请稍后再试...");
                }
            }
        });

        // Checks every open floating window. The one tagged with this content id gives up its play
        // position and is closed. Any other window's player is stopped, and this page's player
        // stops whenever that player starts. The surrounding catch swallows any exception during
        // the loop.
        try {
            Map<String, IFloatWindow> map = FloatWindow.mFloatWindowMap;
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String id = iterator.next();
                IFloatWindow iFloatWindow = FloatWindow.get(id);
                ViewGroup view = (ViewGroup) iFloatWindow.getView();
                if (view != null && (aliyunVodPlayerView = (AliyunVodPlayerView) view.findViewById(R.id.videoView)) != null) {
                    if (contentId.equals(id)) {
                        position = aliyunVodPlayerView.getVideoPosition();
                        source = id;
                        map.get(id).dismiss();
                        map.remove(id);
                    } else {
                        aliyunVodPlayerView.onStop();
                        aliyunVodPlayerView.setOnVideoPlayerStateChangedListener(new AliyunVodPlayerView.OnVideoPlayerStateChangedListener() {
                            @Override
                            public void onVideoState(int playState) {
                                // 3: 开始播放
                                if (playState == 3 && videoView != null) {
                                    videoView.onStop();
                                }
                            }
                        });
                    }
                }
            }

        } catch (Exception e) {

        }

        // Rotation stays off until setVideo turns it on for play style "1".
        videoView.getmOrientationWatchDog().stopWatch();
        playerWidth = IUtil.getDisplayWidth() * 264 / 375;
        threshold = playerWidth * 16 / 9f;
        surfaceView = videoView.getPlayerView();
        params = videoPayBoxV.getLayoutParams();
        params.width = IUtil.getDisplayWidth();
        // Starts as a 16:9 box across the display. For example, a 1080 px wide display gives 1080
        // * 9 / 16 = 607.
        params.height = IUtil.getDisplayWidth() * 9 / 16;
        videoPayBoxV.setLayoutParams(params);
        // The player is told its pay box, video layout and placeholder so that it can resize and
        // move them itself in full screen.
        videoView.setViewGroup(videoPayBoxV);
        videoView.setFrameLayout(videolayoutV);
        View temp = LayoutInflater.from(getActivity()).inflate(R.layout.placehoder_view, null);
        // Added before any other header, so the placeholder is always list position 0.
        listview.addHeaderView(temp);
        ViewGroup rece = (ViewGroup) temp.findViewById(R.id.placeholder);
        placeholderV = rece;

        ViewGroup.LayoutParams repra = placeholderV.getLayoutParams();
        repra.height = params.height;
        placeholderV.setLayoutParams(repra);
        videoView.setPlaceholder(placeholderV);
        ViewGroup.LayoutParams layotpa = videolayoutV.getLayoutParams();
        layotpa.height = params.height;
        layotpa.width = IUtil.getDisplayWidth();
        videolayoutV.setLayoutParams(layotpa);
        if (surfaceView != null) {
            ViewGroup.LayoutParams surpa = surfaceView.getLayoutParams();
            surpa.height = params.height;
            surpa.width = IUtil.getDisplayWidth();
            surfaceView.setLayoutParams(surpa);
        }

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Height and top of each item seen as the first visible row, keyed by position.
            // getScrollY needs these to compute the scroll offset.
            private SparseArray recordSp = new SparseArray(0);

            private int mCurrentfirstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Play style "1" keeps a fixed player size, and full screen must not be resized by
                // list scrolling.
                if ("1".equals(playStyle)) {
                    return;
                }

                if (aliyunScreenMode == AliyunScreenMode.Full) {//如果进入了全屏，直接返回
                    return;
                }

                mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecod();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);
                }
                // The player shrinks while the offset is between 0 and threshold minus the 16:9
                // height. With threshold 1351.1 and a 607 px 16:9 height, that is 0 to 744.1. At
                // an offset of 300, per = 1 - 300 / 1351.1 ≈ 0.778, which gives a height of 1051
                // and a surface width of 1051 * 9 / 16 = 591.
                if (getScrollY() < threshold - IUtil.getDisplayWidth() * 9 / 16 && getScrollY() > 0 && surfaceView != null) {
                    float per = 1 - getScrollY() / threshold;
                    params.height = (int) (threshold * per);
                    videoPayBoxV.setLayoutParams(params);
                    ViewGroup.LayoutParams layotpa = videolayoutV.getLayoutParams();
                    layotpa.height = params.height;
                    videolayoutV.setLayoutParams(layotpa);
                    ViewGroup.LayoutParams surpa = surfaceView.getLayoutParams();
                    surpa.height = params.height;
                    surpa.width = params.height * 9 / 16;
                    surfaceView.setLayoutParams(surpa);
                }

                // Back at the top, the full portrait height playerWidth * 16 / 9 (1351 for a 760
                // px width) is restored once. The status flip then lets the next call skip it.
                if (getScrollY() <= 0 && surfaceView != null && status != 1 && aliyunScreenMode == AliyunScreenMode.Small) {
                    params.height = playerWidth * 16 / 9;
                    videoPayBoxV.setLayoutParams(params);
                    ViewGroup.LayoutParams layotpa = videolayoutV.getLayoutParams();
                    layotpa.height = params.height;
                    videolayoutV.setLayoutParams(layotpa);
                    ViewGroup.LayoutParams surpa = surfaceView.getLayoutParams();
                    surpa.height = params.height;
                    surfaceView.setLayoutParams(surpa);
                    status = 1;
                } else {
                    status = 0;
                }
            }

            /**
             * @return 返回的是当前第一条可见条目滚动的距离
             */
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    if (null != itemRecod) {
                        height += itemRecod.height;
                    }
                }
                ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
                if (null == itemRecod) {
                    itemRecod = new ItemRecod();
                }
                return height - itemRecod.top;
            }
        });

        // These views must exist before setCallBackComment and initAdapter, which attach callbacks
        // to them and add them as list headers.
        videoDetailTopDataView = new VideoDetailTopDataView(this);
        commentApplaudView = new CommentApplaudView(this, findViewById(R.id.comment_bar));
        showHotCommentDataView = new ShowHotCommentDataView(this);
        lookAllCommentDataView = new LookAllCommentDataView(this);
        videoRecommendDataView = new VideoRecommendDataView(this);
        commentChoiceDataView = new ShowCommentChoiceDataView(this);
        setCallBackComment();

        // The first screen-record check runs 1 s after creation, and the handler repeats it from
        // then on.
        mHandler.sendEmptyMessageDelayed(MSG_VIDEO_RECORD_CHECK, 1000);

        getNetData();
        videoRecommendDataView.addOnClickListener(new VideoRecommendDataView.OnClickListener() {
            @Override
            public void setOnClickListener(String id, String number, String time) {
                // A second tap within 1000 ms is ignored.
                if (OnClickUtil.isFastDoubleClick(1000)) {
                    return;  // 快速点击不加载
                }

                // Switches the page to the tapped video in place. It hides the float button and
                // web view, stops the player, changes contentId and loads the new details through
                // setData.
                findViewById(R.id.navi_action_second).setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.onStop();
                }
                contentId = id;
                isPlay = false;
                Net net = Net.url(API.Video.videoDetail2);
                net.param("video_content_id", contentId);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            setData(result);
                        }
                    }
                });
            }
        });

        initAdapter();

        // Any comment deletion event refreshes the comment list. onDestroy unregisters it under
        // the same class name key.
        bus.registerListener("comment_delete", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        try {

            // If this lookup fails, mAudioManager stays null and tryToGetAudioFocus treats focus
            // as gained.
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String https = "https://app1.example/";
        // The player's referrer is the first 20 characters of the fixed address.
        String refStr = https.substring(0, 20);

        PlayerConfig config = videoView.getPlayerConfig();
        config.mReferrer = refStr;
        videoView.setPlayerConfig(config);
        tryToGetAudioFocus();
        // Style "2" handles full screen here: it swaps the status spacers, hides or shows the
        // comment bar and navigation line, and closes floating windows on entering full screen.
        // Other styles are handled by rotation in onConfigurationChanged.
        videoView.setOnFullClickListener(new AliyunVodPlayerView.OnFullClickListener() {
            @Override
            public void onFullClickListener(AliyunScreenMode aliyunScreenMode) {
                //对四个部分进行隐藏，和显示回来

                VideoDetailActivity.this.aliyunScreenMode = aliyunScreenMode;
                if ("2".equals(playStyle)) {
                    if (aliyunScreenMode == AliyunScreenMode.Full) {//全屏状态
                        blankForStatue2V.setVisibility(View.VISIBLE);
                        blankForStatueV.setVisibility(View.GONE);
                        findViewById(R.id.comment_bar).setVisibility(View.GONE);
                        naviLineV.setVisibility(View.GONE);

                        destroyFloatWindow();
                    } else if (aliyunScreenMode == AliyunScreenMode.Small) {//小屏状态
                        blankForStatue2V.setVisibility(View.GONE);
                        blankForStatueV.setVisibility(View.VISIBLE);

                        findViewById(R.id.comment_bar).setVisibility(View.VISIBLE);
                        naviLineV.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Closes the page with a toast when running on an emulator, but only under the one package
        // name checked here.
        boolean isSimulator = AndroidDeviceIMEIUtil.isRunOnEmulator(getActivity());
        if (isSimulator && getPackageName().equals("com.example.videoapp")) {
            showToast("请勿在模拟器使用该功能");

            finish();
        }
    }

    @OnClick(R.id.action_second)
    public void actionSecondClick(){
        // The small-window button leads either through the overlay permission check or straight
        // into setFloatView.
        requestOverlayPermission();
    }


    /**
     * From M on, drawing over other apps needs user consent. Without it, a dialog offers the
     * settings screen, and onActivityResult picks up the answer through REQUEST_OVERLAY. Below M,
     * the window opens directly.
     */
    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity())) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "配置提示", "小窗播放视频需要在应用设置中开启悬浮窗权限，是否前往开启权限？", new DialogCallBack() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onClick(int which) {
                        if(which == DialogInterface.BUTTON_POSITIVE){
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, REQUEST_OVERLAY);
                        }
                    }
                }).show();

            }else {
                setFloatView();
            }

        }else {
            setFloatView();
        }

    }

    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail() {

        }
    };
    /**
     * The floating window outlives this activity. Its dismissal is where both players are
     * destroyed and audio focus is given up.
     */
    private ViewStateListener mViewStateListener = new ViewStateListener() {

        @Override
        public void onPositionUpdate(int x, int y) {


        }

        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }

        @Override
        public void onDismiss() {
            if (videoView != null) {
                videoView.onDestroy();
            }
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.onDestroy();
            }
            giveUpAudioFocus();
        }

        @Override
        public void onMoveAnimStart() {

        }

        @Override
        public void onMoveAnimEnd() {

        }

        @Override
        public void onBackToDesktop() {

        }
    };
    private static final int REQUEST_OVERLAY = 5004;

    /**
     * Destroys every floating window by its id. Any exception is swallowed, so a failure leaves
     * the rest open.
     */
    private void destroyFloatWindow() {
        try {

            Map<String, IFloatWindow> map = FloatWindow.mFloatWindowMap;
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String id = iterator.next();
                FloatWindow.destroy(id);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Moves the player into a floating window and finishes the page. For a 1080 px display, style
     * "2" gives a window 1080 * 149 / 375 = 429 wide and 429 * 268 / 149 = 771 high. Other styles
     * give 751 wide and 751 * 147 / 261 = 422 high. The window sits 10 dp from the right and 58 dp
     * from the bottom.
     */
    private void setFloatView() {

        destroyFloatWindow();


        int width = 0;
        int height = 0;
        if ("2".equals(playStyle)) {
            width = IUtil.getDisplayWidth() * 149 / 375;
            height = width * 268 / 149;
        } else {
            width = IUtil.getDisplayWidth() * 261 / 375;
            height = width * 147 / 261;
        }


        int x = IUtil.getDisplayWidth() - width - IUtil.dip2px(getActivity(), 10);
        int y = IUtil.getDisplayHeight() - height - IUtil.dip2px(getActivity(), 58);
        // Set before finish, so onStop and onDestroy do not stop or destroy the player now owned
        // by the window.
        floatView = 1;
        setPlayerHeight("2".equals(playStyle));


        // A view can have only one parent, so the player leaves its layout before being given to
        // the window.
        videolayoutV.removeView(videoView);
        if (videoView.getmOrientationWatchDog() != null) {
            videoView.getmOrientationWatchDog().stopWatch();
        }
        videoView.prohibitOther(contentId, getActivity(), playStyle);

        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.drawable.icon_256x256);

        FloatWindow.with(getApplicationContext())
                .setView(videoView)
                .setWidth(width)                               //设置控件宽高
                .setHeight(height)
                .setX(x)                                   //设置控件初始位置
                .setY(y)
                .setMoveType(3, 10, 10)             //设置控件移动类型

                .setMoveStyle(700, new BounceInterpolator())    //设置控件移动动画
                .setFilter(false)
                .setViewStateListener(mViewStateListener)    //监听悬浮控件状态改变
                .setPermissionListener(mPermissionListener)  //监听权限申请结果
                .setDesktopShow(true)                        //是否在后台时显示
                .setTag(contentId)
                .setFilter(false, ShotVideoActivity.class, VideoRecordActivity.class, VideoPlayActivity.class)  //有时可能只需要设置在某些 Activity 中显示或影藏悬浮窗
                .build();


        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This rechecks the permission, because the settings screen's result code does not tell
        // whether it was granted.
        if (requestCode == REQUEST_OVERLAY) {
            if (Settings.canDrawOverlays(getActivity())) {
                setFloatView();
            } else {
                showToast("请先申请悬浮窗权限");
            }
        }
    }


    private AudioManager mAudioManager;
    /**
     * -1 means no focus is held. Otherwise it holds the last focus state granted or reported.
     */
    private int mAudioFocus = -1;

    /**
     * Asks for long-lived music focus. When no audio manager exists, it reports a gain to itself
     * instead.
     */
    private void tryToGetAudioFocus() {
        if (mAudioManager == null) {
            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        } else {
            if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
                mAudioFocus = AudioManager.AUDIOFOCUS_GAIN;
            }
        }
    }

    /**
     * 放弃焦点
     */
    public void giveUpAudioFocus() {
        if (mAudioManager == null) {
            return;
        }
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager
                .abandonAudioFocus(this)) {
            mAudioFocus = -1;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        mAudioFocus = focusChange;
        configMediaPlayerState();

    }

    /**
     * Headers end up in this order: placeholder, top info, recommendations, hot comments, sort
     * choice. The look-all view is the footer. That puts the first comment at list position 5.
     */
    public void initAdapter() {
        listview.isRefreshAble(false);
        listview.addHeaderView(videoDetailTopDataView.getRootView());
        listview.addHeaderView(videoRecommendDataView.getRootView());
        listview.addHeaderView(showHotCommentDataView.getRootView());
        listview.addHeaderView(commentChoiceDataView.getRootView());
        listview.addFooterView(lookAllCommentDataView.getRootView());
        // Loads pages from the video comment endpoint and reads the rows from the "comment" key.
        adapter = new IncludeEmptyAdapter(getActivity(), API.Video.showCommentv2, "comment");

        listview.setAdapter(adapter);
        adapter.set("commenttag", commentInfo);

        commentChoiceDataView.setData("video");
        adapter.addOnLoadSuccessCallBack(this);
        // Text and picture shown when the list has no comments.
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);

        // Each choice sets a request parameter and reloads page 1. "hot" and asc/desc share the
        // "sort" key, so the last choice wins; "poster" is separate.
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean isPoster) {
                adapter.param("poster", isPoster);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean isHot) {
                adapter.param("sort", "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean isAsc) {
                adapter.param("sort", isAsc ? "asc" : "desc");
                adapter.refresh();
            }
        });
        if (!TextUtils.isEmpty(jumpToComment)) {
            listview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Position 5 is the first row after the five headers.
                    listview.setSelection(5);
                }
            }, 300);
        }

    }

    /**
     * Loads the detail record for the current contentId. Only successful results reach setData, so
     * a failed load leaves the page as it was.
     */
    public void getNetData() {
        Net net = Net.url(API.Video.videoDetail2);
        net.param("video_content_id", contentId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    setData(result);
                }
            }
        });
    }

    /**
     * Rebuilds the page from one detail response. It joins list, info, album name and album link
     * into one object and parses it as a VideoDetailItem. With info present, it shows the content
     * and picks the web page or native path. Without it, it shows the error state and clears the
     * comments.
     */
    public void setData(Result result) {
        JSONObject data = new JSONObject();
        JSONArray list = result.getList();
        JSONObject infoed = (JSONObject) result.get("info");

        is_live_auth = "1".equals(SafeJsonUtil.getString(infoed,"is_live_auth"));
        sec_pca = SafeJsonUtil.getString(infoed,"sec_pca");

        // A new load always starts in small-screen mode.
        aliyunScreenMode = AliyunScreenMode.Small;

        link = result.get("album_link") == null ? "" : result.get("album_link").toString();
        albumName = result.get("album_name") == null ? "" : result.get("album_name").toString();

        seekBar.setVisibility(View.GONE);

        if (infoed != null) {//不为空

            infoed.put("link", link);
            // Missing counts become 0. A value that is not an integer string makes
            // Integer.parseInt throw NumberFormatException.
            commentCount = Integer.parseInt(result.get("comment_count") == null ? "0" : result.get("comment_count").toString());
            applaudCount = Integer.parseInt(result.get("applaud_count") == null ? "0" : result.get("applaud_count").toString());
            data.put("list", list);
            data.put("info",infoed);
            data.put("album_name", albumName);
            data.put("album_link", link);

            // Read before parsing, because the scroll listener, key handling and player sizing all
            // depend on it. It defaults to "1" when empty.
            playStyle = SafeJsonUtil.getString(infoed, "play_style");
            if (TextUtils.isEmpty(playStyle)) {
                playStyle = "1";
            }
            // A JSON round trip turns the merged object into the model.
            model = JSON.parseObject(data.toJSONString(), VideoDetailItem.class);
            // The server's id replaces the requested one, and comments, share links and the
            // floating tag follow it.
            contentId = model.getInfo().getVideoContentId();


            videoDetailTopDataView.setData(model);

            videoRecommendDataView.setData(model);
            videoView.setVisibility(View.VISIBLE);


            errorTipV.setVisibility(View.GONE);
            findViewById(R.id.comment_bar).setVisibility(View.VISIBLE);
            videoDetailTopDataView.getRootView().findViewById(com.haodanku.sdk.R.id.layout).setVisibility(View.VISIBLE);

            showHotCommentDataView.getRootView().findViewById(R.id.comment_hot_box).setVisibility(View.VISIBLE);
            commentChoiceDataView.getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);

            adapter.isShowEmptyView = false;
            // Points the comment list at the new content and reloads page 1.
            init();

            isApplaud = model.getInfo().getIsPraise() == 1;
            setShareData();
            // Runs after the counts and isApplaud are set, because it copies them into the comment
            // bar.
            setDataComment();

            pic = model.getInfo().getCoverPicTburl();

            // Stays hidden until setVideo shows it, so the iframe and paywall paths have no
            // small-window button.
            findViewById(R.id.navi_action_second).setVisibility(View.GONE);

            // Web page videos force style "1" and a 16:9 box, show the web view instead of the
            // player, count a play and record the visit. infoData is not updated on this path.
            if (model.getInfo().getIsIframe() == 1) {
                playStyle = "1";
                setPlayerHeight(false);
                webView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                webView.loadFromNet(model.getInfo().getIframeUrl());
                VideoPlayNumCount.videoPlayNumCount(model.getInfo().getVideoContentId());
                vipBoxV.setVisibility(View.GONE);
                videoView.getmOrientationWatchDog().stopWatch();

                String records = pic;
                BrowseRecords.videoBrowseRecords(records, model.getInfo().getTitle(), model.getInfo().getSource(), link, model.getInfo().getDuration());

            } else {

                videoView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                infoData = model.getInfo();
                // Decides between playing at once and showing the paywall.
                setVipBox();

            }


        } else { //空的

            // No info means the video is unavailable. The model is still parsed so that the header
            // and share data hold whatever came back.
            data.put("list", list);
            data.put("info",infoed);
            data.put("album_name", albumName);
            data.put("album_link", link);

            model = JSON.parseObject(data.toJSONString(), VideoDetailItem.class);
            videoDetailTopDataView.setData(model);
            videoRecommendDataView.setData(model);
            setShareData();

            videoView.setVisibility(View.GONE);
            errorTipV.setVisibility(View.VISIBLE);
            // Clears the comments and stops the player, so nothing from the previous video stays
            // on screen.
            adapter.clear();
            adapter.notifyDataSetChanged();
            videoOccurError();
            findViewById(R.id.comment_bar).setVisibility(View.GONE);
            videoDetailTopDataView.getRootView().findViewById(com.haodanku.sdk.R.id.layout).setVisibility(View.GONE);

            showHotCommentDataView.getRootView().findViewById(R.id.comment_hot_box).setVisibility(View.GONE);
            commentChoiceDataView.getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
            adapter.isShowEmptyView = true;


        }


    }
    /**
     * Limits the scroll to the bottom after opening at a target comment to the first such load.
     */
    boolean isFirst = true;
    /**
     * Sets content_id, plus comment_id when a target comment was passed. It re-sets the adapter on
     * the list, shares it with the hot comment view and reloads page 1, which leads to
     * onLoadSuccess.
     */
    public void init() {
        adapter.param("content_id", contentId);
        if (!TextUtils.isEmpty(comment_id)) {
            adapter.param("comment_id", comment_id);
        }
        listview.setAdapter(adapter);
        showHotCommentDataView.setAdapter(adapter);

        adapter.refresh();

    }

    @Extra(def = "")
    String videoPath;
    /**
     * Nothing here sets it to false, so a watermark is applied whenever the server sends text.
     */
    private boolean isAutoWatermark = true;

    boolean isPlay = false;
    int type = 2;
    /**
     * Never reset, so only the first setVideo call in this activity reports a play.
     */
    boolean hasPlay = false;

    /**
     * One source object is reused. Each setVideo call only changes its address.
     */
    UrlSource urlSource = new UrlSource();

    /**
     * Starts playback of one address. It shows the navigation and float buttons and sets the theme
     * and scale mode. Style "1" fits the frame and follows rotation; other styles fill and stay
     * fixed. The source is set 100 ms later, and all player listeners are installed again on every
     * call.
     */
    public void setVideo(String pic, String url) {
        findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
        findViewById(R.id.navi_action_second).setVisibility(View.VISIBLE);
        videoView.clearFocus();
        videoView.setShowReplay(true);
        videoView.setKeepScreenOn(true);
        videoView.setTheme(Theme.Red);

        if ("1".equals(playStyle)) {
            videoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            videoView.getmOrientationWatchDog().startWatch();
        } else {
            videoView.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            videoView.getmOrientationWatchDog().stopWatch();

        }

        videoView.setAutoPlay(true);
        videoView.setCoverUri(pic);

        if(is_live_auth && (url.indexOf(".m3u8") != -1
                        || url.indexOf("rtmp://") != -1
                        || url.indexOf("RTMP://") != -1
        )){
            url = UrlUtils.addUrl(url,sec_pca);
        }

        urlSource.setUri(url);

        if (!hasPlay) {
            VideoPlayNumCount.videoPlayNumCount(model.getInfo().getVideoContentId());
            hasPlay = true;
        }

        postDelay(new Runnable() {
            @Override
            public void run() {
                videoView.setLocalSource(urlSource);

            }
        },100);


        videoView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {

            }

            @Override
            public void onStopPlay() {

            }

            // Fetches the details again, updates the auth fields and model, then restarts the
            // trial or full address depending on isTrySee. When the response has no info, infoData
            // keeps its earlier value.
            @Override
            public void onRetryPlay(int code) {
                Net net = Net.url(API.Video.videoDetail2);
                net.param("video_content_id", contentId);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            JSONObject data = new JSONObject();

                            JSONArray list = result.getList();
                            JSONObject infoed = (JSONObject) result.get("info");

                            is_live_auth = "1".equals(SafeJsonUtil.getString(infoed,"is_live_auth"));
                            sec_pca = SafeJsonUtil.getString(infoed,"sec_pca");


                            if (infoed != null) {//不为空

                                infoed.put("link", link);
                                commentCount = Integer.parseInt(result.get("comment_count") == null ? "0" : result.get("comment_count").toString());
                                applaudCount = Integer.parseInt(result.get("applaud_count") == null ? "0" : result.get("applaud_count").toString());
                                data.put("list", list);
                                data.put("info",infoed);
                                data.put("album_name", albumName);
                                data.put("album_link", link);
                                model = JSON.parseObject(data.toJSONString(), VideoDetailItem.class);
                                infoData = model.getInfo();

                            } else { //空的

                                data.put("list", list);
                                data.put("info",infoed);
                                data.put("album_name", albumName);
                                data.put("album_link", link);

                                model = JSON.parseObject(data.toJSONString(), VideoDetailItem.class);
                            }
                            videoPath = isTrySee ? infoData.getTry_see_video_url() : infoData.getVideoUrl();
                            setVideo(pic, videoPath);
                        }
                    }
                });

            }

            @Override
            public void onReplay() {
                if (videoView != null) {
                    videoView.rePlay();
                }
            }

            @Override
            public void onExit() {

            }

            @Override
            public void onRefreshSts() {

            }

            @Override
            public void onWait() {

            }
        });

        videoView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The seek bar is attached only once the player is prepared.
                videoView.setSeekBar(seekBar);
            }
        });

        videoView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Resumes from the floating window's position only for the same video.
                if (position != 0 && contentId.equals(source)) {
                    videoView.seekTo(position);
                }
            }
        });


        videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                position = 0;
                // When a trial ends, it is marked as used and the paywall comes back with its
                // "trial over" text.
                if (isTrySee) {
                    infoData.setHasTry(true);
                    isTrySee = false;
                    setVipBox();
                }
            }
        });


        // State 3 starts the watch timer and stops any floating player. States 4 and 6 stop the
        // timer.
        videoView.setOnVideoPlayerStateChangedListener(new AliyunVodPlayerView.OnVideoPlayerStateChangedListener() {
            @Override
            public void onVideoState(int playState) {
                // 3: 开始播放，4: 暂停，6: 播放完成
                if (playState == 3) {
                    helper.timeStart();
                    started = true;
                } else if (playState == 4 || playState == 6) {
                    helper.timeEnd();
                    started = false;
                }
                if (playState == 3 && aliyunVodPlayerView != null) {
                    aliyunVodPlayerView.onStop();
                }
            }

        });
    }

    /**
     * In portrait, the box is playerWidth * 16 / 9 high and the surface is playerWidth wide; with
     * a 760 px width that is 760 by 1351. Otherwise the box is 16:9 of the display (607 on a 1080
     * px display) and the surface fills it. The placeholder and video layout always take the same
     * height.
     */
    private void setPlayerHeight(boolean isPortrait) {
        if (isPortrait) {
            params.height = playerWidth * 16 / 9;
        } else {
            params.height = IUtil.getDisplayWidth() * 9 / 16;
        }
        videoPayBoxV.setLayoutParams(params);
        if (placeholderV != null) {
            ViewGroup.LayoutParams repra = placeholderV.getLayoutParams();
            repra.height = params.height;
            placeholderV.setLayoutParams(repra);
        }
        ViewGroup.LayoutParams layotpa = videolayoutV.getLayoutParams();
        layotpa.height = params.height;
        layotpa.width = IUtil.getDisplayWidth();
        videolayoutV.setLayoutParams(layotpa);
        if (surfaceView != null) {
            ViewGroup.LayoutParams surpa = surfaceView.getLayoutParams();
            surpa.height = isPortrait ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
            surpa.width = isPortrait ? playerWidth : ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceView.setLayoutParams(surpa);
        }
    }

    /**
     * Free videos play the full address at once. Otherwise rotation stops and the share button
     * hides, and the paywall shows the cover with a message. The message depends on whether trials
     * are open and used, VIP is open and purchase is needed. When neither VIP nor purchase
     * applies, the earlier text stays.
     */
    public void setVipBox() {
        if (infoData != null) {
            videoView.setPlayStyle(playStyle);
            setPlayerHeight("2".equals(playStyle));
            if (infoData.isIs_free()) {
                videoPath = model.getInfo().getVideoUrl();
                setVideo(pic, videoPath);
                vipBoxV.setVisibility(View.GONE);
            } else {
                videoView.getmOrientationWatchDog().stopWatch(); //停止翻转
                findViewById(R.id.navi_action).setVisibility(View.GONE);
                vipBoxV.setVisibility(View.VISIBLE);
                vipBgV.loadView(pic, R.drawable.vip_video_bg);

                if ("1".equals(infoData.getIs_open_try_see())) {
                    if (infoData.isHasTry()) {
                        if (infoData.isIs_open_join() && infoData.isIs_need_order()) {
                            vipToastTextV.setText("试看结束，本片需购买或开通VIP免费看");
                        } else if (infoData.isIs_open_join()) {
                            vipToastTextV.setText("试看结束，VIP会员可免费观看");
                        } else if (infoData.isIs_need_order()) {
                            vipToastTextV.setText("试看结束，本片需购买观看");
                        }
                    } else {
                        if (infoData.isIs_open_join() && infoData.isIs_need_order()) {
                            vipToastTextV.setText("购买此视频或开通VIP会员可免费观看，点击试看");
                        } else if (infoData.isIs_open_join()) {
                            vipToastTextV.setText("VIP会员可免费观看，点击试看");
                        } else if (infoData.isIs_need_order()) {
                            vipToastTextV.setText("本片需购买观看，点击试看");
                        }
                    }

                } else {
                    if (infoData.isIs_open_join() && infoData.isIs_need_order()) {
                        vipToastTextV.setText("此视频需购买或开通VIP会员可免费观看");
                    } else if (infoData.isIs_open_join()) {
                        vipToastTextV.setText("VIP会员可免费观看");
                    } else if (infoData.isIs_need_order()) {
                        vipToastTextV.setText("此视频为付费内容，请购买后查看");
                    }
                }


                // Viewable content gets only the play button, and its text depends on purchase or
                // VIP. Otherwise the purchase and VIP buttons follow their flags.
                if (infoData.isCan_view()) {
                    vipPlayV.setVisibility(View.VISIBLE);
                    trySeeV.setVisibility(View.GONE);
                    vipOpeningV.setVisibility(View.GONE);
                    purchaseV.setVisibility(View.GONE);
                    if (infoData.isHas_order()) {
                        vipToastTextV.setText("已购买此付费视频，点击开始观看");
                    } else if (infoData.isIs_join()) {
                        vipToastTextV.setText("已是VIP会员，可免费观看此视频");
                    } else {
                        vipToastTextV.setText("已购买此付费视频，点击开始观看.");
                    }

                } else {
                    vipPlayV.setVisibility(View.GONE);


                    if (infoData.isIs_need_order()) {
                        purchaseV.setVisibility(View.VISIBLE);
                        purchaseV.setText(infoData.getOrder_str());
                    } else {
                        purchaseV.setVisibility(View.GONE);
                    }

                    if (infoData.isIs_open_join()) {
                        vipOpeningV.setVisibility(View.VISIBLE);
                        vipOpeningV.setText(infoData.getJoin_str());
                    } else {
                        vipOpeningV.setVisibility(View.GONE);
                    }

                    // The trial button appears only while trials are open and the trial has not
                    // been used.
                    if ("1".equals(infoData.getIs_open_try_see()) &&
                            ((!infoData.isHasTry()))
                    ) {
                        trySeeV.setVisibility(View.VISIBLE);

                    } else {
                        trySeeV.setVisibility(View.GONE);
                    }
                }


            }
        }
    }

    /**
     * Fills the share and collect data only when the response carries share info. The in-app links
     * combine UrlScheme.appcode with the current contentId, and collect is rebuilt on each call.
     */
    public void setShareData() {
        if (model != null && model.getInfo() != null && model.getInfo().getShareInfo() != null) {
            share.platforms = "ALL";
            share.type = 0;
            share.pic = model.getInfo().getShareInfo().getSharePic();
            share.title = model.getInfo().getShareInfo().getTitle();
            share.description = model.getInfo().getShareInfo().getDes();
            share.url = model.getInfo().getShareInfo().getShareUrl();
            share.shareType = share.shareChat;
            share.typeText = "";
            share.toChatUrl = UrlScheme.appcode + "://videoContent?contentId=" + contentId;
            share.originalUrl = UrlScheme.appcode + "://videoContent?contentId=" + contentId;

            collect = new Collect();
            collect.setPic(model.getInfo().getShareInfo().getSharePic());
            collect.setUserId("1");
            collect.setTitle(model.getInfo().getShareInfo().getTitle());
            collect.setKey("video_" + this.contentId);
            collect.setCatName(albumName);
            collect.setLink(UrlScheme.appcode + "://videoContent?contentId=" + contentId);
        }

    }

    /**
     * After login and confirmation, it requests the order link. Success reloads the details.
     * Failure sets isClickVip so the next onResume reloads them.
     */
    @OnClick(R.id.purchase)
    public void purchaseClick() {
        if (infoData != null) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定购买?", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Net net = Net.url(infoData.getOrder_link());
                                net.showProgress(false);
                                net.get(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if (result.success()) {
                                            getNetData();
                                        } else {
                                            isClickVip = true;
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });

        }
    }

    @OnClick(R.id.vip_opening)
    public void vipOpeningClcik() {
        if (infoData != null) {
            isClickVip = true;
            // Opens the VIP page and marks the details for a reload when the user comes back.
            UrlScheme.toUrl(getActivity(), infoData.getOrder_join_link());
        }
    }

    @OnClick(R.id.try_see)
    public void trySeeClick() {
        if (infoData != null) {
            // Plays the trial address and flags it, so completion marks the trial as used.
            isTrySee = true;
            videoPath = infoData.getTry_see_video_url();
            vipBoxV.setVisibility(View.GONE);
            setVideo(pic, videoPath);
        }
    }

    @OnClick(R.id.vip_play)
    public void vipPlayClick() {
        if (infoData != null) {
            // Plays the full address for users who may already view it.
            videoPath = infoData.getVideoUrl();
            vipBoxV.setVisibility(View.GONE);
            setVideo(pic, videoPath);
        }
    }

    /**
     * Stops the player and shows the error tip; setData calls it when info is missing.
     */
    public void videoOccurError() {
        videoView.onStop();
        errorTipV.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the comment bar. A comment sent from the bar reloads the list and raises the local
     * count by one.
     */
    private void setCallBackComment() {
        initShare();
        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String comment, String extra) {
                adapter.refresh();
                commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                commentApplaudView.notifyChange();
            }
        });

        commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck() {
            @Override
            public void onApplaudCallBck(Boolean applaud) {

            }
        });
    }

    public void initShare() {

        // The comment bar's share button opens a trimmed menu with the other functions hidden. It
        // needs a loaded model, the same as the top share action.
        commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick() {
            @Override
            public void shareClick() {

                if (share != null && model != null) {
                    SharePopWindow mShareWindow = new SharePopWindow(getActivity());
                    mShareWindow.setShare(share);
                    mShareWindow.hideShareCard();
                    mShareWindow.hideOtherFunction();
                    mShareWindow.show(getActivity());
                } else {
                    showToast("数据加载中，请稍后再试...");
                }
            }
        });
    }

    /**
     * After login, opens the comment composer. The result callback is placed in a static field on
     * the composer before it starts, and the composer calls it back with the comment.
     */
    @OnClick(R.id.rl_comment)
    public void commentClick() {

        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(VideoDetailActivity.this.getActivity(), CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("picupload", "open");
                if(model != null && model.getUser() != null) {
                    intent.putExtra("hint", "回复" + model.getUser().getName() + ":");
                }

                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String comment, String pictures, String users, int uploadType, RichContent.Pic pic) {
                        UserPreference preference = Ioc.get(UserPreference.class);
                        Net net = Net.url(API.Video.contentAddComment);
                        net.param("content", comment);
                        net.param("content_id", contentId);
                        // Upload type 1 sends picture ids. Type 2 with a picture object sends a
                        // video id and its thumbnail id instead.
                        if (uploadType == 1) {
                            net.param("pics", pictures);
                        }
                        // 增加视频评论
                        if(uploadType == 2 && pic != null) {
                            net.param("video", pic.videoAid);
                            net.param("pics", pic.thumbAid);
                        }

                        // The auth value is added only when the partner key string is not empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
                        }
                        if (!TextUtils.isEmpty(users)) {
                            net.param("users", users);
                        }
                        // Adds the shared request parameters before posting.
                        netParams.setNetParams(net);
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result netResult) {
                                // On success, the new comment is appended and the list scrolls
                                // down. The cached draft and mention list are cleared, and the
                                // count goes up.
                                if (netResult.success()) {
                                    Comment myComment = SafeJsonUtil.parseBean(netResult.json().getString("comment"), Comment.class);
                                    adapter.add(myComment);
                                    listview.postDelayed(new Runnable() {
                                        public void run() {
                                            listview.smoothScrollToPosition(listview.getBottom());
                                        }
                                    }, 100);
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                                    adapter.notifyDataSetChanged();
                                    commentApplaudView.notifyChange();
                                }
                            }
                        });
                    }
                };
                VideoDetailActivity.this.getActivity().startActivity(intent);
                VideoDetailActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

            }
        });
    }

    /**
     * Copies the loaded content's urls, id, applaud state and counts into commentInfo and redraws
     * the comment bar. It runs on every successful native or iframe load.
     */
    private void setDataComment() {
        commentInfo.setCommentUrl(API.Video.contentAddComment);
        commentInfo.addCommentExtra("content_id", contentId);
        commentInfo.setApplaudAddUrl(API.Video.contentAddApplaud);
        commentInfo.setApplaudCancelUrl(API.Video.contentCancelApplaud);
        commentInfo.setApplaud(isApplaud);
        commentInfo.setApplaudKey("content_id");
        commentInfo.setApplaudValue(contentId);
        commentInfo.setShareUrl("http://baidu.com");
        commentInfo.setApplaudCount(applaudCount);
        commentInfo.setCommentCount(commentCount);
        commentInfo.setCommentApplaudAddUrl(API.Video.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Video.cancelApplaudComment);

        commentApplaudView.setData(commentInfo);
    }

    /**
     * With no comments, it opens the composer. When the list holds only headers and footers, it
     * jumps to the end; otherwise it moves to position 9.
     */
    @OnClick(R.id.comment_go)
    public void commentLocation() {
        if (commentInfo.getCommentCount() == 0) {
            commentClick();
        } else {
            if (listview.getHeaderViewsCount() + listview.getFooterViewsCount() == listview.getCount()) {
                listview.setSelection(listview.getBottom());
            } else {
                listview.setSelection(9);
            }
        }
    }


    private boolean portrait;


    /**
     * Style "2" handles full screen through the player's own listener, so only other styles react
     * to rotation here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        if ("2".equals(playStyle)) {
            return;
        }

        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        findViewById(R.id.navi_action).setVisibility(portrait ? View.VISIBLE : View.GONE);
        blankForStatueV.setVisibility(portrait ? View.VISIBLE : View.GONE);
        tryFullScreen(!portrait);
        videoModeChange(!portrait);
    }

    /**
     * Hides the action bar, if any, and switches the window in or out of full screen.
     */
    private void tryFullScreen(boolean fullScreen) {
        ActionBar supportActionBar = getActionBar();
        if (supportActionBar != null) {
            if (fullScreen) {
                supportActionBar.hide();
            } else {
                supportActionBar.show();
            }
        }
        setFullScreen(fullScreen);
    }

    /**
     * Full screen uses sticky immersive flags, hides the comment bar and navigation line, and
     * closes floating windows. Leaving full screen restores them.
     */
    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            findViewById(R.id.comment_bar).setVisibility(View.GONE);
            naviLineV.setVisibility(View.GONE);
            destroyFloatWindow();
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            findViewById(R.id.comment_bar).setVisibility(View.VISIBLE);
            naviLineV.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onPause() {
        // The web view is paused only while it is shown.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A floated player keeps playing after this page stops.
        if (videoView != null && floatView == 0) {
            videoView.onStop();
        }
        if (bus != null) {
            // Paired with the registration in onResume, so the listener exists only while the page
            // is visible.
            bus.unregisterListener("clickAll", getClass().getSimpleName());
        }
    }

    /**
     * Style "2" uses the default handling. Otherwise the player sees the key first. If it reports
     * the key unhandled, false is returned without calling the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (videoView != null) {
            if ("2".equals(playStyle)) {
                return super.onKeyDown(keyCode, event);
            }
            boolean handle = videoView.onKeyDown(keyCode, event);
            if (!handle) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        if (webView.getVisibility() == View.VISIBLE) {
            webView.onResume();
        }
        super.onResume();
        // Registered on each resume and removed in onStop, so it is not registered twice.
        bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        if (videoView != null) {
            videoView.onResume();

            // Style "2" restores the full-screen state from the last recorded mode. Other styles
            // take it from the current orientation.
            if ("2".equals(playStyle)) {
                if (aliyunScreenMode == AliyunScreenMode.Full) {
                    videoView.setFullScreen(true);
                } else if (aliyunScreenMode == AliyunScreenMode.Small) {
                    videoView.setFullScreen(false);

                }
            } else {
                int orientation_delegate = getResources().getConfiguration().orientation;
                if (orientation_delegate == Configuration.ORIENTATION_PORTRAIT) {
                    tryFullScreen(false);
                    videoModeChange(false);
                } else if (orientation_delegate == Configuration.ORIENTATION_LANDSCAPE) {
                    tryFullScreen(true);
                    videoModeChange(true);
                }
            }
        }

        // Reloads once after returning from the VIP page or a failed purchase.
        if (isClickVip) {

            isClickVip = false;
            getNetData();
        }

    }

    /**
     * Back is ignored while full screen is locked. In full screen it only leaves full screen:
     * style "2" exits and other styles rotate to portrait. Otherwise the page closes.
     */
    @OnClick(R.id.navi_back)
    public void naviBackFinish() {
        if (videoView != null) {
            if (!videoView.ismIsFullScreenLocked()) {
                if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Full) {
                    if ("2".equals(playStyle)) {
                        videoView.escFull();
                    } else {
                        videoView.changedToPortrait(true);
                    }
                } else {
                    onfinish();
                }
            }
        } else {
            onfinish();
        }

    }

    /**
     * Closes the web page's full-screen view first if one is shown, and only otherwise finishes.
     */
    public void onfinish() {
        if (customView != null) {
            onHideCustomView();
        } else {
            finish();
        }
    }


    private void configMediaPlayerState() {
    }


    @Override
    public void onBackPressed() {
        // The system back button follows the same path as the navigation back button.
        naviBackFinish();
    }

    /**
     * The second argument is the loaded page number. Any load consumes an "isDelete" marker by
     * lowering the comment count by one, never below 0, so a count of 0 stays 0. Page 1 also fills
     * the hot list and clears the target comment parameter.
     */
    @Override
    public void onLoadSuccess(Task task, int i) {
        if (task == null || task.getResult() == null) {
            return;
        }

        if (i == 1) {
            this.page = i;
        }
        if (adapter.get("isDelete") != null) {
            commentInfo.setCommentCount(commentInfo.getCommentCount()<1?0:commentInfo.getCommentCount() - 1);
            commentApplaudView.notifyChange();
            adapter.set("isDelete", null);
        }
        if (i == 1 && task.getResult().success()) { // 数据加载回调处理
            adapter.set("is_open_comment_lzl", "1");
            showHotCommentDataView.setData(SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"), Comment.class));
            adapter.param("comment_id", null);
            JSONArray comments = task.getResult().getList();
            if (comments != null && comments.size() > 0) {
                // 点击全部评论查看
                if (!TextUtils.isEmpty(comment_id)) {
                    // 全部评论查看
                    comment_id = null;
                    lookAllCommentDataView.setData(true);
                    if (isFirst) {
                        listview.post(new Runnable() {
                            @Override
                            public void run() {
                                listview.smoothScrollToPosition(listview.getBottom());

                                isFirst = false;
                            }
                        });
                    }
                } else {
                    lookAllCommentDataView.setData(false);
                }
            } else {
                lookAllCommentDataView.setData(false);
            }
        }
    }


    /**
     * Height and top of one list row, recorded by the scroll listener.
     */
    public class ItemRecod {
        int height = 0;
        int top = 0;
    }

    @Override
    protected void onDestroy() {
        // Removed first, so no further server check runs after this page is gone.
        mHandler.removeMessages(MSG_VIDEO_RECORD_CHECK);
        super.onDestroy();
        if (bus != null) {
            bus.unregisterListener("comment_delete", getClass().getSimpleName());
        }
        webView.removeAllViews();
        if(webView != null){
            webView.destroy();
        }

        if (started) {
            helper.timeEnd();
        }
        // Once floated, the player and audio focus are released by the window's onDismiss instead.
        if (floatView == 0) {
            videoView.onDestroy();
            giveUpAudioFocus();
        }

    }


    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onShowCustomView(View view, CustomViewCallbackWrapper callback) {
        // Only one full-screen web view is allowed, so a second request is declined at once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        customPaddingRight = view.getPaddingRight();
        // Pads the right side by at least the navigation bar height, so landscape content stays
        // clear of it. The old padding is kept for onHideCustomView.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), Math.max(ScreenUtils.getNavigationBarHeight(getActivity()), view.getPaddingRight()), view.getPaddingBottom());
        customView = view;
        customView.setBackgroundResource(android.R.color.black);
        customViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        // Portrait is requested even when no custom view is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (customView == null) {
            return;
        }

        customView.setPadding(customView.getPaddingLeft(), customView.getPaddingTop(), customPaddingRight,
                customView.getPaddingBottom());
        FrameLayout content = (FrameLayout) getWindow().getDecorView();
        content.removeView(customView);
        customView = null;
        customViewCallback.onCustomViewHidden();
    }



    /**
     * The remaining web view callbacks do nothing on this page.
     */
    @Override
    public void onReceivedTitle(String s) {

    }

    @Override
    public void openFileChooser(ValueCallbackWrapper<Uri> valueCallback, String s, String s1) {

    }

    @Override
    public void onShowFileChooser(ValueCallbackWrapper<Uri[]> valueCallback, FileChooserParamsWrapper fileChooserParams) {

    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onShowErrorPage() {

    }

    @Override
    public void onShowLoading() {

    }
}
