/*
 * Shows one native ad from the ad SDK inside a list-item data view, and loads the ad the first
 * time the item is bound. bindView does one of three things: it hides the card, it starts a load
 * for the model's cloud ad type, or, once the model holds NativeUnifiedADData, it fills in the
 * titles, icon and image or video views and binds them to the SDK. Loaded ads reach deliverAd on
 * the UI thread and are stored on the model that requested them. deliverAd calls notifyChange only
 * if this view still shows that model. Two static hooks, shared by every instance, supply ad ids
 * per type and can intercept or suppress the ad. The ad is destroyed when it is closed or when the
 * hosting activity is destroyed.
 */
package net.duohuo.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import net.dhuohuo.magapp.adnet.AdCustomConfig;
import net.dhuohuo.magapp.adnet.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.dataview.model.AdNetCustomModel;
import net.duohuo.dialog.DownloadConfirmHelper;
import net.duohuo.magappx.common.view.RoundImagaView;

/**
 * Also implements NativeADUnifiedListener itself. Its onADLoaded hands the batch to whatever model
 * is bound at that moment, whereas bindView registers an anonymous listener that captures the
 * requesting item.
 */
public class AdnetCustomDataView extends DataView<AdNetCustomModel> implements NativeADUnifiedListener {

    private static final String TAG = "AdnetCustomDataView";

    private static final int AD_COUNT = 1; // 一次拉取广告的数量

    /**
     * Cloud ad type values that pick the layout variant in bindView. Any other type leaves the
     * info block, download button and second title, desc and close with whatever visibility the
     * layout or a previous bind gave them.
     */
    public final static String INFO_AD_PIC_TEXT = "info_ad_pic_text";
    public final static String INFO_AD_WIDE_PIC = "info_ad_wide_pic";
    private final int adHeight = 240;

    /**
     * View references looked up once in the constructor and reused on every rebind.
     */
    ViewHolder holder;
    /**
     * Decides whether the download button is registered with the SDK as a custom download view or
     * as an ordinary click view.
     */
    private boolean mBindToCustomView = false;
    /**
     * Default mute state for a video ad that has no entry in AdCustomConfig yet.
     */
    private boolean mPlayMute = true;

    View lineV;

    /**
     * Static, so a callback set anywhere applies to every instance. When it is null, close buttons
     * close at once and ads are never suppressed.
     */
    public static Closecallback closecallback;


    /**
     * onClick receives the close action to run, so the implementation decides whether and when the
     * ad is actually closed. If withoutAd returns true, bindView hides the card instead of showing
     * or loading an ad.
     */
    public interface Closecallback{
        void onClick(Context context, View.OnClickListener close);
        boolean withoutAd();
    }


    static class ViewHolder {

        public TextView title;
        /**
         * Hash of the ad last bound to this holder. Status callbacks from an ad that no longer
         * matches are ignored, so they cannot overwrite the button label of a newer ad.
         */
        public int hash;
        public MediaView mediaView;
        public View close;
        public View close2;
        private FrescoImageView logo;
        private RoundImagaView poster;
        private TextView name;
        private TextView desc;
        private TextView name2;
        private TextView desc2;
        private Button download;
        private View btnsContainer;
        private Button btnPlay;
        private Button btnPause;
        private Button btnStop;
        private CheckBox btnMute;
        private Button ctaButton;
        private NativeAdContainer container;
        private View threeImageContainer;
        private View infoContainer;

    }


    /**
     * Inflates the layout without a parent and caches all child views. A lifecycle observer is
     * registered only when the context is a FragmentActivity, so with any other context the ad is
     * destroyed only through a close button.
     */
    public AdnetCustomDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_adnet_custom, null);
        this.setView(view);
        lineV = view.findViewById(R.id.line);
        holder = new ViewHolder();
        holder.btnsContainer = view.findViewById(R.id.video_btns_container);
        holder.btnPlay = (Button) view.findViewById(R.id.btn_play);
        holder.btnPause = (Button) view.findViewById(R.id.btn_pause);
        holder.btnStop = (Button) view.findViewById(R.id.btn_stop);
        holder.btnMute = (CheckBox) view.findViewById(R.id.btn_mute);
        holder.mediaView = (MediaView) view.findViewById(R.id.gdt_media_view);
        holder.logo = (FrescoImageView) view.findViewById(R.id.img_logo);
        holder.poster = (RoundImagaView) view.findViewById(R.id.img_poster);
        holder.name = (TextView) view.findViewById(R.id.text_title);
        holder.desc = (TextView) view.findViewById(R.id.text_desc);
        holder.desc2 = (TextView) view.findViewById(R.id.text_desc2);
        holder.name2 = (TextView) view.findViewById(R.id.text_title2);
        holder.download = (Button) view.findViewById(R.id.btn_download);
        holder.ctaButton = (Button) view.findViewById(R.id.btn_cta);
        holder.container = (NativeAdContainer) view.findViewById(R.id.native_ad_container);
        holder.threeImageContainer = view.findViewById(R.id.native_3img_ad_container);
        holder.close = view.findViewById(R.id.btn_close);
        holder.infoContainer = view.findViewById(R.id.ad_info_container);
        holder.close2 = view.findViewById(R.id.btn_close2);
        Log.i(TAG, "create ");
        if (context instanceof FragmentActivity) {
            AdObserver adObserver = new AdObserver();
            ((FragmentActivity) context).getLifecycle().addObserver(adObserver);
        }
    }


    /**
     * Runs in two passes per item. On the first pass the model has no ad data, so the container is
     * hidden and a load starts. On a later pass the model carries the loaded ad, and the views are
     * filled and bound to the SDK.
     */
    @Override
    public void bindView(AdNetCustomModel item) {
        if(item == null){
            holder.container.setVisibility(View.GONE);
            return;
        }
        // The suppression check comes before any loading, so a true withoutAd also prevents the ad
        // request.
        if( closecallback != null ){

            if( closecallback.withoutAd() ){
                getRootView().findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                return;
            }

        }

        // The divider follows the string extra isShowLine; anything other than the exact text true
        // hides it.
        lineV.setVisibility("true".equals(get("isShowLine")) ? View.VISIBLE:View.GONE);
        if(getData().getNativeUnifiedADData() != null){
            holder.container.setVisibility(View.VISIBLE);
        }else {
            holder.container.setVisibility(View.GONE);
            // No id means no request. If there is no cloudAdIdByType hook, or the id for this type
            // is empty, the card simply stays hidden.
            String aid = "";
            if (cloudAdIdByType != null){
                aid = cloudAdIdByType.getId(item.getCloudAdType());
            }

            // The anonymous listener captures item, so the result is stored on the model that
            // asked for it even if this view has since been rebound to another item.
            if (!TextUtils.isEmpty(aid)) {
                // 1、初始化 NativeUnifiedAD
                NativeUnifiedAD adManager = new NativeUnifiedAD(context, aid, new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> adList) {
                        deliverAd(item, adList);
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        AdnetCustomDataView.this.onNoAD(error);
                    }
                });
                // These options must be set before loadData, which requests AD_COUNT (one) ad.
                adManager.setMinVideoDuration(0);
                adManager.setMaxVideoDuration(0);
                adManager.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");
                // 2、加载广告
                adManager.loadData(AD_COUNT);
            }

            // Returning here leaves the binding to a later bindView, after deliverAd has put the
            // data on the model.
            return;
        }
        NativeUnifiedADData nativee = getData().getNativeUnifiedADData();
        String imageUrl = nativee.getIconUrl();
        // An empty icon URL hides the logo instead of showing the placeholder colour.
        if (TextUtils.isEmpty(imageUrl)) {
            holder.logo.setVisibility(View.GONE);
        } else {
            holder.logo.setVisibility(View.VISIBLE);
            holder.logo.loadView(imageUrl, R.color.image_def, true);
        }
        // Recorded so that onADStatusChanged can tell whether this holder still shows this ad.
        holder.hash = nativee.hashCode();

        holder.name.setText(nativee.getTitle());
        holder.name2.setText(nativee.getTitle());
        holder.desc.setText(nativee.getDesc());
        holder.desc2.setText(nativee.getDesc());

        // Every media view is hidden first, so views left over from a previous ad with a different
        // pattern do not linger. Only the branch matching this ad's pattern turns its own view
        // back on.
        holder.mediaView.setVisibility(View.GONE);
        holder.poster.setVisibility(View.GONE);

        holder.btnsContainer.setVisibility(View.GONE);
        holder.threeImageContainer.setVisibility(View.GONE);

        List<View> downloadList = new ArrayList<>();
        List<View> customDownloadList = new ArrayList<>();
        List<View> imageViews = new ArrayList<>();

        // The download button goes into exactly one of the two lists passed to bindAdToView.
        if (mBindToCustomView) {
            customDownloadList.add(holder.download);
        } else {
            downloadList.add(holder.download);
        }

        LogUtil.d(TAG, "getAdPatternType = " + nativee.getAdPatternType());

        // Picture-with-text shows the info block and the download button, and hides the second
        // title, description and close. Wide picture does the reverse and makes the download
        // button INVISIBLE, so it still takes up space.
        if(INFO_AD_PIC_TEXT.equals(getData().getCloudAdType())){
            holder.infoContainer.setVisibility(View.VISIBLE);
            holder.download.setVisibility(View.VISIBLE);
            holder.desc2.setVisibility(View.GONE);
            holder.name2.setVisibility(View.GONE);
            holder.close2.setVisibility(View.GONE);
        }else if(INFO_AD_WIDE_PIC.equals(getData().getCloudAdType())){
            holder.infoContainer.setVisibility(View.GONE);
            holder.download.setVisibility(View.INVISIBLE);
            holder.desc2.setVisibility(View.VISIBLE);
            holder.name2.setVisibility(View.VISIBLE);
            holder.close2.setVisibility(View.VISIBLE);
        }

        // Example: a NATIVE_1IMAGE_2TEXT or NATIVE_2IMAGE_2TEXT ad shows the single rounded poster
        // and registers it both as a click view and as the image the SDK fills. NATIVE_3IMAGE does
        // the same for three rounded images but registers their container as one click view. Other
        // patterns add no image views.
        if (nativee.getAdPatternType() == AdPatternType.NATIVE_2IMAGE_2TEXT
                || nativee.getAdPatternType() == AdPatternType.NATIVE_1IMAGE_2TEXT) {
            holder.poster.setVisibility(View.VISIBLE);
            holder.poster.setRadius(IUtil.dip2px(context,6));
            downloadList.add(holder.poster);
            imageViews.add(holder.poster);
        } else if (nativee.getAdPatternType() == AdPatternType.NATIVE_3IMAGE) {
            holder.threeImageContainer.setVisibility(View.VISIBLE);
            downloadList.add(holder.threeImageContainer);
            RoundImagaView img1 = (RoundImagaView) holder.threeImageContainer.findViewById(R.id.img_1);
            img1.setRadius(IUtil.dip2px(context,6));
            RoundImagaView img2 = (RoundImagaView) holder.threeImageContainer.findViewById(R.id.img_2);
            img2.setRadius(IUtil.dip2px(context,6));
            RoundImagaView img3 = (RoundImagaView) holder.threeImageContainer.findViewById(R.id.img_3);
            img3.setRadius(IUtil.dip2px(context,6));
            imageViews.add(img1);
            imageViews.add(img2);
            imageViews.add(img3);
        }

        // Layout params passed to bindAdToView: a 50 by 18 dp box anchored bottom-start and raised
        // 5 dp.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                IUtil.dip2px(context,50), IUtil.dip2px(context,18));
        lp.gravity = Gravity.BOTTOM | Gravity.START;
        lp.bottomMargin= IUtil.dip2px(context,5);
        nativee.bindAdToView(context, holder.container, lp, downloadList, customDownloadList);
        // 点击事件将由广告接管
        if (!imageViews.isEmpty()) {
            // Skipped for patterns with no image views, such as video, so bindImageViews is never
            // called with an empty list.
            nativee.bindImageViews(imageViews, 0);
        }

        // Listeners are attached after bindAdToView. For video ads, setAdListener also binds the
        // media view.
        setAdListener(holder, nativee);

        // Sets the initial button label; later changes arrive through onADStatusChanged.
        updateAdAction(holder.download, nativee);

        // The CTA button is bound separately through bindCTAViews.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.ctaButton);
        nativee.bindCTAViews(clickViews);
    }

    /**
     * Static lookup from cloud ad type to ad id. It is shared by all instances and consulted only
     * when a model has no ad yet.
     */
    public static AdnetCustomDataView.CloudAdIdByType cloudAdIdByType;
    public interface CloudAdIdByType{
        String getId(String cloudAdId);
    }

    /**
     * Destroys only the ad on the model bound at this moment; ads stored on other models are not
     * touched here.
     */
    private void destoryAd() {
        if (getData() != null && getData().getNativeUnifiedADData() != null) {
            Log.d(TAG, "destroyAD");
            getData().getNativeUnifiedADData().destroy();
        }
    }

    /**
     * Uses getData() at callback time, so the result goes to whatever model is bound when the
     * batch arrives.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        deliverAd(getData(), adList);
    }

    /**
     * The context must be an Activity for the cast to runOnUiThread. Only the first ad in the list
     * is used, and a null or empty list changes nothing. Example: if the view was rebound from
     * item A to item B while A's request was in flight, A still receives the ad, but no refresh
     * happens because getData() returns B.
     */
    private void deliverAd(AdNetCustomModel model, List<NativeUnifiedADData> adList) {
        Log.d(TAG, "onADLoaded");
        ((Activity) context).runOnUiThread(() -> {
            if (adList != null && adList.size() > 0) {
                // When the custom dialog flag is on, downloads for this ad go through the shared
                // confirm listener.
                if(DownloadConfirmHelper.USE_CUSTOM_DIALOG){
                    adList.get(0).setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                model.setNativeUnifiedADData(adList.get(0));
                if (getData() == model) {
                    notifyChange();
                }
            }
        });

    }

    /**
     * A failed load is only logged, so the card stays hidden and a new request starts on the next
     * bind.
     */
    @Override
    public void onNoAD(AdError error) {
        Log.d(TAG, "onNoAD" + error.getErrorMsg());
    }


    /**
     * Inside a list, the item is removed from the adapter at this view's position. Standalone, the
     * container is hidden instead. In both cases the ad is destroyed afterwards.
     */
    private void doClose(){
        if(getAdapter() != null) {
            getAdapter().remove(getPosition());
            destoryAd();
        }else{
            getRootView().findViewById(R.id.native_ad_container).setVisibility(View.GONE);
            destoryAd();
        }
    }

    /**
     * Wires up the close buttons and status updates, plus playback controls and mute state for
     * video ads only. Both close buttons behave the same way: if a closecallback is set, the close
     * is deferred to it; otherwise doClose runs at once.
     */
    private void setAdListener(AdnetCustomDataView.ViewHolder holder, NativeUnifiedADData nativee) {

        holder.close.setOnClickListener( v -> {
            if( closecallback != null ){
                closecallback.onClick(getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doClose();
                    }
                });
            }else{
                doClose();
            }
        });
        holder.close2.setOnClickListener( v -> {
            if( closecallback != null ){
                closecallback.onClick(getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doClose();
                    }
                });
            }else{
                doClose();
            }
        });
        nativee.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: " + nativee.getTitle());
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "onADClicked: " + nativee.getTitle());
            }

            @Override
            public void onADError(AdError error) {
                Log.d(TAG, "onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
            }

            // Refreshes the download label as the app status or progress changes, but only while
            // this holder still shows this ad.
            @Override
            public void onADStatusChanged() {
                if (holder.hash == nativee.hashCode()) {
                    updateAdAction(holder.download, nativee);
                }
            }
        });
        // Only video ads get the media view, the play, pause and stop buttons, and the mute
        // checkbox wired up.
        if (nativee.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            holder.mediaView.setVisibility(View.VISIBLE);
            VideoOption videoOption = AdnetCustomDataView.getVideoOption();
            nativee.bindMediaView(holder.mediaView, videoOption, new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    Log.d(TAG, "onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    Log.d(TAG, "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d(TAG, "onVideoReady");
                }

                @Override
                public void onVideoLoaded(int i) {
                    Log.d(TAG, "onVideoLoaded: ");
                }

                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(AdError error) {
                    Log.d(TAG, "onVideoError: ");
                }

                @Override
                public void onVideoStop() {
                    Log.d(TAG, "onVideoStop");
                }

                @Override
                public void onVideoClicked() {
                    Log.d(TAG, "onVideoClicked");
                }
            });
            View.OnClickListener controlClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == holder.btnPlay) {
                        nativee.startVideo();
                    } else if (v == holder.btnPause) {
                        nativee.pauseVideo();
                    } else if (v == holder.btnStop) {
                        nativee.stopVideo();
                    }
                }
            };
            holder.btnPlay.setOnClickListener(controlClick);
            holder.btnPause.setOnClickListener(controlClick);
            holder.btnStop.setOnClickListener(controlClick);
            // Mute state is remembered per ad in AdCustomConfig, so a rebound video keeps the
            // user's last choice. On the first bind it falls back to mPlayMute and records that
            // value.
            boolean mute = mPlayMute;
            if (AdCustomConfig.getInstance().containsKey(nativee)) {
                mute = AdCustomConfig.getInstance().get(nativee);
            }
            holder.btnMute.setChecked(mute);
            AdCustomConfig.getInstance().put(nativee, mute);
            holder.btnMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox state after the click becomes the new mute state, both in the
                    // SDK and in the stored map.
                    boolean curMute = holder.btnMute.isChecked();
                    nativee.setVideoMute(curMute);
                    AdCustomConfig.getInstance().put(nativee, curMute);
                }
            });
        }
    }

    /**
     * Shared video settings: never autoplay, muted if playback starts automatically, and sound on
     * in the detail page. Cover image, progress bar, detail page and user controls are all
     * enabled.
     */
    public static VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.NEVER);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(true);
        return builder.build();
    }

    /**
     * Non-app ads always get the details label. App ads get a fixed label for each status code
     * returned by getAppStatus. Only code 4 shows a live value; for example, progress 37 gives
     * 37%. Codes not listed fall back to the details label.
     */
    static void updateAdAction(Button btn, NativeUnifiedADData ad) {
        if (!ad.isAppAd()) {
            btn.setText("点击查看详情");
            return;
        }
        switch (ad.getAppStatus()) {
            case 0:
                btn.setText("点击下载");
                break;
            case 1:
                btn.setText("点击启动");
                break;
            case 4:
                btn.setText(ad.getProgress() + "%");
                break;
            case 8:
                btn.setText("点击安装");
                break;
            case 16:
                btn.setText("下载失败，重新下载");
                break;
            case 32:
                btn.setText("点击下载");
                break;
            default:
                btn.setText("点击查看详情");
                break;
        }
    }

    /**
     * Registered in the constructor against the host activity's lifecycle. Only ON_DESTROY does
     * any work: it destroys the ad bound at that moment.
     */
    public class AdObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestory() {
            destoryAd();
        }
    }
}
