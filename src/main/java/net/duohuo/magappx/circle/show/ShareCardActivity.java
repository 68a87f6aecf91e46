/*
 * Builds a shareable card screen from the injected extras and lets the user share it as an image.
 * onCreate chooses between a personal card (userTag "1": user head, certification tag, medal) and
 * a topic/invite card, draws a QR code for linkUrl, and optionally shows rules HTML in a web view
 * capped at maxWebHeight. A global-layout listener records the card box size in imageWidth and
 * imageHeight. The navigator's share action calls getScreen, which adds the web view's height to
 * that size once, renders the box onto a white bitmap, and downscales it to 720 px wide if needed
 * before passing it to SharePopWindow.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.R;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShareCardActivity extends MagBaseActivity {


    @BindView(net.duohuo.magapp.R.id.avatar)
    FrescoImageView avatarV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(net.duohuo.magapp.R.id.topic_headBg)
    FrescoImageView topicHeadBgV;
    @BindView(net.duohuo.magapp.R.id.topic_head)
    FrescoImageView topicHeadV;
    @BindView(net.duohuo.magapp.R.id.topicTitle)
    TextView topicTitleV;
    @BindView(com.umeng.R.id.webView)
    MagBizWebView webView;
    @BindView(net.duohuo.magapp.R.id.qrcode)
    ImageView qrcodeV;
    @BindView(net.duohuo.magapp.R.id.descerntips)
    TextView descerntipsV;
    @BindView(net.duohuo.magapp.R.id.share_card_box)
    LinearLayout shareCardBoxV;
    @Extra
    String topicTitle;
    @Extra
    String des;
    @Extra(def="hello")
    String linkUrl;
    @Extra
    String activityRules;

    @BindString(R.string.app_name)
    String appName;
    @Extra
    String topicHeadUrl;
    @Extra
    String userId;
    @Extra(def="")
    String certPicUrl;
    @BindView(net.duohuo.magapp.R.id.fromApp)
    TextView fromAppV;
    @BindView(net.duohuo.magapp.R.id.web_fade)
    View webFadeV;
    /**
     * Card width in pixels: screen width minus 30dp. It is used for the header background size and
     * for the web view height cap.
     */
    private int displayWidth;
    @Extra
    String topicHeadBgUrl;
    /**
     * Set only when activityRules is non-empty; otherwise it stays 0, which getScreen then uses as
     * the web height cap.
     */
    private int maxWebHeight;
    @Extra
    String groupIconSrc;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;
    @BindView(net.duohuo.magapp.R.id.tip)
    TextView tipV;
    @Extra
    String userTag;
    @Extra
    String topicTag;
    @BindView(net.duohuo.magapp.R.id.inviteBox)
    View inviteBoxV;
    @BindView(net.duohuo.magapp.R.id.qrcodeBox)
    View qrcodeBoxV;
    @BindView(net.duohuo.magapp.R.id.head_box)
    ViewGroup headBox;
    @BindView(net.duohuo.magapp.R.id.user_head)
    FrescoImageView userHeadV;
    @BindView(net.duohuo.magapp.R.id.head_tag)
    FrescoImageView headTag;
    @BindView(net.duohuo.magapp.R.id.medal)
    SimpleDraweeView medalV;
    @Extra(def="")
    String medalPicUrl;
    UserPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.activity_share_card);
        // Example: a 1080 px screen at density 3 loses about 90 px, giving displayWidth 990.
        displayWidth = IUtil.getDisplayWidth() - IUtil.dip2px(this,30);
        int  border = IUtil.dip2px(this,2);
        // Only the exact string "1" selects the personal-card layout; the proxy turns a missing
        // extra into "", which selects the topic layout.
        boolean isUserTag = "1".equals(userTag);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), net.duohuo.magapp.R.drawable.icon_256x256);
        // The QR image is 80dp square with the app icon as its logo. linkUrl is never empty here
        // because of its "hello" default.
        Bitmap bitmap = EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(this,80), logo);
        qrcodeV.setImageBitmap(bitmap);
        fromAppV.setText(appName);
        // Personal card: the invite box and topic head are hidden, and the user head box shows
        // topicHeadUrl as the user's picture.
        if(isUserTag){
            setTitle("名片");
            topicTitleV.setText(topicTitle);
            inviteBoxV.setVisibility(View.GONE);
            topicHeadV.setVisibility(View.GONE);
            headBox.setVisibility(View.VISIBLE);
            userHeadV.loadView(topicHeadUrl, net.duohuo.magapp.R.drawable.default_card_head,true);

            // The certification tag and the medal are each shown only when their URL is non-empty.
            if(TextUtils.isEmpty(certPicUrl)){
                headTag.setVisibility(View.GONE);
            }else{
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(certPicUrl, net.duohuo.magapp.R.color.image_def);
            }

            if(TextUtils.isEmpty(medalPicUrl)){
                medalV.setVisibility(View.GONE);
            }else{
                medalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(medalV,API.fixUrl(medalPicUrl));
            }
        }else{
            // Topic/invite card: the medal is always hidden. topicTag "1" switches the title and
            // tip text and wraps the title in '#'. The name line uses the logged-in user's name,
            // or fixed placeholder text when nobody is logged in.
            medalV.setVisibility(View.GONE);
            boolean tagTopic ="1".equals(topicTag);
            setTitle(tagTopic?"话题名片":"名片分享");
            tipV.setText(tagTopic?"我发现了一个超好玩的话题，一起参与吧！":"我在这里，你也来吧！");
            topicTitleV.setText(tagTopic?"#"+topicTitle+"#":topicTitle);
            avatarV.loadView(preference.getHead(),net.duohuo.magapp.R.drawable.default_card_head);
            avatarV.asCircle(border);
            nameV.setText(UserApi.checkLogin()?preference.getName()+" 的邀请":"一个神秘 的邀请");
            topicHeadV.loadView(topicHeadUrl, net.duohuo.magapp.R.color.image_def);
            topicHeadV.asCircle(border);
        }

        // The header background keeps a 640:276 aspect ratio; for displayWidth 990, height =
        // 990*276/640 = 426 after integer division.
        if (!TextUtils.isEmpty(topicHeadBgUrl)) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topicHeadBgV.getLayoutParams();
            linearParams.width =displayWidth;
            linearParams.height = displayWidth *276/640;
            topicHeadBgV.setLayoutParams(linearParams);
            topicHeadBgV.loadView(topicHeadBgUrl, net.duohuo.magapp.R.color.grey_bg);
        } else {
            // Without a background, the topic head's margins are zeroed so it does not keep space
            // reserved for the missing image.
            topicHeadBgV.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topicHeadV.getLayoutParams();
            linearParams.setMargins(0, 0, 0, 0);
            topicHeadV.setLayoutParams(linearParams);
        }

        // 取名片规则属性
        if (!TextUtils.isEmpty(activityRules)) {
            // Cap for the rules web view; for displayWidth 990, 990*560/670 = 827 px.
            maxWebHeight = displayWidth *560/670;
            //显示名片规则Html
            initWebView();
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL("https://app.example/", activityRules, "text/html", "utf-8", null);
            // Waits for the first pre-draw with a non-zero measured height, removes itself, and if
            // the content is taller than maxWebHeight clamps the view and shows the fade overlay.
            // Returning false cancels that particular draw pass.
            webView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        public boolean onPreDraw() {
                            int height = webView.getMeasuredHeight();
                            if (height != 0) {
                                webView.getViewTreeObserver().removeOnPreDrawListener(this);
                                if (height > maxWebHeight) {
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                                    linearParams.height = maxWebHeight;
                                    webView.setLayoutParams(linearParams);
                                    webFadeV.setVisibility(View.VISIBLE);
                                }
                            }
                            return false;
                        }
                    });
            // A fallback after 500 ms: if the fade is still GONE but the web view has since grown
            // past the cap (for example, content that loaded after the first measure), it applies
            // the same clamp.
            postDelay(new Runnable() {
                @Override
                public void run() {
                    if (webFadeV.getVisibility() == View.GONE
                            && webView.getHeight() > maxWebHeight) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                        linearParams.height = maxWebHeight;
                        webView.setLayoutParams(linearParams);
                        webFadeV.setVisibility(View.VISIBLE);
                    }
                }
            }, 500);
        } else {
            // Without rules, the personal card always shows a description, using fixed default
            // text when des is empty; the topic card shows des only when it is non-empty.
            if (isUserTag) {
                desV.setVisibility(View.VISIBLE);
                desV.setText(TextUtils.isEmpty(des) ? "这是我的秘密空间，进来看看？" : des);
            } else {
                if (!TextUtils.isEmpty(des)) {
                    desV.setVisibility(View.VISIBLE);
                    desV.setText(des);
                }
            }
        }

        setDataNavi();

        // Records the card box size once, after its first layout; getScreen sizes the share bitmap
        // from these values, which stay 0 until then.
        shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //移除监听
                shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = shareCardBoxV.getWidth();
                imageHeight = shareCardBoxV.getHeight();
            }
        });
    }

    private int imageWidth;
    private int imageHeight;

    /**
     * Adds the navigator's share action; each click captures a fresh bitmap and builds a new
     * Share.
     */
    private void setDataNavi() {
        this.getNavigator().setActionText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                sharePopWindow.hideOtherFunction();
                Share share = new Share();
                // getScreen returns null when its memory estimate fails. Only bitmaps wider than
                // 720 px are downscaled.
                Bitmap bitmap = getScreen();
                if(bitmap!=null &&bitmap.getWidth()>720){
                    bitmap = setImgSize(bitmap);
                }
                share.mBitmap = bitmap;
                share.type = 1;
                share.platforms = "ALL";
                share.pic = topicHeadUrl;
                share.title = topicTitle;
                // An empty des is replaced with a fixed placeholder description.
                share.description = TextUtils.isEmpty(des) ? "暂无签名" : des;
                /* 封面 */
                share.coverPicUrl = groupIconSrc;
                /* 分享类型 */
                share.shareType = share.isOpen;
                /* 分享账号标题 */
                share.typeText = share.personalCard;

                // Chat link made from the app scheme and userId, e.g.
                // "<appcode>://userHome?userId=42".
                share.toChatUrl = UrlScheme.appcode + "://userHome" + "?userId=" + userId;

                sharePopWindow.setShare(share);
                sharePopWindow.hideShareCard();
                sharePopWindow.show(getActivity());
            }
        });
    }

    /**
     * Scales width and height by the same factor so the width becomes exactly 720. Example: a
     * 1080x1600 bitmap uses factor 0.667 and becomes 720 by about 1067.
     */
    public Bitmap  setImgSize(Bitmap bitmap){
        int con = bitmap.getWidth();//图片的宽度
        int conheight = bitmap.getHeight();//图片的高度
        float pagerate = (float)720/(float)con;// 计算要缩放比
        Matrix matrix = new Matrix();
        matrix.postScale(pagerate, pagerate);//产生一个按照计算好比例压缩的matrix
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap,0,0,con,conheight,matrix,true);//重新生成压缩过的bitmap
        return  resizeBmp;
    }

    public void initWebView() {

    }

    /**
     * Makes the web-height adjustment in getScreen happen on the first share only; later shares
     * reuse the adjusted imageHeight instead of adding the height again.
     */
    boolean isLoadFinished = true;

    public Bitmap getScreen() {
        if (isLoadFinished) {
            int webHeight = 0;
            // The web view's current height, capped at maxWebHeight, is added to the recorded box
            // height. Example: box 1500, web 900, cap 827 gives 2327. If the box is now 1500 tall
            // with a content height of 600, 2327 > 2100, so imageHeight falls back to 1500.
            if (webView.getHeight() <= maxWebHeight) {
                webHeight = webView.getHeight();
            } else {
                webHeight = maxWebHeight;
            }
            imageHeight += webHeight;
            if(shareCardBoxV.getHeight() != 0){
                if(imageHeight>shareCardBoxV.getHeight()+webView.getContentHeight()){
                    imageHeight = shareCardBoxV.getHeight();
                }
            }

            isLoadFinished = false;
        }
        // Estimates the bitmap size as the row bytes of a one-pixel-high ARGB_8888 bitmap times
        // the height; width 990 gives 3960 bytes per row, times 2000 = 7,920,000 bytes. The
        // estimate is compared with getAvailMemory.
        Bitmap checkBitmap = Bitmap.createBitmap(imageWidth, 1, Bitmap.Config.ARGB_8888);
        int checkMemory = checkBitmap.getRowBytes() * imageHeight;
        if (checkMemory >= getAvailMemory()){
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // Fills with white first so transparent parts of the card appear white in the shared
        // image.
        canvas.drawColor(Color.WHITE);
        shareCardBoxV.draw(canvas);
        return bmp;
    }

    /**
     * Returns Runtime.maxMemory, the heap ceiling, rather than the memory currently free.
     */
    private long getAvailMemory() {
        long freeMemory;
        freeMemory = Runtime.getRuntime().maxMemory();
        return freeMemory;
    }
}
