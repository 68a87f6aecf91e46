/*
 * Shows a share card built from intent extras or from a JSON share payload: a QR code for the
 * link, an optional header image, the user's avatar and name. When a platform button is pressed,
 * it captures the card as a bitmap and either shares it through the social share library's
 * ShareAction or saves it to the gallery. onCreate fills the views and records the card's size
 * after its first layout, and getScreen draws the card into a bitmap of that size. The share
 * listener callbacks record the outcome in shareSuccess and mShareMedia, which finish hands back
 * to the caller as result extras.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.JsShare;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.SwitchAnimationUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 分享卡片
 */
@Deprecated
public class JsCallNativeShareCardActivity extends MagBaseActivity implements UMShareListener {

    @BindView(R.id.avatar)
    FrescoImageView avatarV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.tip)
    TextView tipV;

    @BindView(R.id.topic_headBg)
    FrescoImageView topicHeadBgV;

    @BindView(R.id.qrcode)
    ImageView qrcodeV;

    @BindView(R.id.descerntips)
    TextView descerntipsV;

    @BindView(R.id.share_card_box)
    LinearLayout shareCardBoxV;

    @BindView(R.id.fromApp)
    TextView fromAppV;

    @BindView(R.id.inviteBox)
    View inviteBoxV;

    @BindView(R.id.qrcodeBox)
    View qrcodeBoxV;

    @Extra
    String topicHeadBgUrl;

    @Extra(def = "我领到一个红包，你也快来领吧！")
    String tips;

    @Extra(def = "hello")
    String linkUrl;

    /**
     * JSON form of a JsShare; onCreate parses it when it is non-empty.
     */
    @Extra
    String mShareStr;

    @Extra(def = "分享")
    String naviTitle;

    @Extra(def = "长按识别二维码，进入活动主页")
    String des;

    @BindString(com.qq.e.R.string.app_name)
    String appName;

    /**
     * Card size in pixels, set once by the global layout listener and used as the size of the
     * capture bitmap; both stay 0 until the first layout pass.
     */
    private int imageWidth;
    private int imageHeight;

    @BindView(R.id.rl_share_plat_box)
    View rlSharePlatBoxV;
    /**
     * Message code for the delayed message that reveals rlSharePlatBoxV.
     */
    private final int VIEWVISIBLE = 1;
    /**
     * Screen width minus 30dp of margin, used as the header image's width.
     */
    private int displayWidth;
    /**
     * Set by the proxy's inject and must be non-null by onCreate, which reads the head and name
     * from it.
     */
    UserPreference preference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_call_native_share_card);
        // For example, on a 1080px-wide screen at density 2, 30dp is 60px, so displayWidth is
        // 1020.
        displayWidth = IUtil.getDisplayWidth() - IUtil.dip2px(this, 30);
        int avatarSize = IUtil.dip2px(this, 2);

        // Each of the five fields is overwritten with the parsed value, replacing the extras and
        // their proxy defaults with whatever the JSON holds.
        if (!TextUtils.isEmpty(mShareStr)) {
            JsShare jsShare = JSON.parseObject(mShareStr, JsShare.class);
            tips = jsShare.title;
            topicHeadBgUrl = jsShare.pic;
            linkUrl = jsShare.url;
            naviTitle = jsShare.naviTitle;
            des = jsShare.description;
        }
        //二维码的生成
        Bitmap mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_256x256);
        // The QR code encodes linkUrl at a side of 80dp, with the app icon bitmap passed in
        // alongside.
        Bitmap qrcode = EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(this, 80), mBitmap);

        setTitle(naviTitle);
        tipV.setText(tips);
        if (!TextUtils.isEmpty(topicHeadBgUrl)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topicHeadBgV.getLayoutParams();
            lp.width = displayWidth;
            // Keeps a 420:315 (4:3) aspect ratio. A width of 1020 gives 1020*315/420 = 765px high,
            // and integer division drops any fraction.
            lp.height = (displayWidth * 315) / 420;
            topicHeadBgV.setLayoutParams(lp);
            topicHeadBgV.loadView(topicHeadBgUrl, R.color.grey_bg);
        } else {
            topicHeadBgV.setVisibility(View.GONE);
        }

        qrcodeV.setImageBitmap(qrcode);
        fromAppV.setText(appName);
        avatarV.loadView(preference.getHead(), R.drawable.default_card_head);
        avatarV.asCircle(avatarSize);
        // Shows the stored name with an invitation suffix when logged in, and a fixed anonymous
        // label otherwise.
        nameV.setText(UserApi.checkLogin() ? preference.getName() + " 的邀请" : "一个神秘 的邀请");

        getNavigator().hideAction();

        // The card's width and height are known only after layout, so they are read in the first
        // global layout callback.
        shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the size is recorded once and later
                // relayouts do not change imageWidth or imageHeight.
                shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = shareCardBoxV.getWidth();
                imageHeight = shareCardBoxV.getHeight();
            }
        });

        // Reveals the platform bar after 500 ms; releaseHandler drops this message if the activity
        // is destroyed sooner.
        mHandler.sendEmptyMessageDelayed(VIEWVISIBLE, 500);

    }

    /**
     * 根据图片的宽高调整bitmap大小
     */
    public Bitmap setImgSize(Bitmap bm) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Scales both axes by 720/width, so the output is 720 wide with the aspect kept: a
        // 1080x1620 capture becomes 720x1080.
        float scale = 720f / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }


    /**
     * 获取截屏
     */
    public Bitmap getScreen() {
        // On the first capture only, imageHeight is clamped down to the card's current height if
        // the card has become shorter. The flag then stays false, and later captures reuse the
        // stored size.
        if (isLoadFinished) {
            if (shareCardBoxV.getHeight() != 0 && imageHeight > shareCardBoxV.getHeight()) {
                imageHeight = shareCardBoxV.getHeight();
            }
            isLoadFinished = false;
        }

        // A one-row ARGB_8888 bitmap gives the byte count of one row at 4 bytes per pixel.
        // Multiplied by imageHeight, this is the full capture's size: 1020 wide by 1500 rows is
        // 4080 x 1500 = 6,120,000 bytes, which must be below getAvailMemory or null is returned.
        // Before the first layout imageWidth is 0, and createBitmap throws, which shareItemClick's
        // catch absorbs.
        Bitmap btp = Bitmap.createBitmap(imageWidth, 1, Bitmap.Config.ARGB_8888);
        if (btp.getRowBytes() * imageHeight < getAvailMemory()) {
            Bitmap bucketBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bucketBitmap);
            // Filling with white first makes transparent parts of the card come out white in the
            // image.
            canvas.drawColor(Color.WHITE);     //设置白色背景
            shareCardBoxV.draw(canvas);
            return bucketBitmap;
        }
        return null;
    }

    private long getAvailMemory() {
        // Returns the runtime's maximum heap size, which is the bound getScreen compares the
        // capture size against.
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * 分享item点击事件
     */
    @OnClick({R.id.circle_friend, R.id.wx_friend, R.id.qq, R.id.qq_qzone, R.id.sina, R.id.save})
    public void shareItemClick(View view) {
        try {
            JsShare jsShare = new JsShare();
            // A null capture (too large for the memory check) makes save do nothing and makes a
            // share fall back to the app icon image.
            Bitmap bit = getScreen();

            // Only captures wider than 720px are scaled down; narrower ones are used at their own
            // size.
            if (bit != null && bit.getWidth() > 720) {
                bit = setImgSize(bit);
            }

            // The save button returns here, before the tag lookup below, so it needs no
            // SHARE_MEDIA tag.
            if (view.getId() == R.id.save) {
                saveImageToSysAlbum(bit);
                return;
            }

            jsShare.mBitmap = bit;
            // With type 1 the share below sends the image itself rather than a web link card.
            jsShare.type = 1;
            jsShare.platforms = "ALL";

            // The clicked view's tag must hold a SHARE_MEDIA constant name. A null or unknown tag
            // throws here, and the catch ends the click without sharing.
            SHARE_MEDIA tempChoiceShare = Enum.valueOf(SHARE_MEDIA.class, (String) view.getTag());

            UMImage image;
            if (jsShare.mBitmap != null) {
                image = new UMImage(this, jsShare.mBitmap);
            } else if (TextUtils.isEmpty(jsShare.pic) && TextUtils.isEmpty(jsShare.imageurl)) {
                image = new UMImage(this, R.drawable.icon_256x256);
            } else {
                image = new UMImage(this, jsShare.type == 1 ? jsShare.imageurl : jsShare.pic);
            }

            //兼容老的Type为1的时候，直接是截屏，老的图片是imageurl
            if (jsShare.type == 1) {
                new ShareAction(this).withMedia(image).setPlatform(tempChoiceShare)
                        .setCallback(this).share();
            } else {
                UMWeb web = new UMWeb(jsShare.url);
                web.setThumb(image);
                if (TextUtils.isEmpty(jsShare.description)) {
                    jsShare.description = "点击查看详情";
                }
                web.setDescription(jsShare.description);
                web.setTitle(jsShare.title);
                new ShareAction(this).withMedia(web).setPlatform(tempChoiceShare)
                        .setCallback(this).share();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        try {
            if (this instanceof MagBaseActivity) {
                ((MagBaseActivity) this).showProgress("分享中");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        try {
            if (this instanceof MagBaseActivity) {
                ((MagBaseActivity) this).hideProgress();
            }
        } catch (Exception e) {

        }
        // Reports the success to OperationHelper with naviTitle and linkUrl before recording it
        // for finish.
        OperationHelper.shareSuccessCallback(naviTitle, linkUrl, 0, "");
        // Each later callback overwrites shareSuccess and mShareMedia, so finish returns the last
        // outcome.
        shareSuccess = true;
        mShareMedia = shareMedia.toString();
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        try {
            if (this instanceof MagBaseActivity) {
                ((MagBaseActivity) this).hideProgress();
            }
            shareSuccess = false;
            // On error mShareMedia holds the throwable's message instead of the platform name.
            mShareMedia = throwable.getMessage();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        try {
            if (this instanceof MagBaseActivity) {
                ((MagBaseActivity) this).hideProgress();
            }
            shareSuccess = false;
            mShareMedia = shareMedia.toString();
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        // Reuses the launching intent as the result and adds shareResult and shareMedia. RESULT_OK
        // is set on every finish, so callers must read shareResult to tell success from cancel or
        // error.
        Intent intent = getIntent();
        intent.putExtra("shareResult", shareSuccess);
        intent.putExtra("shareMedia", mShareMedia);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the delayed reveal from running against a destroyed activity.
        releaseHandler();
    }

    /**
     * 释放hander
     */
    public void releaseHandler() {
        if (mHandler != null) {
            // A null token removes every pending message and callback; the field is then nulled,
            // so a second call does nothing.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 保存到本地
     */
    private void saveImageToSysAlbum(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Once the image is written, the file goes to scanSystemFile and a toast confirms
                // the save. A null bitmap saves nothing and shows no toast, and a failure only
                // prints its stack trace.
                File path = ImageUtil.saveImageToGallery(this, bitmap);
                RecognitionUtil.scanSystemFile(this, path);
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Created with no looper argument, so it runs on the thread that builds the activity; only
     * VIEWVISIBLE is acted on.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case VIEWVISIBLE:
                    // Skips the reveal when getActivity returns null.
                    if (getActivity() == null) {
                        return;
                    }

                    SwitchAnimationUtil.switchView(getActivity(), true, rlSharePlatBoxV, false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stays true until the first getScreen call has clamped imageHeight.
     */
    boolean isLoadFinished = true;

    /**
     * Starts false, so finishing without any share callback returns shareResult false and a null
     * shareMedia.
     */
    private boolean shareSuccess = false;
    private String mShareMedia;
}
