/*
 * Shows a full-screen, swipeable viewer for the image URLs passed in the "pics" extra, optionally
 * with a detail overlay built from the JSON "object" extra and a trailing page of related image
 * sets. onCreate reads the extras, fills the overlay and share data, and installs
 * SamplePagerAdapter, whose pages load each image through Fresco and switch very tall images to a
 * tiled SubsamplingScaleImageView. A long press on an image opens an ActionSheet whose items call
 * seeOriginal, onSavePic, onSaveAllPic or onQrCode, while qrCodeForBitmap decodes the same image
 * in the background and adds a QR item when a code is found. The current sheet, the decoded text
 * in jsonObject and the position tags on page views are the shared state linking these steps; the
 * overlay buttons post like, share, report and delete actions for the shown item.
 */
package net.duohuo.magappx.common.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zxing.decoding.QRCodeDecoder;

import java.io.File;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.SiteUrlUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.PicListViewHolder;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.model.PhotoPagerItem;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.frescoutil.FrescoHelper;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.apache.commons.lang3.StringUtils;

import uk.co.senab.photoview.lately.OnViewTapListener;

/**
 * Activity holding the pager state; most fields are filled once in onCreate and read afterwards by
 * the adapter, the long-press sheet and the click handlers.
 */
public class PhotoPagerActivity extends MagBaseActivity {
    /**
     * Start page from the "index" extra, default 0; applied with setCurrentItem only after the
     * adapter and page listener are installed.
     */
    int index;
    LayoutInflater inflater;
    /**
     * Image URLs to page through; a null or empty array makes onCreate return before any adapter
     * is installed, leaving the pager empty.
     */
    String[] pics;
    /**
     * Set by seeOriginal once the current page shows the unsuffixed image, so the next long press
     * hides the view-original item; reset on every page change.
     */
    boolean isHideView;

    @BindView(R.id.pager_view)
    ViewPager mViewPager;
    ImageView[] imagevs;
    /**
     * From the "removeWatermark" extra; passed to SiteConfig.getSuffixUrl when getWaterMarkPicUrl
     * builds non-GIF URLs.
     */
    boolean removeWatermark = false;

    @BindView(R.id.title_box)
    View titleBoxV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.counts)
    TextView countsV;
    @BindView(R.id.save)
    View  saveV;

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;


    @BindView(R.id.bottom_box)
    View bottomBoxV;
    @BindView(R.id.count)
    TextView countV;
    @Extra
    String userName;

    @BindView(R.id.comment_num)
    TextView commentNumV;
    @BindView(R.id.thumbs_up_num)
    TextView thumbsUpNum;
    @BindView(R.id.thumbs_up_icon)
    ImageView thumbsUpIcon;
    @BindView(R.id.shrink)
    ImageView shrinkV;
    @BindView(R.id.menu_box)
    View menuBoxV;
    @BindView(R.id.bottom_layout)
    View bottomLayoutV;
    /**
     * Detail data parsed from the "object" extra; null means plain viewer mode, which hides the
     * title and detail bars, drops the related-sets page and turns the overlay handlers into
     * no-ops.
     */
    PhotoPagerItem pagerItem;

    @Extra
    String contentId;
    /**
     * Collapsed state toggled by shrinkClick; while true the title bar stays hidden, including
     * after later page changes.
     */
    private boolean isShow;
    NetParams netParams;
    SiteConfig siteConfig;
    private static final Object FAILFROMQRCODE = "failfromqrcode";

    /**
     * Read from the "isHead" extra only when pagerItem is present; when true, getWaterMarkPicUrl
     * strips the query string from type 1 or 2 URLs instead of appending a suffix.
     */
    private boolean isHead;

    /**
     * True when the "fromChat" extra is non-empty; chat images skip the suffix that
     * getWaterMarkPicUrl would otherwise append.
     */
    private boolean isChat = false;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Screen size captured once in onCreate and used as the Fresco resize target for every page.
     */
    private int displayWidth;
    private int displayHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must run before super.onCreate and setContentView, because
        // Android rejects feature requests once content has been added.
        super.onCreate(savedInstanceState);
        // 设置全屏效果  fullScreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.g_photo_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later the content is laid out behind the system bars while keeping
            // stable insets.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        setSwipeBackEnable(false);// 关闭掉activity的右划回弹
        displayWidth = IUtil.getDisplayWidth();
        displayHeight = IUtil.getDisplayHeight();
        pics = getIntent().getStringArrayExtra("pics");
        index = getIntent().getIntExtra("index", 0);
        removeWatermark = getIntent().getBooleanExtra("removeWatermark", false);
        isChat =!TextUtils.isEmpty(getIntent().getStringExtra("fromChat"));

        // Any parse failure of the "object" extra is caught and leaves pagerItem null, so a
        // malformed payload falls back to plain viewer mode instead of crashing.
        try {
            JSONObject object = SafeJsonUtil.parseJSONObject(getIntent().getStringExtra("object"));
            pagerItem = SafeJsonUtil.parseBean(object, PhotoPagerItem.class);
        }catch (Exception e){
            pagerItem = null;
            e.getMessage();
        }

        if(pagerItem!=null){
            titleBoxV.setVisibility(View.VISIBLE);
            bottomBoxV.setVisibility(View.VISIBLE);
            bottomLayoutV.setVisibility(View.GONE);

            // Gradient shadows darken toward the screen edges: the title bar from the top down,
            // the detail bar from the bottom up, each fading from translucent black to
            // transparent.
            ShapeUtil.shapeRectShadow(titleBoxV,"#99000000", "#00000000", GradientDrawable.Orientation.TOP_BOTTOM);
            ShapeUtil.shapeRectShadow(bottomBoxV,"#99000000", "#00000000", GradientDrawable.Orientation.BOTTOM_TOP);
            netParams =new NetParams(this);

            headV.loadCircleView(pagerItem.getData().getHeard(), R.drawable.default_avatar, true);//加载圆形图像
            headTagV.loadView(pagerItem.getData().getCertPicUrl(), R.color.white_transparent);//加载v标识
            isHead = getIntent().getBooleanExtra("isHead", false);
            nameV.setText(pagerItem.getData().getUserName());
            nameV.setTextColor(ContextCompat.getColor(getActivity(),pagerItem.getData().isVip()?R.color.red:R.color.white));//设置名字颜色

            int commentCount = pagerItem.getData().getCommentCount();
            // Zero counts show the label text instead of a number; e.g. commentCount 0 shows the
            // label while 7 shows "7". The like count below follows the same rule.
            commentNumV.setText(commentCount>0?""+commentCount:"评论");

            int applaudCount = pagerItem.getData().getApplaudCount();
            thumbsUpNum.setText(applaudCount>0?""+applaudCount:"赞");
            thumbsUpIcon.setImageDrawable(pagerItem.getData().isApplaud()?getResources().getDrawable(R.drawable.photo_action_like_f):
                    getResources().getDrawable(R.drawable.photo_action_like_n));

            // The share model is filled here once; naviActionClick and shareBox both hand this
            // same object to their popups.
            share.pic = pagerItem.getShareInfo().getPic();
            share.title = pagerItem.getShareInfo().getTitle();
            share.description = pagerItem.getShareInfo().getDes();
            share.url = pagerItem.getShareInfo().getLink();
            share.platforms = "ALL";
            share.shareType = share.shareChat;
            share.typeText = "";
            // Without an item link, an app-scheme showView link built from the item id is used;
            // commentBoxClick and the collect link in naviActionClick use the same fallback.
            if (!TextUtils.isEmpty(pagerItem.getData().getLink())) {
                share.toChatUrl = pagerItem.getData().getLink();
            } else {
                share.toChatUrl = UrlScheme.appcode+"://showView?id=" + pagerItem.getData().getId();
            }
        }else {
            titleBoxV.setVisibility(View.GONE);
            bottomBoxV.setVisibility(View.GONE);
            bottomLayoutV.setVisibility(View.VISIBLE);
        }

        // Without images nothing below runs: no counters, no adapter, no blur check.
        if (pics == null || pics.length ==0) {
            return;
        }

        // Blur mode: a guest on a site whose user_is_open_big_pic flag is false gets every image
        // blurred and a login hint; logging in recreates the activity, which re-evaluates this
        // flag and reloads the images unblurred.
        isProcessor = !UserApi.checkLogin() && !SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic);
        if(isProcessor){
            LoginHintUtil.showLoginHint(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    recreate();
                }
            });
        }
        // Both counters start at "1/n"; because the listener is added before setCurrentItem, a
        // non-zero start index updates them right away through onPageSelected.
        countV.setText("1/" + pics.length);
        countsV.setText("1/" + pics.length);

        inflater =  LayoutInflater.from(this);
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setPageMargin(IUtil.dip2px(this, 10));//设置图片间隔
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//设置滑动监听器

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Any page change reverts to the suffixed view state, so the view-original item is
                // offered again on the new page.
                isHideView = false;
                if(pagerItem == null){
                    countV.setText((arg0+1)+"/" + pics.length);
                    return;
                }
                // Position pics.length exists only when pagerItem is set and is the related-sets
                // page, which hides both overlay bars; the counter is only updated for image
                // pages.
                if(arg0==pics.length){//相关图集页，隐藏顶部和底部栏
                    titleBoxV.setVisibility(View.GONE);
                    bottomBoxV.setVisibility(View.GONE);
                }else {
                    bottomBoxV.setVisibility(View.VISIBLE);
                    titleBoxV.setVisibility(isShow?View.GONE:View.VISIBLE);
                    countsV.setText((arg0+1)+"/" + pics.length);
                }
            }

        });
        mViewPager.setCurrentItem(index);
        imagevs = new ImageView[pics.length];
    }
    /**
     * Blur flag computed in onCreate and read each time an image request is built.
     */
    private boolean isProcessor = false;



    /**
     * Cache-hit QR decode task, kept so finish() can cancel it.
     */
    private AsyncTask<Void, Void, String> asyncTask;

    /**
     * Looks up url in Fresco's bitmap memory cache only and returns null on a miss.
     * CallerThreadExecutor lets the lookup complete on the calling thread so getResult can be read
     * at once; the nested finally blocks close the image reference and the data source on every
     * path, including the early return.
     */
    private Bitmap getBitmapFromCache(String url) {
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchImageFromBitmapCache(
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                                .setProgressiveRenderingEnabled(true)
                                .build(), CallerThreadExecutor.getInstance());
        try {
            // 通过CloseableReference<CloseableImaged>引用接收缓存处的图片
            CloseableReference<CloseableImage> imageReference = dataSource.getResult();
            if (imageReference != null) {
                try {
                    CloseableBitmap closeableBitmap = (CloseableBitmap) imageReference.get();
                    // 图片原始内存，由Fresco管理
                    Bitmap underlyingBitmap = closeableBitmap.getUnderlyingBitmap();
                    if (underlyingBitmap != null) {
                        return underlyingBitmap;
                    }
                } finally {
                    // 不管图片内存是否被关闭，引用必须关闭
                    CloseableReference.closeSafely(imageReference);
                }
            }
        } finally {
            // 引用也必须关闭
            dataSource.close();
        }
        return null;
    }




    /**
     * Decodes a QR code from the long-pressed image off the UI thread and, if one is found,
     * appends a fourth action to the open sheet. A cache hit decodes the cached bitmap directly;
     * otherwise the image is fetched through the pipeline and a copy is decoded once it arrives.
     * An empty url does nothing.
     */
    private void qrCodeForBitmap(String url) {
        if(TextUtils.isEmpty(url)) return;
        Bitmap bitmap = getBitmapFromCache(url);
        if(bitmap != null) {
            asyncTask = new AsyncTask<Void, Void, String>() {

                @Override
                protected String doInBackground(Void... args) {
                    String result = QRCodeDecoder.syncDecodeQRCode(bitmap);
                    return result;
                }

                @Override
                protected void onPostExecute(String result) {
                    // Appends the QR item only while the sheet still has its three base items, so
                    // a second result never adds it twice; the decoded text is stored in
                    // jsonObject under urlKey for onQrCode. The sheet used is whichever the latest
                    // long press created.
                    if(sheet != null && !TextUtils.isEmpty(result) && sheet.getItemCount() == 3){
                        jsonObject.put(urlKey, result);
                        sheet.setItems("识别图中二维码");
                        sheet.update();
                    }
                }
            };
            asyncTask.execute();
        } else {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(final Bitmap bitmap) {
                    // A null or recycled bitmap is ignored, as is a failed fetch in onFailureImpl,
                    // so no QR item appears in those cases.
                    if(bitmap == null || bitmap.isRecycled()){
                        return;
                    }
                    // the pipeline's bitmap is valid only during this callback, so a copy is decoded
                    final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    if (copy == null) {
                        return;
                    }
                    new AsyncTask<Void, Void, String>() {

                        @Override
                        protected String doInBackground(Void... args) {
                            String result = QRCodeDecoder.syncDecodeQRCode(copy);

                            return result;
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            // Same guard and update as the cache-hit path above.
                            if(sheet != null && !TextUtils.isEmpty(result) && sheet.getItemCount() == 3){
                                jsonObject.put(urlKey, result);
                                sheet.setItems("识别图中二维码");
                                sheet.update();
                            }
                        }

                    }.execute();
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                }
            }, CallerThreadExecutor.getInstance());
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition must follow super.finish() to replace the exit animation with
        // the fade and zoom pair; cancelling the stored task means its onPostExecute is not run
        // after the viewer closes.
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.zoomout);
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    /**
     * Builds the URL actually loaded or saved for picUrl. Head images on storage type 1 or 2 lose
     * their query string. Otherwise, outside chat, when the site's picWatermark is not "-1", the
     * URL has no query yet and the storage type is 1 or 2, a suffix is appended after "?": GIFs
     * get the remove-watermark suffix, other images the suffix for originPic, userName and
     * removeWatermark. E.g. ".../a.jpg" becomes ".../a.jpg?" plus that suffix, while
     * ".../a.jpg?x=1" is returned unchanged, as is any URL failing these checks.
     */
    public String getWaterMarkPicUrl(String picUrl, boolean originPic) {
        int remoteStorageType = SiteUrlUtil.getRemoteStorageType(picUrl, siteConfig.qiniuUrl, siteConfig.ossUrl);
        if(isHead && (remoteStorageType == 2 || remoteStorageType == 1)){
            return StringUtils.substringBefore(picUrl, "?");
        }
        if (!isChat && !"-1".equals(siteConfig.picWatermark) && !picUrl.contains("?")  && (remoteStorageType == 2 || remoteStorageType == 1)) {
            if (picUrl.toLowerCase().contains(".gif")) {
                picUrl = picUrl + "?" + siteConfig.getRemoveWatermarkSuffixUrl(remoteStorageType);
            } else {
                picUrl = picUrl + "?" + siteConfig.getSuffixUrl(remoteStorageType, originPic,userName,removeWatermark);
            }
        }
        return picUrl;
    }


    /**
     * Loading dialog created with the related-sets page and dismissed once its list loads.
     */
    private CustomerDialog mDialog;

    /**
     * One page per URL in pics, plus a related-sets page at position pics.length when pagerItem is
     * set. Image pages carry their position as tag so seeOriginal can find the current page with
     * findViewWithTag.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            //有详情时最后多一页相关图集
            return pagerItem == null ? pics.length : pics.length + 1;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Related-sets page: a two-column staggered grid loaded from the picture-set endpoint,
            // on black backgrounds, whose close button finishes the activity.
            if (position == pics.length) {
                mDialog = new CustomerDialog(getActivity(), "加载中...");
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.related_atlas_view, container, false);
                final MagScollerRecyclerView mRecyclerView = (MagScollerRecyclerView) v.findViewById(R.id.list);
                v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                MagRefreshHeader header = new MagRefreshHeader(getActivity());
                MagLoadingFooter footer = new MagLoadingFooter(getActivity());
                mRecyclerView.setRefreshHeader(header);
                mRecyclerView.setLoadMoreFooter(footer);
                mRecyclerView.setBackgroundResource(R.color.black);
                header.layoutV.setBackgroundResource(R.color.black);
                footer.layoutV.setBackgroundResource(R.color.black);

                IncludeEmptyRecycleAdapter adapter = new IncludeEmptyRecycleAdapter(getActivity(),
                        "https://app.example/mag/circle/v1/circle/picSet") {
                    @Override
                    public DataPageRecycleAdapter.MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                        return new PicListViewHolder(PhotoPagerActivity.this.getActivity());
                    }
                };
                adapter.setEmptyResId(R.drawable.exception_empty, "暂无相关图集");
                adapter.cache();
                adapter.refresh();

                mRecyclerView.setAdapter(adapter.getLRecyclerViewAdapter());
                adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                    @Override
                    public void onLoadSuccess(Task task, int stype) {
                        // Loads are treated as pages of 10: fewer than 10 results marks the list
                        // as having no more pages, e.g. 7 items stops further load-more.
                        mRecyclerView.refreshComplete(10);
                        if(task.getResult().getList().size()<10){
                            mRecyclerView.setNoMore(true);
                        }
                        mDialog.dismiss();
                    }
                });

                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

                mRecyclerView.setLayoutManager(layoutManager);
                container.addView(v);
                return v;
            }

            // Inflated without a parent; the position tag is what seeOriginal later uses to find
            // this layout.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.g_photo_view_item, null);
            layout.setTag(position);
            // Pages show the suffixed URL from getWaterMarkPicUrl with originPic false;
            // seeOriginal can later swap in the unsuffixed URL.
            final String picUrl = getWaterMarkPicUrl(pics[position], false);
            final PhotoDraweeView photoDraweeView = (PhotoDraweeView) layout.findViewById(R.id.image_item_nomal);
            final SubsamplingScaleImageView bigImage = (SubsamplingScaleImageView) layout.findViewById(R.id.image_item_big);

            // The request is downsampled toward the screen size with a 30000-pixel bitmap cap, and
            // blurred with one iteration at radius 10 only in blur mode.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(API.fixUrl(picUrl)))
                    .setPostprocessor(isProcessor?new IterativeBoxBlurPostProcessor(1, 10):null)
                    .setResizeOptions(new ResizeOptions(displayWidth, displayHeight, 30000))
                    .build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            // setOldController reuses the drawee's previous controller; autoplay starts animated
            // images such as GIFs without a tap.
            controller.setAutoPlayAnimations(true).setUri(Uri.parse(API.fixUrl(picUrl))).setOldController(photoDraweeView.getController()).setImageRequest(request);
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo == null) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    //超长图改用大图控件显示
                    if( imageInfo.getHeight() > 2048 && (imageInfo.getHeight() >> 2) > imageInfo.getWidth()){
                        FrescoHelper.loadBigImage(getActivity(), bigImage, API.fixUrl(picUrl), R.drawable.ic_launcher);
                        bigImage.setVisibility(View.VISIBLE);
                        photoDraweeView.setVisibility(View.GONE);
                    }else{
                        bigImage.setVisibility(View.GONE);
                        photoDraweeView.setVisibility(View.VISIBLE);
                        photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }
            });
            photoDraweeView.setController(controller.build());
            // The big-image view is loaded whatever the image size; the listener above only
            // decides which of the two views is visible.
            FrescoHelper.loadBigImage(getActivity(), bigImage, API.fixUrl(picUrl), R.drawable.ic_launcher);

            try {
                container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both views share longClick, and their tags hold the page URL that longClick passes
            // to qrCodeForBitmap; a tap on either view closes the viewer.
            photoDraweeView.setOnLongClickListener(longClick);
            bigImage.setOnLongClickListener(longClick);

            bigImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            bigImage.setTag(picUrl);
            photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            photoDraweeView.setTag(picUrl);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the page view itself as the key, so removal takes that view
            // and isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Reads the text decoded by qrCodeForBitmap, closes the viewer, then opens that text as an
     * in-app URL scheme.
     */
    private void onQrCode() {
        String url = jsonObject.getString(urlKey);
        finish();
        UrlScheme.toUrl(getActivity(), url);
    }

    /**
     * Reloads the current page from its unsuffixed pics entry, for storage types 1 and 2 only;
     * other types show a toast. The page is found by its position tag, and the rebuilt controller
     * uses a 4000-pixel bitmap cap with the same tall-image switch, listeners and tags as
     * instantiateItem. Afterwards isHideView hides the view-original item until the page changes.
     * Any exception ends the call silently.
     */
    private void seeOriginal(){
        try {
            final String picUrl = pics[mViewPager.getCurrentItem()];
            if (TextUtils.isEmpty(picUrl)) {
                showToast("正在加载中...");
                return;
            }

            int remoteStorageType = SiteUrlUtil.getRemoteStorageType(picUrl, siteConfig.qiniuUrl, siteConfig.ossUrl);
            if (remoteStorageType == 2 || remoteStorageType == 1) {
                View currentView = mViewPager.findViewWithTag(mViewPager.getCurrentItem());
                final PhotoDraweeView photoDraweeView = (PhotoDraweeView) currentView.findViewById(R.id.image_item_nomal);
                final  SubsamplingScaleImageView bigImage = (SubsamplingScaleImageView) currentView.findViewById(R.id.image_item_big);

                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(API.fixUrl(picUrl)))
                        .setPostprocessor(isProcessor?new IterativeBoxBlurPostProcessor(1, 10):null)
                        .setResizeOptions(new ResizeOptions(displayWidth, displayHeight, 4000))
                        .build();
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                controller.setAutoPlayAnimations(true).setUri(Uri.parse(API.fixUrl(picUrl))).setOldController(photoDraweeView.getController()).setImageRequest(request);
                controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        if (imageInfo == null) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        if( imageInfo.getHeight() > 2048 && (imageInfo.getHeight() >> 2) > imageInfo.getWidth()){
                            FrescoHelper.loadBigImage(getActivity(), bigImage, API.fixUrl(picUrl), R.drawable.ic_launcher);
                            bigImage.setVisibility(View.VISIBLE);
                            photoDraweeView.setVisibility(View.GONE);
                        }else{
                            bigImage.setVisibility(View.GONE);
                            photoDraweeView.setVisibility(View.VISIBLE);
                            photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }
                });
                photoDraweeView.setController(controller.build());

                FrescoHelper.loadBigImage(getActivity(), bigImage, API.fixUrl(picUrl), R.drawable.ic_launcher);
                photoDraweeView.setOnLongClickListener(longClick);
                bigImage.setOnLongClickListener(longClick);

                bigImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                bigImage.setTag(picUrl);
                photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                photoDraweeView.setTag(picUrl);

                isHideView = true;
            } else {
                showToast("该图不支持查看原图");
            }
        } catch (Exception e) {

        }
    }



    /**
     * With a contentId the server decides: the save goes ahead only if can_down is true, and
     * can_origin_pic picks the original-picture suffix; an unsuccessful check does nothing.
     * Without a contentId the current image is saved with originPic false.
     */
    @OnClick(R.id.save)
    public void onSavePic() {
        if(!TextUtils.isEmpty(contentId)) {
            OperationHelper.checkCopyOrDownload(contentId, new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        if (SafeJsonUtil.getBoolean(result.getData(), "can_down")) {
                            save(SafeJsonUtil.getBoolean(result.getData(), "can_origin_pic"));
                        } else {
                            showToast(getString(R.string.close_download_tip));
                        }
                    }
                }
            });
        } else {
            save(false);
        }
    }

    /**
     * Same server check as onSavePic, but every image in pics is saved.
     */
    public void onSaveAllPic() {
        if(!TextUtils.isEmpty(contentId)) {
            OperationHelper.checkCopyOrDownload(contentId, new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        if (SafeJsonUtil.getBoolean(result.getData(), "can_down")) {
                            saveAllPic(SafeJsonUtil.getBoolean(result.getData(), "can_origin_pic"));
                        } else {
                            showToast(getString(R.string.close_download_tip));
                        }
                    }
                }
            });
        } else {
            saveAllPic(false);
        }
    }

    /**
     * Starts one download per image into the path from FileUtil.getPictureFile, each scanned into
     * the gallery with its own toast, so n images give up to n toasts. An empty URL returns from
     * the loop, skipping the images after it.
     */
    public  void saveAllPic(boolean originPic) {
        try {
            for (int i = 0; i < pics.length; i++) {
                String picUrl = pics[i];
                picUrl = PhotoPagerActivity.this.getWaterMarkPicUrl(picUrl, originPic);
                if (TextUtils.isEmpty(picUrl)) {
                    return;
                }
                final String picUrl_ = picUrl;
                final File file = FileUtil.getPictureFile(picUrl_);
                Net.url(picUrl_).download(file.getAbsolutePath(), new Task<File>() {
                    @Override
                    public void onResult(File downloadedFile) {
                        try {
                            RecognitionUtil.scanSystemFile(PhotoPagerActivity.this.getActivity(), file);
                            PhotoPagerActivity.this.showToast("保存成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the current page's image under its getWaterMarkPicUrl form, then scans the file so it
     * shows in the gallery; an empty resulting URL shows the loading toast instead.
     */
    public void save(boolean originPic) {
        try {
            String picUrl = pics[mViewPager.getCurrentItem()];
            picUrl = PhotoPagerActivity.this.getWaterMarkPicUrl(picUrl, originPic);
            if (TextUtils.isEmpty(picUrl)) {
                showToast("正在加载中...");
                return;
            }
            final String picUrl_ = picUrl;
            final File file = FileUtil.getPictureFile(picUrl_);
            Net.url(picUrl_).download(file.getAbsolutePath(), new Task<File>() {
                @Override
                public void onResult(File downloadedFile) {
                    try {
                        RecognitionUtil.scanSystemFile(PhotoPagerActivity.this.getActivity(), file);
                        PhotoPagerActivity.this.showToast("保存成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.head_box)
    public void headBoxClick() {
        // Plain viewer mode has no author, so the tap is ignored.
        if(pagerItem == null){
            return;
        }
        UrlSchemeProxy.userHome(getActivity()).userId(pagerItem.getData().getUserId()).go();
    }

    /**
     * Builds the full action popup for the detail item: share targets, report, save picture, and
     * blacklist only for a logged-in viewer on someone else's item. The collect entry is keyed
     * "show_" plus the item id. The delete callback asks for confirmation, calls the delete
     * endpoint with the id and closes the viewer on success.
     */
    @OnClick(R.id.navi_action)
    public void naviActionClick() {
        if(pagerItem == null){
            return;
        }
        int userId = Ioc.get(UserPreference.class).userId;
        boolean isSelf = userId == pagerItem.getData().getUserId();
        boolean showBlacklist = UserApi.checkLogin() && !isSelf;

        Collect collect = new Collect();
        collect.setPic(pagerItem.getShareInfo().getPic());
        collect.setUserId(pagerItem.getData().getUserId() + "");
        collect.setTitle(pagerItem.getShareInfo().getTitle());
        collect.setKey("show_" + pagerItem.getData().getId());
        if (!TextUtils.isEmpty(pagerItem.getData().getLink())) {
            collect.setLink(pagerItem.getData().getLink());
        } else {
            collect.setLink(UrlScheme.appcode+"://showView?id=" + pagerItem.getData().getId());
        }
        ShareConfig shareConfig = ShareConfig.newBuilder(getActivity())
                .setShare(share)
                .setType(1)
                .setTypeValue(pagerItem.getData().getId())
                .setBlackId(pagerItem.getData().getUserId() + "")
                .appendPlatItems(ShareConfig.plats)
                .appendOtherItem(MAG_SHARE.REPORT).appendOtherItem(showBlacklist ? MAG_SHARE.BLACKLIST : null)
                .appendOtherItem(MAG_SHARE.SAVE_PIC)
                .build();
        ShareDynamicPopWindow shareDynamicPopWindow = new ShareDynamicPopWindow(getActivity(), shareConfig);
        shareDynamicPopWindow.show(getActivity());
        shareDynamicPopWindow.setOnSavePicListener(new ShareDynamicPopWindow.OnSavePicListener() {
            @Override
            public void onSavePicListener() {
                onSavePic();
            }
        });
        shareDynamicPopWindow.setCollect(collect);
        shareDynamicPopWindow.setCallBack(new ShareDynamicPopWindow.CallBack() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onReport() {
                ReportComp reportComp = new ReportComp(getActivity(), pagerItem.getData().getUserId() + "");
                reportComp.reportWshare(pagerItem.getData().getId());
            }
        });
        shareDynamicPopWindow.setDeleteCallBack(new ShareDynamicPopWindow.DeleteCallBack() {
            @Override
            public void onDelete() {
                Ioc.get(IDialog.class).showDialog(PhotoPagerActivity.this, "提示", "确定删除？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Net request = Net.url("https://app.example/mag/circle/v1/Show/showDel");
                            request.param("id", pagerItem.getData().getId());
                            request.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        showToast("删除成功");
                                        finish();
                                    }
                                }
                            });
                        }
                    }}).show();

            }
        });
    }

    @OnClick({R.id.bottom_box, R.id.bottom_layout})
    public void bottomBoxClikc() {

    }

    @OnClick(R.id.shrink)
    public void shrinkClick() {
        // Toggles the collapsed state; onPageSelected also reads isShow, so the title bar stays
        // hidden after swiping.
        isShow = !isShow;
        shrinkV.setImageDrawable(isShow?getResources().getDrawable(R.drawable.upward_icon):
                getResources().getDrawable(R.drawable.down_icon));
        menuBoxV.setVisibility(isShow?View.GONE:View.VISIBLE);
        titleBoxV.setVisibility(isShow?View.GONE:View.VISIBLE);
    }

    @OnClick(R.id.comment_box)
    public void commentBoxClick() {
        // Uses the item's link when set, else the showView scheme link built from its id.
        if(pagerItem!=null) {
            if (!TextUtils.isEmpty(pagerItem.getData().getLink())) {
                UrlScheme.toUrl(getActivity(),pagerItem.getData().getLink());
            } else {
                UrlScheme.toUrl(getActivity(), UrlScheme.appcode+"://showView?id=" + pagerItem.getData().getId());
            }
        }
    }

    @OnClick(R.id.thumbs_up_box)
    public void thumbsUpBoxClick() {

        // Likes are only sent for items whose type is "1"; other types and plain viewer mode
        // ignore the tap.
        if(pagerItem==null ||!"1".equals(pagerItem.getData().getType()) ){
            return;
        }
        // The endpoint follows the current state: cancel when already liked, add otherwise.
        Net request = Net.url(pagerItem.getData().isApplaud() ?
                "https://app.example/mag/circle/v1/show/contentCancelApplaud" :
                "https://app.example/mag/circle/v1/show/contentAddApplaud");
        request.param("content_id", pagerItem.getData().getId());
        request.showProgress(false);
        request.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                // On success the count and icon are derived from the pre-toggle state before the
                // flag is flipped, e.g. liked with 5 becomes 4 with the empty icon; a new count of
                // 0 hides the number rather than showing the label.
                if (result.success()) {
                    int applaudCount = pagerItem.getData().getApplaudCount();
                    if(pagerItem.getData().isApplaud()){
                        applaudCount--;
                    }else {
                        applaudCount++;
                    }

                    thumbsUpNum.setText(""+applaudCount);
                    thumbsUpNum.setVisibility(applaudCount>0?View.VISIBLE:View.INVISIBLE);
                    thumbsUpIcon.setImageDrawable(!pagerItem.getData().isApplaud()?getResources().getDrawable(R.drawable.photo_action_like_f):
                            getResources().getDrawable(R.drawable.photo_action_like_n));
                    pagerItem.getData().setApplaud(!pagerItem.getData().isApplaud());
                    pagerItem.getData().setApplaudCount(applaudCount);
                }
            }
        });
    }

    @OnClick(R.id.share_box)
    public void shareBox(){
        if(pagerItem!=null) {
            ShareConfig shareConfig = ShareConfig.newBuilder(getActivity())
                    .setShare(share)
                    .setType(1)
                    .setTypeValue(pagerItem.getData().getId())
                    .setBlackId(pagerItem.getData().getUserId() + "")
                    .appendPlatItems(ShareConfig.plats).build();
            new ShareDynamicPopWindow(getActivity(), shareConfig).show(getActivity());
        }
    }
    /**
     * Filled in onCreate when pagerItem exists; shared by both share popups.
     */
    Share share = new Share();
    /**
     * Holds the last decoded QR text under urlKey; written by qrCodeForBitmap, read by onQrCode.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * The sheet from the latest long press; qrCodeForBitmap adds its item to whichever sheet is
     * current when decoding ends.
     */
    private ActionSheet sheet;



    /**
     * Long press on an image: builds a fresh three-item sheet, positions 0 to 2 mapping to view
     * original, save and save all, with position 3 for the QR item once added. It starts QR
     * decoding of the pressed view's tag URL, and shows the view-original item only for storage
     * type 1 or 2 and only if seeOriginal has not run on this page. Returns true in every case,
     * consuming the press.
     */
    private View.OnLongClickListener longClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // No sheet is built once the activity is gone or finishing.
            if(getActivity() == null || getActivity().isFinishing()){
                return true;
            }
            sheet = new ActionSheet(getActivity());
            sheet.setItems("查看原图", true);
            sheet.setItems("保存图片", true);
            sheet.setItems("一键保存所有图片", true);


            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(final Integer pos) {
                    if (3 == pos) {
                        onQrCode();
                    } else if (2 == pos) {
                        onSaveAllPic();
                    } else if (1 == pos) {
                        onSavePic();
                    } else if (pos == 0) {
                        seeOriginal();
                    }
                }
            });
            sheet.show(getActivity());

            qrCodeForBitmap((String) v.getTag());

            try {
                int remoteStorageType = SiteUrlUtil.getRemoteStorageType(pics[mViewPager.getCurrentItem()], siteConfig.qiniuUrl, siteConfig.ossUrl);
                if (remoteStorageType == 2 || remoteStorageType == 1) {
                    sheet.getiTtem(0).setVisibility(isHideView ? View.GONE : View.VISIBLE);
                } else {
                    sheet.getiTtem(0).setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
            return true;
        }
    };



    /**
     * Key for the decoded QR text in jsonObject.
     */
    private String urlKey = "urlKey";


}
