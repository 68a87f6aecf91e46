/*
 * Shows a photo gallery as swipeable pages, with optional looping background music, praise and
 * comment actions and a purchase/trial box. getDataWithNet fetches the gallery and builds two
 * parallel lists, mFragmentList for the ViewPager and galleryPicItems for per-page metadata.
 * Content pages come first, followed by an optional ad page and an optional recommendation page.
 * The page listener then switches the overlay per page type and starts or pauses the music through
 * watchContent. The comment and praise handlers change galleryBean locally after a successful post
 * and redraw the counters through notifyView, while the lifecycle methods pause and resume or
 * release the single MediaPlayer.
 */
package net.duohuo.magappx.picspecial;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.PurchaseDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.PurchaseItem;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.adapter.UserFragmentAdapter;
import net.duohuo.magappx.main.user.fragment.VideoPicFragment;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;
import net.duohuo.magappx.picspecial.bean.GalleryBean;
import net.duohuo.magappx.picspecial.fragment.GalleryAdFragment;
import net.duohuo.magappx.picspecial.fragment.RelatedGalleryFragment;
import net.duohuo.magappx.video.fragment.OnPurchaseClickListener;
import net.duohuo.magappx.video.util.MagAnimationHelper;
import net.duohuo.magappx.video.videoplay.view.VideoPopupWindow;

/**
 * Screen for one gallery, identified by the galleryId extra, whose content, music and purchase
 * state are all rebuilt by each getDataWithNet call.
 */
public class PhotosActivity extends MagBaseActivity {
    @Extra
    String galleryId;

    @BindView(R.id.tv_photo_index)
    TextView photoIndexV;
    @BindView(R.id.tv_photo_total)
    TextView photoTotalV;
    @BindView(R.id.tv_title)
    TextView tvTitleV;
    @BindView(R.id.tv_content)
    TextView tvContentV;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(R.id.zan_number)
    TextView zanNumberV;
    @BindView(R.id.comment_number)
    TextView commentNumberV;
    @BindView(R.id.iv_small)
    View ivSmallV;

    @BindView(R.id.gallery_group)
    View galleryGroup;
    @BindView(R.id.browse_recommend_group)
    View browseRecommendGroup;

    @BindView(R.id.vip_box)
    View vipBoxV;
    
    @BindView(R.id.iv_music)
    ImageView ivMusic; // 旋转背景音乐图标

    private IncludeEmptyAdapter commentAdapter;
    private MagListView commentListView;
    
    private GalleryBean galleryBean;
    /**
     * Runs parallel to mFragmentList: index i describes page i, and the ad and recommendation
     * pages get placeholder entries whose media type is 3 or 4.
     */
    private List<GalleryBean.ListBean> galleryPicItems = new ArrayList<>(10);
    /**
     * Only the pages the user may view, which is the trial list in trial mode and the full list
     * otherwise; it excludes the ad and recommendation pages.
     */
    private List<GalleryBean.ListBean> watchItems = new ArrayList<>(10); // 可以观看未被锁定个数
    private List<Fragment> mFragmentList = new ArrayList<>(10);

    /**
     * Single player reused across reloads; initMediaPlayer resets it before giving it a new
     * source.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private boolean hasMusic; // 标志是否有背景音乐
    private boolean openMusic = false; // 是否打开背景音乐
    /**
     * Set in onStop only when music was actually playing, so onResume restarts only what the user
     * had left on.
     */
    private boolean musicPausedOnStop = false; // music paused by onStop, played again on return
    private ObjectAnimator animator; // 音乐图标动画
    
    /**
     * Set by any purchase-box click; after the next reload it makes the pager jump back to the
     * first page.
     */
    private boolean needUpdatePart; // 是否是试看到下架点了完整观看
    /**
     * Armed by the trial button and cleared after it fires once in onPageScrolled, when the user
     * swipes past the last trial page.
     */
    private boolean needIntercept; //是否要拦截下一次vipLayout的显示（付费的最后一页试看完拦截一次）
    /**
     * Set when the user leaves to open full viewing, so onResume reloads the gallery on return.
     */
    private boolean needRefresh; //是否需要刷新从未开通完整观看
    /**
     * Request code that matches the thumbnail screen's result in onActivityResult.
     */
    private static final int THUMB_NAIL_CODE = 1002; //小窗口请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photos);
        setWhiteStatus();
        setSwipeBackEnable(false);

        MagAnimationHelper anim = new MagAnimationHelper(getActivity());
        // The animator is created before any data loads because startMediaPlayer and
        // pauseMediaPlayer call it without a null check; it rotates the icon from 0 to 360 degrees
        // over 3000 ms.
        animator = anim.creatAnimator(ivMusic, 3000L, "rotation", true, 0f, 360.0f);

        getDataWithNet();
    }


    public void getDataWithNet() {
        // Resets the cached pager position, because pages are rebuilt from index 0 on every load.
        CacheUtils.putInt(getActivity(), "video_position" , 0);
        // A new purchase view is bound to vipBoxV on each load; the listeners below capture this
        // instance, not a field.
        final PurchaseDataView purchaseDataView = new PurchaseDataView(getActivity(), vipBoxV);
        Net net = Net.url("https://app.gallery.example/mag/info/v1/pics/picsDetail");
        net.param("pics_content_id", galleryId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The same response is parsed twice, once for gallery content and once for the
                    // purchase or trial state.
                    galleryBean = SafeJsonUtil.parseBean(result.getData(), GalleryBean.class);
                    PurchaseItem purchaseBean = SafeJsonUtil.parseBean(result.getData(), PurchaseItem.class);
                    // The lists are cleared before the null check, so a reload always starts from
                    // empty lists even when it ends by closing the screen.
                    galleryPicItems.clear();
                    watchItems.clear();
                    mFragmentList.clear();
                    if (galleryBean == null) {
                        finish();
                        return;
                    }
                    notifyView();

                    purchaseDataView.setData(purchaseBean);
                    purchaseDataView.setOnPurchaseClickListener(new OnPurchaseClickListener() {
                        @Override
                        public void onPurchaseClick(int viewId) {
                            needUpdatePart = true;
                            switch (viewId) {
                                case R.id.try_see:  //试看
                                    // No break here: the trial button arms the one-shot intercept
                                    // and then runs the same code as the full-view button.
                                    needIntercept = true;
                                case R.id.vip_play: //非付费用这个

                                    // With no viewable pages there is no fragment to forward the
                                    // click to, so the handler stops here.
                                    if (watchItems.isEmpty()) return;
                                    int selectIndex = viewPager.getCurrentItem();
                                    Fragment fragment = mFragmentList.get(selectIndex);
                                    // Only content pages handle purchase clicks; when the current
                                    // page is the ad or recommendation page, the click is dropped.
                                    if (fragment instanceof VideoPicFragment) {
                                        VideoPicFragment vpFragment = (VideoPicFragment) fragment;
                                        vpFragment.onPurchaseClick(viewId);
                                    }
                                    break;
                                case R.id.purchase: //购买
                                    // A completed purchase reloads everything, so the lists,
                                    // fragments and adapter are rebuilt with the unlocked content.
                                    getDataWithNet();
                                    break;
                                case R.id.vip_opening: //未购买开通完整观看
                                    needRefresh = true;
                                    break;
                            }
                        }
                    });

                    // Free or already viewable galleries count as type 1. Otherwise an open trial
                    // gives type 2, and anything else is type 3 (locked).
                    int billingType = 1; // 1、可观看 2、试看 3、锁定
                    if (purchaseBean.isFree() || purchaseBean.isCanView()) {
                        billingType = 1;
                    } else if (purchaseBean.getIsOpenTrySee()) {
                        billingType = 2;
                    } else {
                        billingType = 3;
                    }

                    // Only trial mode switches to the trial list; locked and viewable galleries
                    // both load the full list, and the purchase box handles the locking.
                    watchItems.addAll(billingType == 2 ? galleryBean.getTryList() : galleryBean.getList()); // 2、试看 3、锁定
                    // The JSON of the viewable items is stored on the thumbnail button so that
                    // toSmall can hand it to the thumbnail screen.
                    ivSmallV.setTag(JSON.toJSONString(watchItems));
                    galleryPicItems.addAll(watchItems);
                    // The total is set before the ad and recommendation pages are added, so it
                    // counts content pages only. For example, 5 pictures plus an ad and a
                    // recommendation page make 7 pager pages but show " / 5".
                    photoTotalV.setText(" / " + galleryPicItems.size());
                    tvTitleV.setText(galleryBean.getTitle());
                    tvContentV.setText(galleryPicItems.isEmpty() ? "" : galleryPicItems.get(0).getDesc());

                    for (int i = 0; i < watchItems.size(); i++) {
                        VideoPicFragment videoPicFragment = new VideoPicFragment();
                        Bundle args = new Bundle();
                        args.putInt("position", i);
                        // For paid galleries, the first page receives shouldPlay=false; free
                        // galleries leave the argument unset.
                        if (i == 0 && !purchaseBean.isFree()) {
                            args.putBoolean("shouldPlay", false);
                        }
                        // Each gallery item is converted into the album item type that
                        // VideoPicFragment reads from its "item" argument, carrying the image URL
                        // and any video URL.
                        UserPhotoAlbumItem.ItemsBean galleryPic = new UserPhotoAlbumItem.ItemsBean();
                        galleryPic.setUrl(watchItems.get(i).getPic().getUrl());
                        galleryPic.setVideo_url(watchItems.get(i).getPic().getVideoUrl());
                        args.putSerializable("item", galleryPic);
                        videoPicFragment.setArguments(args);
                        mFragmentList.add(videoPicFragment);
                    }

                    //不论付费都显示广告
                    if (galleryBean.getAd() != null && galleryBean.getAd().getAdUrlBean() != null) {
                        GalleryAdFragment adFrament = new GalleryAdFragment();
                        Bundle bundle = new Bundle();
                        UserPhotoAlbumItem.ItemsBean galleryPic = new UserPhotoAlbumItem.ItemsBean();
                        galleryPic.setUrl(galleryBean.getAd().getAdUrlBean().getUrl());
                        galleryPic.setLink(galleryBean.getAd().getLink());
                        galleryPic.setShowLabel(galleryBean.getAd().getShowLabel());
                        bundle.putSerializable("item", galleryPic);
                        adFrament.setArguments(bundle);
                        mFragmentList.add(adFrament);
                        GalleryBean.ListBean adObj = new GalleryBean.ListBean();
                        adObj.setMediaTypeRecognition(3);
                        galleryPicItems.add(adObj);
                    }

                    // The recommendation page always comes last and is marked with media type 4.
                    // It receives the content and album ids so it can query related galleries.
                    if (Ioc.get(SiteConfig.class).getPicsIsOpenRecommend()) { //启用相关推荐
                        RelatedGalleryFragment recommendFragment = new RelatedGalleryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("pics_content_id", galleryBean.getPicsContentId());
                        bundle.putString("album_id", galleryBean.getAlbumId());
                        recommendFragment.setArguments(bundle);
                        mFragmentList.add(recommendFragment);
                        GalleryBean.ListBean recommendObj = new GalleryBean.ListBean();
                        recommendObj.setMediaTypeRecognition(4);
                        galleryPicItems.add(recommendObj);
                    }


                    // A fresh adapter replaces the previous one, so the fragments built on an
                    // earlier load are no longer shown.
                    UserFragmentAdapter adapter = new UserFragmentAdapter(getSupportFragmentManager(), mFragmentList);
                    viewPager.setAdapter(adapter);

                    // The page listener is only added further down, so moving to page 0 here would
                    // not refresh the caption or music; watchContent is therefore called directly.
                    if (needUpdatePart && watchItems.size() > 0) { //切换到第一页
                        viewPager.setCurrentItem(0);
                        watchContent(0);
                    }

                    // Music is set up only when the full list has items, even in trial mode, where
                    // the pages shown come from the trial list.
                    if (galleryBean.getList() != null && galleryBean.getList().size() > 0) {
                        initMediaPlayer(); //初始化音频
                    }

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // Fires once the user starts dragging beyond the last trial page. With
                            // 3 trial pages, position 2 with an offset above 0 marks the trial as
                            // used, redraws the purchase box and disarms the flag.
                            if (needIntercept) { //试看情况下拦截下一次显示 最后页
                                if (position == watchItems.size() - 1 && positionOffset > 0) {
                                    purchaseBean.setHasTry(true);
                                    purchaseDataView.setData(purchaseBean);
                                    needIntercept = false;
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Pages of type 3 (ad) and type 4 (recommendation) hide the gallery
                            // overlay and pause the music; every other page is treated as content.
                            if(position < galleryPicItems.size()) {
                                int type = galleryPicItems.get(position).getMediaTypeRecognition();
                                switch (type) {
                                    case 3:
                                        galleryGroup.setVisibility(View.GONE);
                                        ivMusic.setVisibility(View.GONE);
                                        commentNumberV.setVisibility(View.GONE);
                                        zanNumberV.setVisibility(View.GONE);
                                        // The "browse recommendations" prompt appears on the ad
                                        // page only when the recommendation page exists.
                                        if (Ioc.get(SiteConfig.class).getPicsIsOpenRecommend()) {
                                            browseRecommendGroup.setVisibility(View.VISIBLE);
                                        }
                                        findViewById(R.id.navi_action).setVisibility(View.INVISIBLE);
                                        findViewById(R.id.navi_title).setVisibility(View.INVISIBLE);
                                        pauseMediaPlayer();
                                        break;
                                    case 4:
                                        galleryGroup.setVisibility(View.GONE);
                                        ivMusic.setVisibility(View.GONE);
                                        commentNumberV.setVisibility(View.GONE);
                                        browseRecommendGroup.setVisibility(View.GONE);
                                        zanNumberV.setVisibility(View.GONE);
                                        findViewById(R.id.navi_action).setVisibility(View.INVISIBLE);
                                        findViewById(R.id.navi_title).setVisibility(View.VISIBLE);
                                        pauseMediaPlayer();
                                        break;
                                    default:
                                        watchContent(position);
                                }
                            }
                            // The selected index is cached on every page change, including ad and
                            // recommendation pages, under the same key that getDataWithNet resets
                            // to 0.
                            CacheUtils.putInt(getActivity(), "video_position", position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Restores the content overlay for a viewable page: caption, 1-based index, counters hidden
     * when zero, and the navigation action. Music plays only on pages without a video URL, and
     * only when the user has switched it on.
     */
    public void watchContent(int position) {
        tvContentV.setText(galleryPicItems.get(position).getDesc());
        photoIndexV.setText((position + 1) + "");
        galleryGroup.setVisibility(View.VISIBLE);
        browseRecommendGroup.setVisibility(View.GONE);
        commentNumberV.setVisibility(galleryBean.getCommentNum() > 0 ? View.VISIBLE : View.GONE);
        zanNumberV.setVisibility(galleryBean.getPraiseNum() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
        findViewById(R.id.navi_title).setVisibility(View.INVISIBLE);
        // An empty video URL marks a still picture; the music follows openMusic and the icon shows
        // only if the gallery has music.
        if (TextUtils.isEmpty(galleryPicItems.get(position).getPic().getVideoUrl())) { //非gif
            if (openMusic)
                startMediaPlayer();
            else
                pauseMediaPlayer();
            if (hasMusic)
                ivMusic.setVisibility(View.VISIBLE);
        } else {
            // Pages with a video URL pause the background music and hide its icon, so the two
            // cannot play together.
            pauseMediaPlayer();
            ivMusic.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs before the flag is cleared; getDataWithNet sets needRefresh nowhere, so
        // the flag stays false afterwards.
        if (needRefresh) {
            getDataWithNet();
            needRefresh = false;
        }
        if (musicPausedOnStop) {
            musicPausedOnStop = false;
            startMediaPlayer();
        }
    }

    /**
     * Configures the shared player for the gallery's music URL and sets hasMusic, which every
     * start, pause, stop and release call checks first.
     */
    private void initMediaPlayer() {
        // An empty or null music URL leaves hasMusic false, so all other player calls do nothing.
        hasMusic = !TextUtils.isEmpty(galleryBean.getMusic());
        if (hasMusic) {
            //非gif显示图标
            try {
                // The first item decides the initial icon visibility, shown only when it is not a
                // video. Any failure, such as an empty list or a missing pic, is swallowed and the
                // icon is left unchanged.
                ivMusic.setVisibility(TextUtils.isEmpty(galleryBean.getList().get(0).getPic().getVideoUrl()) ? View.VISIBLE : View.GONE);
            } catch (Exception e) {

            }

            // Playback goes through the local caching proxy, so the player reads the proxy URL
            // rather than the remote one.
            HttpProxyCacheServer proxy = MajiaApplication.getProxy(this);
            try {
                proxy.registerCacheListener(new CacheListener() {
                    @Override
                    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    }
                }, galleryBean.getMusic());

                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    mMediaPlayer.seekTo(0);
                }
                // reset returns the player to the idle state, which setDataSource requires; this
                // lets a reload reuse the same player after an earlier source.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(proxy.getProxyUrl(galleryBean.getMusic()));
                // Preparation is asynchronous; the player loops once ready, and startMediaPlayer
                // is what actually begins playback.
                mMediaPlayer.prepareAsync();

                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                    }
                });
                mMediaPlayer.setLooping(true);
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call a completion listener.
                        return true;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // pause keeps the player prepared, so the start in startMediaPlayer can resume it
        // without preparing it again; onResume does so if it was playing here.
        musicPausedOnStop = hasMusic && mMediaPlayer.isPlaying();
        pauseMediaPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only when music was configured; with no music the player was
        // never given a source.
        if (hasMusic)
            mMediaPlayer.release();
    }

    /**
     * Starts only when the player is idle, so a repeated call does not restart the icon animation;
     * it switches the icon to the "on" image.
     */
    public void startMediaPlayer() {
        if (hasMusic) {
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                ivMusic.setImageResource(R.drawable.gallery_music_on);
                animator.start();
            }
        }
    }

    /**
     * Pausing keeps the playback position. The icon's rotation is reset to 0 so the "off" image
     * appears upright.
     */
    public void pauseMediaPlayer() {
        if (hasMusic) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                ivMusic.setImageResource(R.drawable.gallery_music_off);
                ivMusic.setRotation(0);
                animator.cancel();
            }
        }
    }

    /**
     * Unlike pause, stop needs a new prepare before the player can start again, and the icon's
     * rotation is left as it is.
     */
    public void stopMediaPlayer() {
        if (hasMusic) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                ivMusic.setImageResource(R.drawable.gallery_music_off);
                animator.cancel();
            }
        }
    }


    /**
     * Redraws the comment and praise counters from galleryBean, hiding each one when its value is
     * 0. Praise and comment success handlers call it after changing the bean.
     */
    public void notifyView() {
        if (galleryBean == null) {
            return;
        }

        commentNumberV.setVisibility(galleryBean.getCommentNum() > 0 ? View.VISIBLE : View.GONE);
        commentNumberV.setText("" + galleryBean.getCommentNum());
        zanNumberV.setVisibility(galleryBean.getPraiseNum() > 0 ? View.VISIBLE : View.GONE);
        zanNumberV.setText("" + galleryBean.getPraiseNum());
        applaudsIconV.setImageResource(galleryBean.getIsPraise() ? R.drawable.icon_detail_praise_f_white : R.drawable.icon_detail_praise_n_white);

    }


    /**
     * On API 23 and later, the content is laid out behind the status bar, and the status bar
     * placeholder view, if the layout has one, is made transparent.
     */
    private void setWhiteStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        View statusBar = findViewById(R.id.blank_for_statue);
        if (statusBar != null) {
            statusBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @OnClick(R.id.iv_music)
    public void ivMusicClick() {
        // openMusic persists across pages, so watchContent applies the user's choice on every
        // later content page.
        openMusic = !openMusic;
        if (openMusic)
            startMediaPlayer();
        else
            pauseMediaPlayer();
    }

    @OnClick({R.id.icon_navi_more, R.id.icon_share})
    public void shareClick() {
        // Sharing does nothing until the gallery has loaded and carries share info.
        if (galleryBean != null && galleryBean.getShareInfo() != null) {
            SharePopWindow sharePop = new SharePopWindow(getActivity());
            sharePop.setTopBoxv(galleryBean.getShareInfo());
            sharePop.show(getActivity());
        }
    }

    @OnClick({R.id.applauds_box, R.id.applauds})
    public void setApplaudIconVClick(View v) {
        // Fast repeated taps are ignored, and the request is sent only after login succeeds.
        if (!OnClickUtil.isFastDoubleClick() && galleryBean != null) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // The current praise state chooses the endpoint: praised sends a cancel, not
                    // praised sends an add.
                    String url = galleryBean.getIsPraise() ? API.Gallery.contentCancelApplaud : "https://app.gallery.example/mag/info/v1/pics/contentAddApplaud";
                    Net net = Net.url(url);
                    net.param("content_id", galleryBean.getPicsContentId());
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                // The local state is flipped only after the server confirms. For
                                // example, 4 praises with isPraise true become 3 with "0"; false
                                // with 4 become 5 with "1".
                                galleryBean.setPraiseNum(galleryBean.getIsPraise() ? galleryBean.getPraiseNum() - 1 : galleryBean.getPraiseNum() + 1);
                                galleryBean.setIsPraise(galleryBean.getIsPraise() ? "0" : "1");
                                notifyView();
                            }
                        }
                    });

                }
            });

        }
    }

    @OnClick({R.id.ll_comment})
    public void llCommentClick() {
        openCommentPopup();
    }

    // 打开评论信息
    @OnClick({R.id.ll_comment_list, R.id.comment_count})
    public void openCommentListClick() {
        if (OnClickUtil.isFastDoubleClick()) {
            return;
        }

        if (galleryBean == null) {
            return;
        }

        View commentView = LayoutInflater.from(getActivity()).inflate(R.layout.photo_list_comment, null);
        final VideoPopupWindow commentWindow = new VideoPopupWindow(getActivity(), commentView);
        commentWindow.show(getActivity());

        //comment 设置获取评论参数
        commentAdapter = new IncludeEmptyAdapter(getActivity(), "https://app.gallery.example/mag/info/v1/pics/showCommentv2", "comment");

        // 热门评论
        final ShowHotCommentDataView showHotCommentDataView = new ShowHotCommentDataView(getActivity());
        showHotCommentDataView.setAdapter(commentAdapter);
        //评论筛选顶栏
        ShowCommentChoiceDataView commentChoiceView = new ShowCommentChoiceDataView(getActivity());
        commentChoiceView.setData("gallery");
        commentChoiceView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {

            @Override
            public void isPoster(boolean check) {
                commentAdapter.param("poster", check);
                commentAdapter.refresh();
            }

            @Override
            public void isHot(boolean check) {
                // Sorting by hot ignores the checkbox value and always sends "hot".
                commentAdapter.param("sort", "hot");
                commentAdapter.refresh();
            }

            @Override
            public void order(boolean check) {
                commentAdapter.param("sort", check ? "asc" : "desc");
                commentAdapter.refresh();
            }
        });

        final TextView comment = (TextView) commentView.findViewById(R.id.comment);
        String commentHit = "C 写评论";
        comment.setText(TextFaceUtil.parseCommentHint(commentHit));
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentPopup();
            }
        });

        TextView commentTitleV = (TextView) commentView.findViewById(R.id.comment_count);
        String commentTile = galleryBean.getCommentNum() + "条评论";
        commentTitleV.setText(commentTile);

        commentListView = (MagListView) commentView.findViewById(R.id.listview);
        // Headers are added before setAdapter, in this order, so hot comments appear above the
        // filter bar.
        commentListView.addHeaderView(showHotCommentDataView.getRootView());
        commentListView.addHeaderView(commentChoiceView.getRootView());

        commentAdapter.hideProgress(); //隐藏前面包含的进度图,使用自定义的空白数据图
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setApplaudAddUrl("https://app.gallery.example/mag/info/v1/pics/contentAddApplaud");
        commentInfo.setApplaudCancelUrl(API.Gallery.contentCancelApplaud);
        commentInfo.setCommentApplaudAddUrl(API.Gallery.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Gallery.cancelApplaudComment);
        // These keys configure the adapter's item views: praise endpoints for the gallery and for
        // single comments, the list view itself, and the empty-state text and image.
        commentAdapter.set("commenttag", commentInfo);
        commentAdapter.set("listView", commentListView);
        commentAdapter.set("EMPTY_KEY_HINT", "暂无回复");
        commentAdapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);

        commentAdapter.param("content_id", galleryBean.getPicsContentId());
        commentListView.setAdapter(commentAdapter);
        // next() requests the first page, and setAutoLoad lets the list fetch later pages as it
        // scrolls.
        commentAdapter.next();
        commentListView.setAutoLoad();

        commentAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only the first page carries the hot list and the reply setting; later pages
                // leave them unchanged.
                if (page == 1 && task.getResult().success()) {
                    commentAdapter.set("is_open_comment_lzl", SafeJsonUtil.getString(task.getResult().json(), "is_open_comment_lzl"));
                    showHotCommentDataView.setData(SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"), Comment.class));
                }
            }
        });


        commentWindow.show(getActivity());
    }

    /**
     * Opens the comment editor after login and registers the callback that posts the finished
     * comment for this gallery.
     */
    public void openCommentPopup() {
        if (galleryBean == null) {
            return;
        }
        final Activity activity = getActivity();
        // The content id is captured now, so the callback posts to this gallery even if
        // galleryBean is replaced later.
        final String contentId = galleryBean.getPicsContentId();
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(activity, CommonCommentActivity.class);
                intent.putExtra("picupload", "open");
                intent.putExtra("uploadType", "1");
                // The callback is set on a static field before the editor starts, because the
                // editor screen reads that field to return its result.
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String string, String picIds, String atUsers, int uploadType, RichContent.Pic pic) {
                        Net net = Net.url(API.Gallery.contentAddComment);
                        net.param("content", string);
                        net.param("content_id", contentId);
                        // uploadType 1 sends picture ids. uploadType 2 sends the video id and uses
                        // its thumbnail as the picture id, but only when a pic object is present.
                        if (uploadType == 1) {
                            net.param("pics", picIds);
                        }
                        String partnerKey = Ioc.getApplicationContext().getString(R.string.android_partner_key);
                        // When a non-empty partner key is configured, the injected operation's
                        // event result is also sent as the auth parameter.
                        if (!TextUtils.isEmpty(partnerKey)) {
                            String blackBox = Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext());
                            net.param("auth", blackBox);
                        }
                        if (uploadType == 2) {
                            if (pic != null) {
                                net.param("video", pic.videoAid);
                                net.param("pics", pic.thumbAid);
                            }
                        }
                        if (!TextUtils.isEmpty(atUsers)) {
                            net.param("users", atUsers);
                        }
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // After a successful post, the saved comment draft and at-user
                                    // list are cleared so the next editor opens empty.
                                    CacheUtils.putString(activity, CacheUtils.commentKey, "");
                                    CacheUtils.putString(activity, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    // The new comment is appended only if the list popup has been
                                    // opened, which is when both fields are set; the counter is
                                    // incremented either way.
                                    if (commentAdapter != null &&commentListView!=null) {
                                        Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"),  Comment.class);
                                        commentAdapter.add(comment);
                                        commentListView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The scroll is delayed 100 ms, which gives the list
                                                // time to lay out the appended row first.
                                                commentListView.smoothScrollToPosition(commentListView.getBottom());
                                            }
                                        }, 100);
                                        commentAdapter.notifyDataSetChanged();
                                    }
                                    galleryBean.setCommentNum(galleryBean.getCommentNum()+1);
                                    notifyView();
                                }
                            }
                        });

                    }
                };
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }


    /**
     * Shows the full text of the current caption in a popup. Topic links in it are clickable, and
     * the popup has its own entry point to the comment editor.
     */
    @OnClick(R.id.tv_content_detail)
    public void contentClick() {
        if (OnClickUtil.isFastDoubleClick()) {
            return;
        }

        View commentView = getActivity().getLayoutInflater().inflate(R.layout.photo_list_content, null);
        final VideoPopupWindow commentWindow = new VideoPopupWindow(getActivity(), commentView);
        commentWindow.show(getActivity());


        TextView contentDetailV = (TextView) commentView.findViewById(R.id.tv_content_detail);
        contentDetailV.setText(TextFaceUtil.parseTopicLink(tvContentV.getText().toString()));
        // LinkMovementMethod is needed for the clickable spans from parseTopicLink to respond to
        // taps.
        contentDetailV.setMovementMethod(LinkMovementMethod.getInstance());
        final TextView comment = (TextView) commentView.findViewById(R.id.comment);
        String commentHit = "C 写评论";
        comment.setText(TextFaceUtil.parseCommentHint(commentHit));
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentPopup();
            }
        });

    }

    @OnClick(R.id.iv_small)
    public void toSmall(View v){
        Intent intent = new Intent(getActivity(), ThumbnailActivity.class);
        // The tag holds the JSON of the viewable items set during loading. Before the first load
        // completes it is null.
        intent.putExtra("pics", (String) v.getTag());
        startActivityForResult(intent , THUMB_NAIL_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == THUMB_NAIL_CODE && resultCode == RESULT_OK){
            // The thumbnail screen returns the chosen index, with 0 as the default. Because
            // indexes follow watchItems, it matches the content page at the same pager position.
            int p= data.getIntExtra("position" , 0);
            viewPager.setCurrentItem(p);
        }
    }

    @OnClick(R.id.icon_navi_back)
    public void iconNaviBackClick() {
        finish();
    }

}
