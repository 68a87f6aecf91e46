/*
 * Startup screen that asks for privacy consent on first launch, then shows a one-time guide, a
 * launch ad (image, pre-downloaded video or SDK-rendered cloud splash) or a default logo, and
 * finally opens IndexTabActivity. Control runs onCreate → myCreate → init → countDown; countDown
 * picks one ad and either starts a per-second timer through timeWork or hands the screen to the
 * cloud ad SDK. Every exit (timer end, skip button, ad tap, SDK end or failure) goes through
 * onClick, which chooses where to go. Shared state: peacock (the chosen ad), isSplash (launched
 * only to show an ad), preCloseV and canJump, which ties SDK callbacks to pause/resume.
 */
package net.duohuo.magappx.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.aliyun.player.source.UrlSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.duohuo.cloudad.CloudAdUtil;
import net.duohuo.cloudad.ComposeSplashAdListener;
import net.duohuo.core.ProxyTool;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.VideoBean;
import net.duohuo.magappx.VideoDownloadService;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.clockin.comp.RemindComp;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.FetchAdConfig;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.SplashAdMananger;
import net.duohuo.magappx.common.util.UmengEventUtil;
import net.duohuo.magappx.common.view.dialog.PrivacyDialog;
import net.duohuo.magappx.common.view.popup.AdTagClosePopupWindow;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Receives cloud splash callbacks as ComposeSplashAdListener; the callbacks that signal an end,
 * timeout or error call onClick(closeV), and the rest are empty.
 */
public class WelcomeActivity extends LyeahActivity implements ComposeSplashAdListener {


    /**
     * Bound by ButterKnife in myCreate, so these views stay null while the privacy dialog is up.
     */
    @BindView(R.id.videoView)
    AliyunVodPlayerView videoView;
    @BindView(R.id.bg)
    FrescoImageView imageBgV;
    @BindView(R.id.voice)
    ImageView voiceV;
    @BindView(R.id.close)
    TextView closeV;
    /**
     * Used only in init, to read the default WebView user agent.
     */
    @BindView(com.umeng.R.id.webView)
    WebView webView;

    @BindView(R.id.hot_word)
    TextView hotWordV;
    @BindView(R.id.hot_area)
    View hotAreaV;
    @BindView(R.id.test_icon)
    View testIconV;

    /**
     * Not assigned anywhere in this class; init and countDown use configService and appPreference
     * only after myCreate has called ProxyTool.inject(this).
     */
    ConfigService configService;
    AppPreference appPreference;
    UserPreference preference;
    /**
     * Set only on the normal launch path, so onDestroy checks it for null before unregistering.
     */
    private EventBus bus;
    /**
     * The last view passed to onClick; replayed when the "index_fragment" event arrives, so a
     * navigation blocked by missing page config is retried.
     */
    View preCloseV;
    @BindView(R.id.container)
    ViewGroup container;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private PrivacyDialog privacyDialog;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置屏幕不随重力改变方向

        // Full screen plus the immersive flags below hide both the status and navigation bars for
        // the ad.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//允许内容延伸到刘海区域
            getWindow().setAttributes(lp);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局稳定
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);}
        // Consent counts only when both "isOk" and "114" are true; the dialog's accept branch
        // writes both together.
        SharedPreferences pref = Ioc.getApplicationContext().getSharedPreferences("is_user_commit",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        if (!(pref.getBoolean("isOk",false) && pref.getBoolean("114",false))){
            // Raised only on the path where consent is still pending.
            MagBaseActivity.skipClipboard = true;

            privacyDialog = new PrivacyDialog(this, "用户协议及隐私政策", getResources().getString(R.string.privacy_tip), new DialogCallBack() {
                @Override
                public void onClick(int postion) {
                    // -1 is the accept button; any other value opens the agreement page and leaves
                    // the dialog open.
                    if (postion == -1) {
                        editor.putBoolean("isOk",true);
                        editor.putBoolean("114",true);
                        editor.apply();

                        // After consent, the application's deferred init runs and the UI is built
                        // 3000 ms later; until then no layout is set and the bound views stay
                        // null.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MajiaApplication application = (MajiaApplication) Ioc.getApplication();
                                application.init();

                                myCreate();


                            }
                        }, 3000);


                        // Dismissed at once, before the delayed init runs.
                        privacyDialog.dismiss();

                    } else {

                        Intent it = new Intent(WelcomeActivity.this, OriginWebViewAcitivity.class);
                        it.putExtra("url", API.fixUrl("/mag/wap/v1/wap/waphome"));
                        startActivity(it);

                    }
                }
            });
            privacyDialog.show();
        }else {
            // Consent already given: build the UI immediately.
            myCreate();
        }



    }

    /**
     * Sets the layout, injects and binds the views; these must happen before any bound view is
     * touched. A non-empty SplashAdMananger.INTENT_SPLASH_TAG extra means splash-only mode: the ad
     * list comes from that extra and init is skipped. Otherwise a normal startup runs.
     */
    public void myCreate(){
        setContentView(R.layout.welcome_activity);

        ProxyTool.inject(this);
        ButterKnife.bind(this);

        IUtil.init(this);
        imageBgV.setImageResource(R.color.white);
        ShapeUtil.shapeRectStroke(findViewById(R.id.hot_area),
                IUtil.dip2px(this, 25), 6, "#4cffffff", "#000000");

        if(!TextUtils.isEmpty(getIntent().getStringExtra(SplashAdMananger.INTENT_SPLASH_TAG))){
            isSplash = true;
            countDown(SafeJsonUtil.parseList(getIntent().getStringExtra(SplashAdMananger.INTENT_SPLASH_TAG), PicAd.class));
        }else{
            bus = Ioc.get(EventBus.class);
            // Registered under the class's simple name so onDestroy can remove the same listener.
            bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    if(preCloseV != null){
                        onClick(preCloseV);
                    }
                    return super.doInUI(event);
                }
            });
            TabConfig tabConfig = TabConfig.getInstance();
            if (tabConfig != null) {
                // Build type 2 hides the test icon; any other type shows it.
                testIconV.setVisibility(tabConfig.getBuild_type()==2?View.GONE:View.VISIBLE);
            }
            AppUtil.createNotificationChannel();

            // Alarms are added again on every normal launch.
            RemindComp.addAlarms(getApplicationContext());
            init();
        }


    }

    /**
     * Refreshes configs and loads the "first_page" ads. The list shown now is read from cache; the
     * network result only queues video downloads for later launches.
     */
    public void init() {
        // Captured once so RequestInterceptor can send the WebView user agent.
        RequestInterceptor.webviewAgent =  webView.getSettings().getUserAgentString();
        Ioc.get(ConfigService.class).loadPage();
        Ioc.get(SiteConfig.class).refresh();
        DbUtil.getInstance().getDb();
        configService.loadCloudAdIds();


        // Read before loadAd starts, so this launch uses ads saved on an earlier run.
        List<PicAd> adList = configService.listAdFromCache("first_page");

        configService.loadAd("first_page", new Task<List<PicAd>>() {

            @Override
            public void onResult(List<PicAd> result) {
                // For each ad with videos, picks the variant for the screen's height/width ratio;
                // e.g. 2340x1080 gives about 2.17, index 2, and an ad with fewer than 3 variants
                // is skipped.
                List<String> videos = new ArrayList();

                for (int i = 0; i < result.size(); i++) {
                    PicAd pad = result.get(i);
                    if (pad != null && pad.videos != null && pad.videos.size() > 0) {
                        //执行下载操作
                        int index = getPicIndex(true, ((float) IUtil.getDisplayHeight() / IUtil.getDisplayWidth()));
                        if (index < pad.videos.size()) {
                            videos.add(pad.videos.get(index));
                        }

                    }

                }

                // The download service starts only when at least one URL was collected.
                if (videos.size() > 0) {
                    String[] video = videos.toArray(new String[]{});
                    Intent intent = new Intent(WelcomeActivity.this, VideoDownloadService.class);
                    intent.putExtra("video", video);
                    startService(intent);

                }


            }

        });
        appPreference.load();

        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Adds the "weather" push tag when the preference is on and ignores the result; nothing is
        // removed when it is off.
        if (appPreference.weatherPush) {
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                }
            }, "weather");
        }

        // With show_welcome on, the guide is shown once and this screen finishes without a
        // countdown.
        if (TabConfig.getInstance() != null && TabConfig.getInstance().getShow_welcome()) {
            if (!appPreference.hasShowGuide) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            } else {

                countDown(adList);
            }
        } else {
            countDown(adList);
        }


        IndexTabActivity.isShow = false;

    }

    /**
     * Filters the ads by date and hour, picks one at random and decides how to show it. A null or
     * empty list gives the default logo without a skip button; a list emptied by the filters gives
     * the logo with a skip button. The iterator removes entries from the caller's list.
     */
    public void countDown(List<PicAd> adList) {

        if (adList != null && adList.size() > 0) {
            Iterator<PicAd> it = adList.iterator();
            // Seconds since the epoch, the unit that beginTime and endTime are compared in.
            long currentTime = System.currentTimeMillis() / 1000;
            while(it.hasNext()){
                PicAd pad = it.next();
                // Ads with a cloud ad type skip the date window; any other ad outside [beginTime,
                // endTime] is dropped.
                if(TextUtils.isEmpty(pad.getCloud_ad_type()) && (pad.beginTime > currentTime || pad.endTime < currentTime)){
                    it.remove();
                    continue;
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                JSONObject extrinfo = SafeJsonUtil.parseJSONObject(pad.extraInfo);
                // An ad with no extra info has no daily window and is kept.
                if(extrinfo == null || extrinfo.size() <= 0){
                    continue;
                }
                int d_start_time = SafeJsonUtil.getInteger(extrinfo, "day_start_time");
                int d_end_time = SafeJsonUtil.getInteger(extrinfo, "day_end_time");
                // Kept only when start <= hour < end; e.g. start 8 and end 22 keep 21:xx and drop
                // 22:xx.
                if(!(d_start_time<=hour && d_end_time>hour)){
                    it.remove();
                }

            }
            if (adList.size() > 0) {
                // Uniform random choice among the ads that are left.
                int index = new Random().nextInt(adList.size());
                peacock = adList.get(index);
                if (peacock == null) {
                    defaultAd(true);
                    return;
                }


                AdTagClosePopupWindow.setAdTag(findViewById(R.id.ad_tag),peacock.showLabel,peacock.isCanclose, new AdTagClosePopupWindow.AdClosecallback() {
                    @Override
                    public void callback() {

                    }
                });

                // Any style other than 2 also gets the logo background.
                boolean showStyleTwo = peacock.getShowStyle() == 2;
                //如果是老样式显示闪屏
                if(!showStyleTwo){
                    findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
                }

                String cloudAdType = peacock.getCloud_ad_type();
                String cloudId = configService.loadCloudAdIdByType(cloudAdType);
                // A cloud ad needs both a type and a configured id.
                boolean showCloudAd = !TextUtils.isEmpty(cloudAdType) && !TextUtils.isEmpty(cloudId);

                // Shows the ad locally when splash ads are not allowed, the ad is not a cloud ad,
                // or the user preference cloud_ad_close_open is "1"; a cloud ad shown this way
                // hides the ad tag.
                if(!FetchAdConfig.getInstance().canSplashAd() || !showCloudAd || "1".equals(Ioc.get(UserPreference.class).cloud_ad_close_open)){
                    if(showCloudAd){
                        findViewById(R.id.ad_tag).setVisibility(View.GONE);
                    }
                    UmengEventUtil.uploadEvent(true, this, peacock.um_evnet);

                    // End time is checked again here, which catches cloud-type ads that skipped
                    // the date filter.
                    if (System.currentTimeMillis() / 1000 > adList.get(index).endTime) {
                        defaultAd(true);
                        return;
                    }

                    // With a hot word only the hot area stays tappable; the background, video and
                    // ad views are made unclickable.
                    if (!TextUtils.isEmpty(peacock.hotWord)) {
                        hotAreaV.setVisibility(View.VISIBLE);
                        hotWordV.setText(peacock.hotWord);
                        findViewById(R.id.bg).setClickable(false);
                        findViewById(R.id.videoView).setClickable(false);
                        findViewById(R.id.ad).setClickable(false);

                    }


                    // A video ad plays only when already downloaded: the DhDB record must exist
                    // and its file must be present. A record whose file is gone is deleted,
                    // leaving the video view empty for this launch. The variant index uses the
                    // same ratio table as the prefetch, so the remote paths match.
                    if (peacock.isVideAd()) {
                        videoView.setVisibility(View.VISIBLE);
                        imageBgV.setVisibility(View.GONE);
                        int index1 = getPicIndex(true, ((float) IUtil.getDisplayHeight() / IUtil.getDisplayWidth()));
                        if (index1 < peacock.videos.size()) {
                            VideoBean bean = Ioc.get(DhDB.class).queryFrist(VideoBean.class, "remotePath=?", peacock.videos.get(index1));
                            if (bean != null) {
                                if (new File(bean.localPath).exists()) {
                                    setVideo(bean.localPath);
                                } else {
                                    Ioc.get(DhDB.class).delete(bean);
                                }
                            }

                        }

                    } else {
                        videoView.setVisibility(View.GONE);
                        imageBgV.setVisibility(View.VISIBLE);
                        // The 500 ms delay lets imageBgV be laid out, so its height/width ratio
                        // can pick the picture variant; when that index is past the list the first
                        // picture is used.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                float sigg = ((float) imageBgV.getHeight()) / imageBgV.getWidth();
                                List<Pic> pics = peacock.pics;
                                int index = getPicIndex(peacock.getShowStyle() > 1, sigg);
                                if (pics != null && pics.size() > 0) {
                                    ImageRequest pictureImageRequest =
                                            ImageRequestBuilder.newBuilderWithSource(Uri.parse(API.fixUrl(
                                                    pics.size() > index ?
                                                            pics.get(index).getUrl() :
                                                            pics.get(0).getUrl()
                                            ))).setResizeOptions(new ResizeOptions(IUtil.getDisplayWidth(), IUtil.getDisplayHeight(), 4000)).build();

                                    PipelineDraweeControllerBuilder draweeViewController =
                                            Fresco.newDraweeControllerBuilder();
                                    // Animated images (e.g. GIF) start playing on their own.
                                    draweeViewController.setAutoPlayAnimations(true);
                                    draweeViewController.setImageRequest(pictureImageRequest);
                                    imageBgV.setController(draweeViewController.build());
                                }
                            }
                        }, 500);
                    }

                    // Counts down the ad's duration in seconds, then leaves through onClick.
                    timeWork(peacock.getDuration());
                }else{
                    // Cloud path: the SDK draws into container, and its callbacks end the screen
                    // instead of timeWork.
                    boolean showStyleTwoFina = showStyleTwo;
                    new Handler().postDelayed(() -> {
                        fetchSplashAD(this, container, closeV, cloudId, this, showStyleTwoFina);
                    }, 500);
                }

            } else {
                defaultAd(true);
            }
        } else {
            defaultAd(false);

        }

    }


    /**
     * Muted, autoplaying, aspect-fill playback of a local file with no control bar; volume 0
     * matches isMute starting true.
     */
    public void setVideo(String url) {
        videoView.isHideNetChangeView = true;
        voiceV.setVisibility(View.VISIBLE);
        videoView.setControlBarCanShow(false);
        videoView.setisOpenFullS(false);
        videoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);//scale
        videoView.setAutoPlay(true);
        videoView.setCurrentVolume(0);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        videoView.setLocalSource(urlSource);

    }

    private static final int COUNT_PROGRESS = 1;
    PicAd peacock;
    /**
     * Logo fallback that lasts 2 seconds; hasCancel decides whether the skip button shows.
     */
    public void defaultAd(boolean hasCancel) {
        findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
        imageBgV.setVisibility(View.VISIBLE);
        imageBgV.loadView("", R.drawable.welcome_750x1370);
        closeV.setVisibility(hasCancel ? View.VISIBLE : View.GONE);

        timeWork(2);
    }

    /**
     * Publishes time - i once per second from a worker thread; e.g. time 3 shows 3, 2, 1. Any type
     * other than COUNT_PROGRESS closes the screen through onClick(closeV) unless it is already
     * finishing.
     */
    public void timeWork(final int time) {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(this) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                for (int i = 0; i < time; i++) {
                    transfer(time - i, COUNT_PROGRESS);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }


            @Override
            public void doInUI(Object result, Integer type) {
                super.doInUI(result, type);
                if (type == COUNT_PROGRESS) {
                    // e.g. shows "3s跳过".
                    closeV.setText(result + "s跳过");
                } else {
                    if(!isFinishing()){
                        onClick(closeV);
                    }
                }
            }

        });
    }

    /**
     * The single exit point. A fast double tap is ignored only on the background. The page config
     * for "index_fragment" must be present; otherwise a retry dialog shows, -2 (cancel) finishes,
     * and the other button keeps the screen open until the event listener replays preCloseV.
     */
    @OnClick({R.id.bg, R.id.videoView, R.id.ad, R.id.close, R.id.hot_area})
    public void onClick(View view) {
        if (OnClickUtil.isFastDoubleClick()) {
            if(view.getId() == R.id.bg){
                return;
            }
        }

        if(videoView != null){
            // Stops playback before any navigation.
            videoView.onStop();
        }

        preCloseV = view;

        // Saved in MonitorCenter.enterConfig for later use.
        MonitorCenter.enterConfig = configService.loadPage("index_fragment");
        if (TextUtils.isEmpty(MonitorCenter.enterConfig)) {
            Ioc.get(IDialog.class).showDialog(this, "提示", "正在加载中，网络不太好，请切换网络或稍候再试", "取消", "再试试", new DialogCallBack() {
                @Override
                public void onClick(int postion) {
                    if (postion == -2) {
                        finish();

                    }
                }
            });
            return;
        }
        // A "link" extra from the launch intent wins over the ad link and over the skip button.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("link"))) {
            Intent intent = new Intent(this, IndexTabActivity.class);
            intent.putExtra("toUrl", getIntent().getStringExtra("link"));
            startActivity(intent);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ummessage"))) {
                try {
                    // A parse or tracking failure is ignored, so navigation still goes ahead.
                    UMessage umessage = new UMessage(new org.json.JSONObject(getIntent().getStringExtra("ummessage")));
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(umessage);
                } catch (Exception e) {

                }
            }
            finish();
            return;
        }
        switch (view.getId()) {
            // The hot area falls through to the same handling as an ad tap.
            case R.id.hot_area:

            case R.id.bg:
            case R.id.videoView:
            case R.id.ad:
                // With no chosen ad (the default logo), taps on the ad area do nothing.
                if (peacock != null) {
                    // Normal launch opens IndexTabActivity with the ad link as "toUrl"; splash
                    // mode opens the link through UrlScheme instead.
                    if(!isSplash){
                        UmengEventUtil.uploadEvent(false, this, peacock.um_evnet);
                        Intent intent = new Intent(this, IndexTabActivity.class);
                        intent.putExtra("toUrl", peacock.link);
                        startActivity(intent);
                    }else{
                        UrlScheme.toUrl(this, peacock.link);
                    }
                    finish();
                }
                break;
            case R.id.close:
                // Splash mode only finishes; a normal launch opens IndexTabActivity first.
                if(!isSplash){
                    Intent intent = new Intent(this,
                            IndexTabActivity.class);
                    startActivity(intent);
                }
                finish();
                break;

        }
    }

    /**
     * Hides this screen's own skip button before the SDK renders into container.
     */
    private void fetchSplashAD(Activity activity, ViewGroup container, View close, String cloudId, ComposeSplashAdListener adListener, boolean isStyleTwo) {
        close.setVisibility(View.GONE);
        CloudAdUtil.fetchSplashAd(activity, container, cloudId, adListener, isStyleTwo);
    }

    /**
     * Starts true to match the volume 0 set in setVideo.
     */
    boolean isMute = true;

    @OnClick(R.id.voice)
    public void onVoice(View v) {
        isMute = !isMute;
        voiceV.setImageResource(isMute ? R.drawable.openscreen_icon_mute : R.drawable.openscreen_icon_voice);
        videoView.setCurrentVolume(isMute ? 0 : 1);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the guide path in init, uses this exit animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
    }

    /**
     * Maps a height/width ratio to picture or video variant 0, 1 or 2, with separate thresholds
     * for style two; e.g. 1920x1080 (1.778) gives 1 with style two and 2 without, and 1.2 gives 0
     * in both.
     */
    public static int getPicIndex(boolean isStyleTwo, float scale) {
        if (isStyleTwo) {
            if (scale <= 1.635) {
                return 0;
            } else if (scale <= 1.9675) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (scale <= 1.29) {
                return 0;
            } else if (scale <= 1.632) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Set in myCreate when the splash extra is present; it changes where onClick goes.
     */
    boolean isSplash = false;

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADTick(long l) {
        if (closeV != null) {
            // Milliseconds rounded to seconds; e.g. 4600 ms shows 5.
            closeV.setText(String.format("点击跳过 %d", Math.round(l / 1000f)));
        }
    }

    /**
     * If the screen is paused (for example by an ad click), canJump is false, so nothing happens
     * here; it is then set true, and onResume does the navigation when the user comes back.
     */
    @Override
    public void onADDismissed() {
        LogUtil.i("zmhzxy", "onADDismissed");
        if (canJump) {
            onClick(closeV);
        }
        canJump = true;
    }

    /**
     * No ad to show: leave at once.
     */
    @Override
    public void onNoAD(int errorCode, String msg) {
        onClick(closeV);
    }

    @Override
    public void onADClicked() {
        LogUtil.i("zmhzxy", "onADClicked");
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {

    }

    @Override
    public void onZjAdShow() {

    }

    @Override
    public void onZjAdLoaded() {

    }

    @Override
    public void onZjAdClicked() {

    }

    /**
     * A timeout or an error leaves at once, like onNoAD.
     */
    @Override
    public void onZjAdLoadTimeOut() {
        onClick(closeV);
    }

    /**
     * Same canJump handshake as onADDismissed.
     */
    @Override
    public void onZjAdTickOver() {
        if (canJump) {
            onClick(closeV);
        }
        canJump = true;
    }

    @Override
    public void onZjAdDismissed() {
        if (canJump) {
            onClick(closeV);
        }
        canJump = true;
    }

    @Override
    public void onZjAdError(int errorCode, String errorMsg) {
        onClick(closeV);
    }

    /**
     * Cleared in onPause and set in onResume and the end callbacks, so navigation happens once,
     * while the screen is in the foreground.
     */
    public boolean canJump = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the user has left, so an SDK end callback defers navigation to onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 隐私弹窗阶段界面尚未初始化
        if (canJump && closeV != null) {
            // Only a resume after a pause navigates; the first resume finds canJump false.
            this.onClick(closeV);
        }
        canJump = true;

        MsgLog.log("welcomeActivity onResume");

    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases the listener, the dialog and the player, each only if it was created.
        if(bus != null){
            bus.unregisterListener("index_fragment", getClass().getSimpleName());
        }
        if(privacyDialog!=null){
            if(privacyDialog.isShowing()){
                privacyDialog.dismiss();
            }
        }

        if (videoView != null) {
            videoView.onDestroy();
            // Nulled so any later onClick skips videoView.onStop().
            videoView = null;
        }
    }

    /**
     * Zoom-out is not supported; the zoom-out callbacks below are empty.
     */
    @Override
    public boolean isSupportZoomOut() {
        return false;
    }

    @Override
    public void onZoomOut() {

    }

    @Override
    public void onZoomOutPlayFinish() {

    }
}
