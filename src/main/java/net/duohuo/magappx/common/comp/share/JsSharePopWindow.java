/*
 * Shows a full-screen popup that renders a share card from a JSON request, plus a bar of share
 * targets. The card holds the title, an optional header picture, a QR code of the link, the user's
 * avatar and name, and the app name. The constructor parses the JSON, fills the card, filters the
 * targets and registers layout listeners that record the card's size; show() then slides the
 * target bar in. A click snapshots the card with getScreen, shrinks it to 720 px wide if it is
 * wider, and either saves it to the gallery or passes it to the Umeng ShareAction with this popup
 * as listener. Share outcomes hide the host activity's progress dialog and go to an optional
 * CallBack.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class JsSharePopWindow extends PopupWindow implements UMShareListener {


    /**
     * Bound by ButterKnife in the constructor through JsSharePopWindow_ViewBinding and filled by
     * setShareIcon; the five icon fields are null until that bind has run.
     */
    @BindView(R.id.wx_circle_icon)
    FrescoImageView wxCircleIcon;
    @BindView(R.id.wx_friend_icon)
    FrescoImageView wxFriendIcon;

    @BindView(R.id.qq_icon)
    FrescoImageView qqIcon;
    @BindView(R.id.qq_qzone_icon)
    FrescoImageView qqQzoneIcon;
    @BindView(R.id.sina_icon)
    FrescoImageView sinaIcon;
    /**
     * Host activity, used for resources, the progress dialog, ShareAction and saving to the
     * gallery.
     */
    private final Activity mContext;


    UserPreference preference;
    private final View inviteBoxV;
    private final View qrcodeBoxV;
    FrescoImageView avatarV;
    TextView nameV;
    TextView tipV;
    FrescoImageView topicHeadBgV;
    ImageView qrcodeV;
    TextView descerntipsV;
    LinearLayout shareCardBoxV;
    TextView fromAppV;
    View rlSharePlatBoxV;
    String tips;
    String topicHeadBgUrl;
    String linkUrl;
    String naviTitle;
    String des;
    String platform;
    String appName;
    View wxCircleFriendV;
    View wxFriendV;
    View qqV;
    View qzoneV;
    View sinaV;
    /**
     * Card width in pixels: display width minus 30dp. The header picture's height is scaled
     * against it.
     */
    private int displayWidth;
    private CallBack callBack;
    private final int VIEWVISIBLE = 1;
    /**
     * Card box size captured on layout by setGlobalListener and used by getScreen as the snapshot
     * size; both stay 0 until the first layout pass.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Optional receiver of share outcomes; both methods are empty, so a subclass overrides only
     * the ones it needs.
     */
    public static class CallBack {
        public void onShareSuccess(String platform) {

        }

        /**
         * Receives the platform name on cancel, but the throwable's message on error (see
         * onError).
         */
        public void onShareCancle(String platform) {

        }
    }

    /**
     * Sized to the full display width with height -1 (MATCH_PARENT). json may be null or empty, in
     * which case the card fields stay null apart from the defaults set below.
     */
    public JsSharePopWindow(Activity context, String json) {
        super(LayoutInflater.from(context).inflate(R.layout.activity_js_call_native_share_card, null), IUtil.getDisplayWidth(), -1);
        // Must bind before setShareIcon touches the icon fields at the end of the constructor.
        ButterKnife.bind(this, getContentView());
        mContext = context;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));


        preference = Ioc.get(UserPreference.class);
        inviteBoxV = getContentView().findViewById(R.id.inviteBox);
        qrcodeBoxV = getContentView().findViewById(R.id.qrcodeBox);
        avatarV = (FrescoImageView) getContentView().findViewById(R.id.avatar);
        nameV = (TextView) getContentView().findViewById(R.id.name);
        tipV = (TextView) getContentView().findViewById(R.id.tip);
        topicHeadBgV = (FrescoImageView) getContentView().findViewById(R.id.topic_headBg);
        qrcodeV = (ImageView) getContentView().findViewById(R.id.qrcode);
        descerntipsV = (TextView) getContentView().findViewById(R.id.descerntips);
        shareCardBoxV = (LinearLayout) getContentView().findViewById(R.id.share_card_box);
        fromAppV = (TextView) getContentView().findViewById(R.id.fromApp);
        rlSharePlatBoxV = getContentView().findViewById(R.id.rl_share_plat_box);
        getContentView().findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        appName = mContext.getResources().getString(R.string.app_name);
        // For example, a 1080 px screen at density 3 gives 1080 - 90 = 990.
        displayWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 30);
        int imgWidth = displayWidth;
        int radius = IUtil.dip2px(context, 2);


        if (!TextUtils.isEmpty(json)) {
            JsShare jsShare = JSON.parseObject(json, JsShare.class);
            tips = jsShare.title;
            topicHeadBgUrl = jsShare.pic;
            linkUrl = jsShare.url;
            naviTitle = jsShare.naviTitle;
            des = jsShare.description;
            platform = jsShare.platform;
            // Style "1" hides both the invite box and the QR box; any other or missing style shows
            // both.
            boolean invite = "1".equals(jsShare.style);
            inviteBoxV.setVisibility(invite ? View.GONE : View.VISIBLE);
            qrcodeBoxV.setVisibility(invite ? View.GONE : View.VISIBLE);


        }
        if (TextUtils.isEmpty(naviTitle)) {
            naviTitle = "分享";
        }
        // WEIBO is mapped to SINA, so setView compares child tags against SINA.
        if ("WEIBO".equals(platform)) {
            platform = "SINA";
        }

        //获取图片
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_256x256);
        // Encodes linkUrl as an 80dp QR image, with the bundled 256 px app icon passed in
        // alongside it.
        Bitmap qr = EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(context, 80), image);


        ((TextView) getContentView().findViewById(R.id.navi_title)).setText(naviTitle);
        getContentView().findViewById(R.id.navi_action).setVisibility(View.GONE);
        tipV.setText(tips);
        // The header is forced to the card width, and its height is set once the picture has
        // loaded.
        if (!TextUtils.isEmpty(topicHeadBgUrl)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topicHeadBgV.getLayoutParams();
            params.width = imgWidth;
            topicHeadBgV.setLayoutParams(params);

            topicHeadBgV.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo == null) {
                        return;
                    }
                    if (imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
                        // Keeps the picture's aspect ratio. For example, a 990 px width and an
                        // 800x400 image give 990 * 400 / 800 = 495.
                        params.height = (int) (displayWidth * imageInfo.getHeight() * 1.0f / imageInfo.getWidth());
                    }
                    topicHeadBgV.setLayoutParams(params);
                    // Registers a fresh one-shot layout listener so the snapshot size follows the
                    // new header height.
                    setGlobalListener();
                }
            });

            topicHeadBgV.loadView(topicHeadBgUrl, R.color.grey_bg);
        } else {
            topicHeadBgV.setVisibility(View.GONE);

        }
        qrcodeV.setImageBitmap(qr);
        fromAppV.setText(appName);

        avatarV.loadView(preference.getHead(), R.drawable.default_card_head);
        avatarV.asCircle(radius);
        nameV.setText(UserApi.checkLogin() ? preference.getName() + " 的邀请" : "一个神秘 的邀请");

        // First registration, which captures the card size after the initial layout.
        setGlobalListener();
        wxCircleFriendV = getContentView().findViewById(R.id.circle_friend);
        wxFriendV = getContentView().findViewById(R.id.wx_friend);
        qqV = getContentView().findViewById(R.id.qq);
        qzoneV = getContentView().findViewById(R.id.qq_qzone);
        sinaV = getContentView().findViewById(R.id.sina);

        // The save button and all five targets share one listener, which tells them apart by id
        // and by view tag.
        getContentView().findViewById(R.id.save).setOnClickListener(shareItemClick);
        wxCircleFriendV.setOnClickListener(shareItemClick);
        wxFriendV.setOnClickListener(shareItemClick);
        qqV.setOnClickListener(shareItemClick);
        qzoneV.setOnClickListener(shareItemClick);
        sinaV.setOnClickListener(shareItemClick);

        // Must run after the target views are looked up, because it hides them.
        setView();

        setShareIcon();

    }

    /**
     * Two passes, where the second can only hide: first by requested platform, then by missing
     * credentials or an app check.
     */
    private void setView() {
        LinearLayout shareplat = (LinearLayout) getContentView().findViewById(R.id.shareplat);
        // Starts at index 1, so the first child of the bar is never touched.
        for (int i = 1; i < shareplat.getChildCount(); i++) {
            View child = shareplat.getChildAt(i);

            // Each child after the first must carry a String tag, or the cast/equals fails; "ALL"
            // shows every child.
            child.setVisibility("ALL".equals(platform) || ((String) child.getTag()).equals(platform) ? View.VISIBLE : View.GONE);
        }

        // WeChat targets are hidden when the app id or secret resource is empty or
        // AppUtil.uninstallSoftware returns false for the package; QQ and Weibo below follow the
        // same rule.
        if (TextUtils.isEmpty(getContentView().getResources().getString(R.string.wx_appid))|| TextUtils.isEmpty(getContentView().getResources().getString(R.string.wx_secret))||!AppUtil.uninstallSoftware(mContext, "com.tencent.mm")) {
            wxCircleFriendV.setVisibility(View.GONE);
            wxFriendV.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContentView().getResources().getString(R.string.qq_appid))||TextUtils.isEmpty(getContentView().getResources().getString(R.string.qq_secret))||!AppUtil.uninstallSoftware(mContext, "com.tencent.mobileqq")) {
            qqV.setVisibility(View.GONE);
            qzoneV.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContentView().getResources().getString(R.string.sina_appid))||TextUtils.isEmpty(getContentView().getResources().getString(R.string.sina_secret))||!AppUtil.uninstallSoftware(mContext, "com.sina.weibo")) {
            sinaV.setVisibility(View.GONE);
        }
    }

    /**
     * For each of the five targets, loads the icon URL that SiteConfig holds for its type key, and
     * falls back to the bundled drawable when that URL is empty.
     */
    public void setShareIcon() {
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("wechat_friend"))) {
            wxFriendIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("wechat_friend"), R.color.image_def);
        } else {
            wxFriendIcon.setImageResource(R.drawable.share_wechat_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("friend_circle"))) {
            wxCircleIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("friend_circle"), R.color.image_def);
        } else {
            wxCircleIcon.setImageResource(R.drawable.share_freindscircle_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq"))) {
            qqIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq"), R.color.image_def);
        } else {
            qqIcon.setImageResource(R.drawable.share_qq_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq_zone"))) {
            qqQzoneIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq_zone"), R.color.image_def);
        } else {
            qqQzoneIcon.setImageResource(R.drawable.share_qzone_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("weibo"))) {
            sinaIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("weibo"), R.color.image_def);
        } else {
            sinaIcon.setImageResource(R.drawable.share_weibo_n);
        }
    }


    /**
     * Any exception inside the click ends it silently, with nothing saved or shared.
     */
    View.OnClickListener shareItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                JsShare share = new JsShare();
                Bitmap bitmap = getScreen();
                // getScreen returns null when the memory check fails; save then does nothing, and
                // sharing falls to the next image branch.
                if (bitmap != null && bitmap.getWidth() > 720) {
                    bitmap = setImgSize(bitmap);
                }
                if (v.getId() == R.id.save) {
                    saveImageToSysAlbum(bitmap);
                    return;
                }
                share.mBitmap = bitmap;

                // Type 1 selects the image branch below, so the card bitmap is shared as a
                // picture.
                share.type = 1;
                share.platforms = "ALL";
                UMImage umImage;
                // The clicked view's tag must be the exact name of a SHARE_MEDIA constant;
                // otherwise valueOf throws and the catch below swallows it.
                SHARE_MEDIA music_platfrom = Enum.valueOf(SHARE_MEDIA.class, (String) v.getTag());
                if (share.mBitmap != null) {
                    umImage = new UMImage(mContext, share.mBitmap);
                } else if (TextUtils.isEmpty(share.pic) && TextUtils.isEmpty(share.imageurl)) {
                    umImage = new UMImage(mContext, R.drawable.icon_256x256);
                } else {
                    umImage = new UMImage(mContext, share.type == 1 ? share.imageurl : share.pic);
                }
                if (share.type == 1) {
                    new ShareAction(mContext).withMedia(umImage).setPlatform(music_platfrom).setCallback(JsSharePopWindow.this).share();
                } else {
                    UMWeb web = new UMWeb(share.url);
                    web.setThumb(umImage);
                    //如果描述没有，则设置默认
                    if (TextUtils.isEmpty(share.description)) {
                        share.description = "点击查看详情";
                    }
                    web.setDescription(share.description);
                    web.setTitle(share.title);
                    new ShareAction(mContext).withMedia(web).setPlatform(music_platfrom).setCallback(JsSharePopWindow.this).share();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Scales uniformly to 720 px wide. For example, 1080x1920 gives a factor of 0.667 and a
     * 720x1280 result.
     */
    public Bitmap setImgSize(Bitmap bitmap) {
        int d_w = 720;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) d_w / width);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);//长和宽按同一比例缩放
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);//获得新的图片
        return bitmap;

    }

    /**
     * Renders the card box into a new white ARGB_8888 bitmap of the recorded size, or returns null
     * if its estimated size reaches the heap limit.
     */
    public Bitmap getScreen() {
        if (isLoadFinished) {
            // Runs once, while isLoadFinished is true: it clamps the recorded height to the box's
            // current height, then clears the flag.
            if (shareCardBoxV.getHeight() != 0&& imageHeight > shareCardBoxV.getHeight()) {
                imageHeight = shareCardBoxV.getHeight();
            }
            isLoadFinished = false;
        }
        Bitmap heightBitmap = Bitmap.createBitmap(imageWidth, 1, Bitmap.Config.ARGB_8888);
        // Estimates the size as one row's bytes times the height. For example, 990 px wide is 3960
        // bytes per row, and 1800 rows is about 7.1 MB, compared against getAvailMemory.
        if ((heightBitmap.getRowBytes() * imageHeight) >= getAvailMemory()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills white first so transparent parts of the card come out white in the image.
        canvas.drawColor(Color.WHITE);
        shareCardBoxV.draw(canvas);
        return bitmap;
    }

    //增加全局事件监听
    boolean isLoadFinished = true;//刷新标志(false表示刷新完)

    /**
     * Adds a listener that fires on the next layout, removes itself and stores the card box's
     * width and height.
     */
    private void setGlobalListener() {
        ViewTreeObserver vto = shareCardBoxV.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this); //避免重复调用
                imageWidth = shareCardBoxV.getWidth();
                imageHeight = shareCardBoxV.getHeight();
            }
        });
    }

    /**
     * Returns the heap limit from Runtime.maxMemory, not what is currently free.
     */
    private long getAvailMemory() {// 获取应用可用的最大堆内存
        Runtime rt = Runtime.getRuntime();
        long maxMemory = rt.maxMemory();
        return maxMemory;
    }

    /**
     * Shows the progress dialog only when the host is a MagBaseActivity; any error is ignored.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).showProgress("分享中");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
        } catch (Exception e) {
        }


        // Reports the share with the card's title and link before notifying the optional callback.
        OperationHelper.shareSuccessCallback(naviTitle, linkUrl, 0, "");

        if (callBack != null) {
            callBack.onShareSuccess(share_media.toString());
        }

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
            if (callBack != null) {
                // Passes the throwable's message, not the platform name, to onShareCancle.
                callBack.onShareCancle(throwable.getMessage());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        try {
            if (mContext instanceof MagBaseActivity) {
                ((MagBaseActivity) mContext).hideProgress();
            }
            if (callBack != null) {
                callBack.onShareCancle(share_media.toString());
            }
        } catch (Exception e) {
        }
    }


    /**
     * Does nothing for a null bitmap. It saves to the gallery, then scans the returned file so it
     * appears in the system album; failures are only printed.
     */
    private void saveImageToSysAlbum(Bitmap bitmap) {
        if (bitmap == null) return;
        try {
            // 通知图库更新
            RecognitionUtil.scanSystemFile(mContext, ImageUtil.saveImageToGallery(mContext, bitmap));
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the popup at the bottom of the activity's decor view, then slides the target bar up
     * from 250dp below while it fades in, both over 200 ms.
     */
    public void show(Activity context) {

        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View shareBox = getContentView().findViewById(R.id.rl_share_plat_box);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(shareBox, "translationY", IUtil.dip2px(mContext, 250), 0f).setDuration(200);
        ObjectAnimator transparencyAnmator = ObjectAnimator.ofFloat(shareBox, "alpha", 0, 1).setDuration(200);
        transparencyAnmator.start();
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The bar is made visible once the slide ends.
                rlSharePlatBoxV.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        translationAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * May stay null, in which case outcomes reach only OperationHelper.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
