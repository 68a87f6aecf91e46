/*
 * Shows a bottom-anchored popup that builds a pager of shareable poster pages from a network
 * config and lets the user share or save the visible page as an image. The constructor binds the
 * views, calls init to request the config and fill a PagerAdapter, then setShareIcon to style the
 * platform buttons. Each instantiated page is kept in viewmap by position, so getBitmap can render
 * the current page into a bitmap for share or download. isShare records whether a share succeeded
 * or a save was attempted, and dismiss reports it through ShareContentStateCallback. show and
 * dismiss slide and fade the bottom box in and out over 200 ms.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.ShapeUtil;

public class InfoShareContentPopwindow extends PopupWindow {


    /**
     * Launcher icon decoded once in the constructor; the share and download paths render the page
     * with getBitmap instead.
     */
    Bitmap bitmap;


    /**
     * Static value written again on every construction: 1.5 times the display height on API 22 and
     * below, 3 times above it (a 1920 px display gives 2880 or 5760).
     */
    public static int MaxHeight;
    @BindView(R.id.wx_friend_icon)
    FrescoImageView wxFriendIcon;
    @BindView(R.id.wx_circle_icon)
    FrescoImageView wxCircleIcon;
    @BindView(R.id.qq_icon)
    FrescoImageView qqIcon;
    @BindView(R.id.qq_qzone_icon)
    FrescoImageView qqQzoneIcon;
    @BindView(R.id.sina_icon)
    FrescoImageView sinaIcon;

    private int mProgress;
    List<JSONObject> list = new ArrayList<>();

    @BindView(R.id.viewPage)
    ViewPager viewPager;

    @BindView(R.id.bottom_box)
    View bottomBoxV;

    @BindView(R.id.wx_friend)
    View wxFriendView;
    @BindView(R.id.circle_friend)
    View circleFriendView;
    @BindView(R.id.qq)
    View qqView;
    @BindView(R.id.qq_qzone)
    View qqZoneView;
    @BindView(R.id.sina)
    View sinaView;
    /**
     * Stays null until a successful config response arrives, and getBitmap checks for that.
     */
    PagerAdapter adapter;
    /**
     * Page views keyed by their position as a string ("0", "1", ...), filled in instantiateItem
     * and read by getBitmap for the current item.
     */
    Map<String,View> viewmap = new HashMap<>();
    /**
     * View binding, the config request and icon setup all run here, so the popup is ready to show
     * once built.
     */
    public InfoShareContentPopwindow(MagBaseActivity mContext, String content_id, final String contentType) {
        // Content is inflated without a parent, is as wide as the display and fills the height.
        super(LayoutInflater.from(mContext).inflate(R.layout.share_info_content_activity, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        // Must run before init and setShareIcon, because both touch the bound fields.
        ButterKnife.bind(this, getContentView());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            InfoShareContentPopwindow.MaxHeight = (int) (IUtil.getDisplayHeight() * 1.5);
        } else {
            InfoShareContentPopwindow.MaxHeight = IUtil.getDisplayHeight() * 3;
        }
        this.mContext = mContext;
        setFocusable(true);
        inflater = LayoutInflater.from(mContext);
        // An empty drawable gives the popup a non-null background; PopupWindow needs one on older
        // platform versions to react to outside touches and the back key.
        BitmapDrawable drawable = new BitmapDrawable();
        this.setBackgroundDrawable(drawable);
        bitmap = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.icon_256x256);
        init(content_id, contentType);
        setShareIcon();
    }

    /**
     * Starts the asynchronous config request, then synchronously hides platform buttons that
     * cannot be used. The pager is filled only later, when the response arrives.
     */
    public void init(String content_id, final String contentType) {
        Net net = Net.url(API.Show.hbShareConfig);
        net.param("content_id", content_id);
        // The callback runs after the constructor has returned; on a failed result nothing is set
        // and adapter stays null.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    final JSONArray bg_pics = SafeJsonUtil.getJSONArray(result.getData(), "bg_pics");
                   // Date and time are formatted once per response, so every page shows the same
                   // moment, for example "2024-05", "07" and "14:30".
                   String data = new SimpleDateFormat("yyyy-MM").format(Long.valueOf(System.currentTimeMillis()));
                  String day = new SimpleDateFormat("dd").format(Long.valueOf(System.currentTimeMillis()));
                   final String huor = new SimpleDateFormat("HH:mm").format(Long.valueOf(System.currentTimeMillis()));

                    // Builds one page per entry in bg_pics; all pages share the same title, logo,
                    // picture, remark, QR code and timestamps and differ only in background image.
                    adapter = new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return bg_pics.size();
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // Inflated against the container but not attached yet; it is added
                            // explicitly below.
                            View v = LayoutInflater.from(mContext).inflate(R.layout.share_info_content_item, container, false);


                            ViewGroup moreBox = v.findViewById(R.id.more_box);
                            // Rounds all four corners of the more box by 8 dp with a white fill;
                            // the next call rounds only the bottom two corners of the content box.
                            ShapeUtil.shapeRect(moreBox, new float[]{IUtil.dip2px(mContext, 8), IUtil.dip2px(mContext, 8),
                                    IUtil.dip2px(mContext, 8), IUtil.dip2px(mContext, 8),
                                    IUtil.dip2px(mContext, 8), IUtil.dip2px(mContext, 8),
                                    IUtil.dip2px(mContext, 8), IUtil.dip2px(mContext, 8), }, "#ffffff");

                            ShapeUtil.shapeRect(v.findViewById(R.id.content_box), new float[]{0, 0,
                                    0, 0,
                                    IUtil.dip2px(mContext, 8), IUtil.dip2px(mContext, 8),
                                    IUtil.dip2px(mContext, 8), IUtil.dip2px(mContext, 8) }, "#ffffff");

                            TextView remark = v.findViewById(R.id.remark);
                            // Keeps the layout's default text when the remark is empty.
                            if(!TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(),"remark"))){
                                remark.setText(SafeJsonUtil.getString(result.getData(),"remark"));
                            }


                            JSONArray focus_content = SafeJsonUtil.getJSONArray(result.getData(), "focus_content");
                            // With no focus entries the whole more box is hidden. With, say, three
                            // entries only indices 0 and 1 are shown, because the loop fills at
                            // most two rows.
                            if(focus_content.size() == 0){
                                moreBox.setVisibility(View.GONE);
                            }else {
                                for (int i = 0; i < focus_content.size(); i++) {
                                    if(i < 2){
                                        // Child 0 of the more box is skipped, so entry i goes into
                                        // child i + 1, and its text sits in that row's child 1.
                                        ViewGroup moreItemBoxItem = (ViewGroup) moreBox.getChildAt(i + 1);
                                        moreItemBoxItem.setVisibility(View.VISIBLE);
                                        TextView textView = (TextView) moreItemBoxItem.getChildAt(1);
                                        textView.setText(SafeJsonUtil.getString(focus_content, i + ""));
                                    }
                                }
                            }



                            FrescoImageView bgpic = v.findViewById(R.id.bgpic);
                            // The background URL is looked up by the page position used as a
                            // string key.
                            bgpic.loadView(SafeJsonUtil.getString(bg_pics, position + ""), R.color.image_def);

                            FrescoImageView logo = v.findViewById(R.id.logo);
                            logo.loadView(SafeJsonUtil.getString(result.getData(), "logo"), R.color.image_def);

                            FrescoImageView pic = v.findViewById(R.id.pic);
                            pic.loadView(SafeJsonUtil.getString(result.getData(), "pic"), R.color.image_def);

                            TextView title = v.findViewById(R.id.title);
                            title.setText(SafeJsonUtil.getString(result.getData(), "title"));

                            TextView name = v.findViewById(R.id.name);
                            name.setText(SafeJsonUtil.getString(result.getData(), "remark"));
                            // The name line is hidden when there is no remark, so no empty row
                            // remains.
                            if(TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(), "remark"))){
                                name.setVisibility(View.GONE);
                            }

                            TextView time = v.findViewById(R.id.time);
                            time.setText(SafeJsonUtil.getString(result.getData(), "publish_time_show"));

                            FrescoImageView qrcode = v.findViewById(R.id.qrcode);
                            // The QR code URL goes through API.fixUrl before loading, unlike the
                            // other images.
                            qrcode.loadView(API.fixUrl(SafeJsonUtil.getString(result.getData(), "qrcode_url")), R.color.image_def);

                            TextView year =  v.findViewById(R.id.year);
                            year.setText(data);

                            TextView mon =  v.findViewById(R.id.day);
                            mon.setText(day);

                            TextView huor_view =  v.findViewById(R.id.huor);
                            huor_view.setText(huor);

                            // A page at a reused position replaces the earlier entry.
                            viewmap.put(position + "",v);

                            container.addView(v);
                            return v;

                        }


                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            // The entry in viewmap is kept; only the view leaves the pager.
                            container.removeView((View) object);
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            // Pages are identified by the view instance returned from
                            // instantiateItem.
                            return view == object;
                        }

                    };
                    viewPager.setAdapter(adapter);
                }
            }
        });
        // Both messaging buttons are hidden together when the app id or secret resource is empty
        // or the installed-package check returns false; the next two blocks apply the same rule to
        // the other platforms.
        if(TextUtils.isEmpty(mContext.getResources().getString(R.string.wx_appid)) || TextUtils.isEmpty(mContext.getResources().getString(R.string.wx_secret)) || !AppUtil.uninstallSoftware(mContext, "com.tencent.mm")){
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(mContext.getResources().getString(R.string.qq_appid)) || TextUtils.isEmpty(mContext.getResources().getString(R.string.qq_secret)) || !AppUtil.uninstallSoftware(mContext, "com.tencent.mobileqq")){
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(mContext.getResources().getString(R.string.sina_appid)) || TextUtils.isEmpty(mContext.getResources().getString(R.string.sina_secret)) || !AppUtil.uninstallSoftware(mContext, "com.sina.weibo")){
            sinaView.setVisibility(View.GONE);
        }
    }



    /**
     * For each of the five buttons, the icon URL configured for its type is used when present;
     * otherwise a bundled drawable is shown.
     */
    public void setShareIcon(){
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("wechat_friend"))) {
            wxFriendIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("wechat_friend"), R.color.image_def);
        } else {
            wxFriendIcon.setImageResource(R.drawable.share_wechat_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("friend_circle"))) {
            wxCircleIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("friend_circle"),R.color.image_def);
        } else {
            wxCircleIcon.setImageResource(R.drawable.share_freindscircle_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq"))) {
            qqIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq"),R.color.image_def);
        } else {
            qqIcon.setImageResource(R.drawable.share_qq_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq_zone"))) {
            qqQzoneIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("qq_zone"), R.color.image_def);
        } else {
            qqQzoneIcon.setImageResource(R.drawable.share_qzone_n);
        }
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getShareIconUrlByType("weibo"))) {
            sinaIcon.loadView(Ioc.get(SiteConfig.class).getShareIconUrlByType("weibo"),R.color.image_def);
        } else {
            sinaIcon.setImageResource(R.drawable.share_weibo_n);
        }
    }

    /**
     * Each click handler maps its button to one share platform and passes it to share.
     */
    @OnClick(R.id.circle_friend)
    public void circleFriendClikc(){
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void wxFriendClikc(){
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void qqClikc(){
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void qqQzoneClikc(){
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void sinaClikc(){
        share(SHARE_MEDIA.SINA);
    }

    /**
     * Shares the rendered current page as an image; the same image object is also set as its own
     * thumbnail.
     */
    public void share(SHARE_MEDIA share_media){
        UMImage umImage = new UMImage(mContext, getBitmap());
        umImage.setThumb(umImage);
        new ShareAction(mContext).withMedia(umImage).setPlatform(share_media)
                .setCallback(umShareListener).share();
    }

    /**
     * Shows a progress dialog when sharing starts and hides it on success, error or cancel,
     * ignoring any exception from those dialog calls.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            try {
                if (mContext instanceof MagBaseActivity) {
                    mContext.showProgress("分享中");
                }
            } catch (Exception e) {

            }


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("xsx", "成功");
            // Only a successful share sets isShare here; the platform is also forwarded to the
            // callback at once.
            isShare = true;
            if (shareContentStateCallback != null) {
                shareContentStateCallback.onResult(platform);
            }
            try {
                if (mContext instanceof MagBaseActivity) {
                    mContext.hideProgress();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.i("xsx", "失败：" + t.getMessage());
            try {
                if (mContext instanceof MagBaseActivity) {
                    mContext.hideProgress();
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i("xsx", "取消");
            try {
                if (mContext instanceof MagBaseActivity) {
                    mContext.hideProgress();
                }
            } catch (Exception e) {

            }

        }
    };


    /**
     * callback receives isShare when the popup is dismissed; onResult receives each platform that
     * reported success.
     */
    public interface ShareContentStateCallback {
        public void callback(boolean hasShare);

        public void onResult(SHARE_MEDIA platform);
    }

    LayoutInflater inflater;
    MagBaseActivity mContext;




    /**
     * Shows progress and saves the rendered current page; saveImageToSysAlbum hides the progress
     * again whether or not anything was saved.
     */
    @OnClick(R.id.download)
    public void downloadClick() {
        try {
            if (mContext instanceof MagBaseActivity) {
                mContext.showProgress("下载中");
            }
            saveImageToSysAlbum(getBitmap());
        } catch (Exception e) {

        }
    }




    /**
     * Set by a successful share or a save attempt and never cleared, so later dismissals report
     * true as well.
     */
    boolean isShare = false;

    /**
     * Renders the view with id layout inside the current page. Before the config arrives, or
     * before that page has been instantiated, it falls through to getScreen(null) and yields null.
     */
    public Bitmap getBitmap(){

        Bitmap screen = null;
        if(adapter != null && viewmap.get(viewPager.getCurrentItem()+"") != null){
            screen = getScreen(viewmap.get(viewPager.getCurrentItem()+"").findViewById(com.haodanku.sdk.R.id.layout));
        }else{
            screen = getScreen((View) null);
        }

        return screen;
    }




    /**
     * 截取view的图像
     **/
    public Bitmap getScreen(View v) {
        // Null is returned for a missing view and, below, for a view that has not been laid out
        // yet (zero width or height).
        if (v == null) {
            return null;
        }
        int h = v.getHeight();
        int w = v.getWidth();

        if(h ==0 || w == 0){
            return null;
        }
        // RGB_565 has no alpha channel, so the canvas is first filled white and the view is drawn
        // over it.
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);

        // Bitmaps wider than 4000 pixels are scaled through a Matrix into a new bitmap, and the
        // original is recycled once the copy exists.
        if (bitmap != null && bitmap.getWidth() > 4000) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int newWidth = 4000;
            float scal = (float) newWidth / height;
            // 创建操作图片用的Matrix对象
            Matrix matrix = new Matrix();
            matrix.postScale(scal, scal);
            // 创建并返回缩放后的图片
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                    height, matrix, true);

            bitmap.recycle();
            bitmap = newBitmap;
        }
        return bitmap;
    }



    /**
     * 保存图片到系统相册
     */
    private void saveImageToSysAlbum(Bitmap bitmap) {
        // Writes only when external storage is mounted and the bitmap is non-null; otherwise it
        // skips straight to hiding the progress.
        if ((Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) && null != bitmap) {
            try {
                isShare = true;
                // The file name is the current time in milliseconds plus .png, in the app cache
                // directory, so each save produces a new file.
                File file = new File(FileUtil.getCacheDir() + "/" + String.valueOf(System.currentTimeMillis()) + ".png");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The toast reports the cache path just written; the gallery copy below is made
                // separately.
                Ioc.get(IDialog.class).showToastShort(mContext, "保存到" + file.getAbsolutePath());

                try {
                    // insertImage adds a copy to the system image store with the app name as its
                    // description, and the broadcast asks the media scanner to index the cached
                    // file.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + "", mContext.getResources().getString(R.string.app_name));
                    // 最后通知图库更新
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on every path, so the progress shown by downloadClick is always hidden.
        if (mContext instanceof MagBaseActivity) {
            mContext.hideProgress();
        }
    }

    /**
     * Anchors the popup at the bottom of the activity's decor view, then animates the bottom box
     * in.
     */
    public void show(Activity context) {
        // 在底部显示
        this.showAtLocation(context.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        View v = getContentView().findViewById(R.id.bottom_box);

        // The bottom box starts 250 dp below its place and fully transparent, then slides up and
        // fades in over 200 ms.
        ValueAnimator animator = ObjectAnimator.ofFloat(v, "translationY", IUtil.dip2px(mContext, 250), 0).setDuration(200);
        ObjectAnimator.ofFloat(v, "alpha", 0, 1).setDuration(200).start();
        animator.start();
    }


    /**
     * Taps on the view with id layout and on cancel both start the animated dismiss.
     */
    @OnClick({R.id.layout, R.id.cancel})
    public void layoutClick() {
        dismiss();
    }

    /**
     * Plays the reverse of show, and closes the window only when the slide ends.
     */
    @Override
    public void dismiss() {
        View v = getContentView().findViewById(R.id.bottom_box);
        ValueAnimator animator = ObjectAnimator.ofFloat(v, "translationY", 0, IUtil.dip2px(mContext, 250)).setDuration(200);
        ObjectAnimator.ofFloat(v, "alpha", 1, 0).setDuration(200).start();
        // The real close waits for onAnimationEnd; without this listener the window would vanish
        // before the slide-out is seen.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Goes through superDismiss because calling dismiss here would re-enter this
                // override and start the animation again.
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
        // The callback fires as soon as the animation starts, before the window has closed, with
        // the current isShare value.
        if (shareContentStateCallback != null) {
            shareContentStateCallback.callback(isShare);
        }


    }

    /**
     * Gives the animation listener access to PopupWindow.dismiss without entering the overridden
     * dismiss.
     */
    private void superDismiss() {
        super.dismiss();
    }

    /**
     * Optional listener; every call site checks it for null, so leaving it unset is allowed.
     */
    ShareContentStateCallback shareContentStateCallback;

    public void setShareContentStateCallback(ShareContentStateCallback shareContentStateCallback) {
        this.shareContentStateCallback = shareContentStateCallback;
    }


}
