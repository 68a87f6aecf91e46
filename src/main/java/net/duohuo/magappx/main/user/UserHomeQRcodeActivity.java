/*
 * Shows a user card loaded from API.User.userCardInfo, with a QR code, a switchable background and
 * save, share and scan actions. onCreate sizes the status-bar spacer, the card and the QR view
 * from the screen width, then init fills the views and encodes the returned link at qrSize pixels.
 * Save and share hide the controls, show the app name and post a delayed Handler message. The
 * handler captures layoutV through getScreen and writes it through saveImageToSysAlbum, which sets
 * tempFile and imagePath and shows the controls again. Sharing then opens SharePopWindow with the
 * same bitmap and deletes the cached file when the panel is dismissed.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zxing.activity.CaptureActivity;
import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.user.view.PicView;

public class UserHomeQRcodeActivity extends MagBaseActivity {

    @BindView(R.id.level)
    SimpleDraweeView levelV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;

    @BindView(R.id.head)
    PicView headv;

    @BindView(R.id.head_tag)
    PicView headTagV;

    @BindView(R.id.user_name)
    TextView userNameV;

    @BindView(R.id.qrcode)
    ImageView qrcodeV;

    @BindView(R.id.bg_img)
    FrescoImageView bgImgV;

    @BindView(R.id.bottom_view)
    View bottomViewV;

    @BindView(R.id.change_style)
    View changeStyleV;

    @BindView(R.id.title_box)
    View titleBoxV;

    @BindView(R.id.blank_for_statues)
    View blankForStatuesV;

    @BindView(R.id.center_view)
    LinearLayout centerViewV;

    @BindView(R.id.app_name)
    TextView appNameV;

    @BindView(R.id.signature)
    TextView signV;

    @BindView(R.id.layout)
    View layoutV;

    /**
     * Side in pixels of the square QR view; set in onCreate before init so the encoded bitmap
     * matches the view.
     */
    int qrSize;

    String imagePath = "";

    /**
     * One-based position in imgs of the background now shown; 0 until init finds at least one
     * image.
     */
    private int clickNum =0;

    /**
     * Background entries from the card response, each an object with a url; null until the first
     * successful response.
     */
    private JSONArray imgs;

    /**
     * Pixel sizes from 5dp and 13dp, used as left margin and height for member icon views that
     * init creates.
     */
    private int leftMargin;

    private int memberHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_home_qrcode_activity);
        // On KitKat the status bar is made translucent; from Lollipop on, that flag is cleared and
        // replaced by a full-screen layout with a semi-transparent drawn status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#22000000"));
        }
        ViewGroup.LayoutParams headLayoutParams = blankForStatuesV.getLayoutParams();
        headLayoutParams.height = IUtil.getStatusHeight();
        // The spacer gets the status bar height only when it lies strictly between 18dp and 50dp;
        // otherwise it keeps its layout height.
        if (headLayoutParams.height < IUtil.dip2px(getActivity(), 50) && headLayoutParams.height > IUtil.dip2px(getActivity(), 18)) {
            blankForStatuesV.setLayoutParams(headLayoutParams);
        }
        leftMargin = IUtil.dip2px(getActivity(), 5);
        memberHeight = IUtil.dip2px(getActivity(), 13);
        ViewGroup.LayoutParams layoutParams = centerViewV.getLayoutParams();
        // The card is the display width minus 74dp, with a 302:335 width to height ratio; on a
        // 1080 px display at density 3 that is 858 px wide and 858 * 335 / 302 = 951 px tall after
        // integer division.
        layoutParams.width = IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 74);
        layoutParams.height = layoutParams.width * 335 / 302;
        centerViewV.setLayoutParams(layoutParams);
        ShapeUtil.shapeRect(centerViewV, IUtil.dip2px(getActivity(), 10), "#ffffff");
        ShapeUtil.shapeRect(changeStyleV, IUtil.dip2px(getActivity(), 20), "#26000000");

        ViewGroup.LayoutParams qrParams = qrcodeV.getLayoutParams();
        // The QR view is 104dp narrower than the card; in the example above 858 - 312 = 546 px.
        qrParams.width = qrSize = layoutParams.width - IUtil.dip2px(getActivity(), 104);
        qrParams.height = qrSize;
        qrcodeV.setLayoutParams(qrParams);
        appNameV.setText(getResources().getText(R.string.app_name));
        // init must run after qrSize is set, because its callback encodes the QR at that size.
        init();
    }

    public void init() {
        // Uses net.cache() and fills the views only when the result reports success; on failure
        // they keep their layout defaults.
        Net net = Net.url(API.User.userCardInfo);
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject userObj = SafeJsonUtil.getJSONObject(result.json(),"user");
                    imgs = SafeJsonUtil.getJSONArray(result.json(),"imgs");
                    // The style button appears only when there are at least two backgrounds; with
                    // one or more, the first is shown and clickNum marks it as position 1.
                    changeStyleV.setVisibility((imgs.size()>1)?View.VISIBLE:View.GONE);
                    if(imgs.size()>0){
                        clickNum = 1;
                        String imgUrl = SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(imgs,0),"url");
                        bgImgV.loadView(imgUrl,R.color.image_def);
                    }
                    // This link is the text encoded into the QR code at the end of the callback.
                    String qr_code = SafeJsonUtil.getString(result.json(),"link");
                    headv.loadCircleView(SafeJsonUtil.getString(userObj, "head"), R.drawable.default_avatar, true);
                    headTagV.loadView(SafeJsonUtil.getString(userObj,"cert_pic_url"), R.color.white_transparent);
                    userNameV.setText(SafeJsonUtil.getString(userObj, "name"));
                    boolean is_vip = SafeJsonUtil.getBoolean(userObj, "is_vip");
                    // VIP users get a colored bold name and the member icon row; all others get a
                    // normal-weight name and the row hidden.
                    if (is_vip) {
                        String vip_name_color = SafeJsonUtil.getString(userObj, "vip_name_color");
                        userNameV.setTextColor(SafeJsonUtil.parseColor(vip_name_color));
                        userNameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        JSONArray memberGroupIcon = SafeJsonUtil.getJSONArray(userObj, "member_group_ico");
                        if (memberGroupIcon.size() > 0) {
                            llMemberGroup.setVisibility(View.VISIBLE);

                            for (int i = 0; i < memberGroupIcon.size(); i++) {
                                String imgUrl = memberGroupIcon.getString(i);
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    // Icon views are reused by index, and new ones are added only
                                    // when the row has fewer children, using the 13dp height and
                                    // 5dp margin. Empty URLs are skipped.
                                    if (i < llMemberGroup.getChildCount()) {
                                        SimpleDraweeView childView = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                                        childView.setVisibility(View.VISIBLE);
                                        FrescoResizeUtil.loadPic(childView, imgUrl);
                                    } else {
                                        SimpleDraweeView childView = new SimpleDraweeView(getActivity());
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, memberHeight);
                                        params.leftMargin = leftMargin;
                                        FrescoResizeUtil.loadPic(childView, imgUrl);
                                        llMemberGroup.addView(childView, params);
                                    }
                                }
                            }

                            // 隐藏没用到的view
                            for (int i = memberGroupIcon.size(); i < llMemberGroup.getChildCount(); i++) {
                                // An earlier response may have left more children than this one
                                // has icons, so the extra views are hidden.
                                llMemberGroup.getChildAt(i).setVisibility(View.GONE);
                            }
                        } else {
                            llMemberGroup.setVisibility(View.GONE);
                        }

                    } else {
                        userNameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        llMemberGroup.setVisibility(View.GONE);
                    }

                    // Level and medal icons show only when their URL is non-empty, after passing
                    // through API.fixUrl.
                    if(!TextUtils.isEmpty(SafeJsonUtil.getString(userObj,"group_ico_src"))){
                        FrescoResizeUtil.loadPic(levelV, API.fixUrl(SafeJsonUtil.getString(userObj,"group_ico_src")));
                        levelV.setVisibility(View.VISIBLE);
                    }else{
                        levelV.setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(SafeJsonUtil.getString(userObj,"medal_pic_url"))) {
                        medalV.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(medalV, API.fixUrl(SafeJsonUtil.getString(userObj, "medal_pic_url")));
                    }else {
                        medalV.setVisibility(View.GONE);
                    }
                    String certDes = SafeJsonUtil.getString(userObj,"cert_des");
                    String sign = SafeJsonUtil.getString(userObj,"sign");
                    // The text under the name prefers cert_des, falls back to sign, and uses a
                    // fixed placeholder when both are empty.
                    signV.setText(certDes);
                    if(TextUtils.isEmpty(certDes)){
                        signV.setText(sign);
                    }
                    if(TextUtils.isEmpty(certDes)&&TextUtils.isEmpty(sign)){
                        signV.setText("暂无签名");
                    }
                    // Encodes the link as a qrSize by qrSize bitmap.
                    Bitmap qrBit = EncodingHandler.createQRImage(qr_code, qrSize);
                    qrcodeV.setImageBitmap(qrBit);
                }
            }
        });
    }

    @OnClick(R.id.navi_back)
    public void naviBackClick() {
        finish();
    }

    @OnClick(R.id.change_style)
    public void changeStyleClick() {
        // Switching needs at least two backgrounds; with fewer, or before init has set imgs, the
        // click does nothing.
        if(imgs==null ||imgs.size() <= 1){
            return;
        }
        // clickNum runs from 1 to size and wraps, showing index clickNum - 1; with 3 images,
        // clicks go 1 to 2 (index 1), then 2 to 3 (index 2), then reset to 1 (index 0).
        if(clickNum >= imgs.size()){
            clickNum = 1;
            String imgUrl = SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(imgs,0),"url");
            bgImgV.loadView(imgUrl,R.color.image_def);
        }else{
            clickNum +=1;
            String imgUrl = SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(imgs, clickNum -1),"url");
            bgImgV.loadView(imgUrl,R.color.image_def);
        }
    }

    /**
     * The capture runs 200 ms after these visibility changes, through handler message 1, so it
     * shows the app name and not the controls.
     */
    @OnClick(R.id.save_box)
    public void saveBoxClick() {
        // 显示appName 隐藏其他的
        appNameV.setVisibility(View.VISIBLE);
        titleBoxV.setVisibility(View.GONE);
        bottomViewV.setVisibility(View.GONE);
        changeStyleV.setVisibility(View.GONE);
        // 延迟执行
        handler.sendMessageDelayed(handler.obtainMessage(1), 200);


    }

    @OnClick(R.id.scanning_box)
    public void scanningBoxClick() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // The deal extra is sent as the string "true", not as a boolean.
        intent.putExtra("deal", "true");
        startActivity(intent);
    }
    /**
     * Last file written by saveImageToSysAlbum; the share panel's dismiss listener deletes it
     * again.
     */
    File tempFile;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 处理消息
            int what = msg.what;
            // Code 1 from the save button puts the capture in the gallery with a toast; any other
            // code, here 2 from share, writes it to the cache only and then opens the share panel
            // with the same bitmap.
            if (what == 1) {
                //  保存 toast提示
                saveImageToSysAlbum(getScreen(layoutV), true);
            } else {
                //  分享  自定义分享面板
                Bitmap shareBmp = getScreen(layoutV);
                saveImageToSysAlbum(shareBmp,false);
                showSharePanel(shareBmp);
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Same preparation as saving, but message 2 makes the handler share instead of adding to the
     * gallery.
     */
    @OnClick(R.id.share_box)
    public void shareBoxClick() {


        // 显示appName 隐藏其他的
        appNameV.setVisibility(View.VISIBLE);
        titleBoxV.setVisibility(View.GONE);
        bottomViewV.setVisibility(View.GONE);
        changeStyleV.setVisibility(View.GONE);
        // 延迟执行
        handler.sendMessageDelayed(handler.obtainMessage(2), 200);
    }

    /**
     * Sends both the bitmap and imagePath to every platform, so imagePath must already point to
     * the file written just before this call.
     */
    private void showSharePanel(Bitmap shareBmp) {
        Share shareBean = new Share();
        shareBean.platforms = "ALL";
        shareBean.type = 1;
        shareBean.pic = imagePath;
        shareBean.mBitmap = shareBmp;
        // 区分其他分享场景
        shareBean.typeText = "shareRrcode";
        SharePopWindow shareWindow = new SharePopWindow(getActivity(), true);

        shareWindow.setShare(shareBean);
        shareWindow.hideShareCard();
        shareWindow.show(getActivity());
        shareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the cached card is deleted from MediaStore rows whose DATA column
                // equals its path, and also from disk; any exception is ignored.
                if(tempFile!=null && !TextUtils.isEmpty(tempFile.getAbsolutePath())){
                    String localPath = tempFile.getAbsolutePath();
                    try {
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        getActivity().getContentResolver().delete(uri, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{localPath});
                        final File file = new File(localPath);
                        file.delete();
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    /**
     * Draws v onto a white ARGB_8888 bitmap, so transparent areas come out white; returns null for
     * a null view or one with a zero size.
     */
    public Bitmap getScreen(View v) {

        if (v == null) {
            return null;
        }
        // w holds the height and h the width, and createBitmap takes (h, w), so the bitmap has the
        // view's width and height in the normal order.
        int w = v.getHeight();
        int h = v.getWidth();

        if (w == 0 || h == 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);

        v.draw(canvas);
        if (bitmap != null) {
            // Above 4000 px wide, the bitmap is scaled by 4000 divided by its height and the
            // original is recycled; for 4200 by 5000 px the factor is 0.8, giving 3360 by 4000 px.
            if (bitmap.getWidth() > 4000) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float percent4000 = ((float) 4000) / height;
                Matrix matrix = new Matrix();
                matrix.postScale(percent4000, percent4000);
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                bitmap.recycle();
                bitmap = resizeBmp;
            }
        }
        return bitmap;
    }

    /**
     * Does nothing when external storage is not mounted or the bitmap is null, and then the
     * controls hidden by save or share stay hidden.
     */
    private void saveImageToSysAlbum(Bitmap bmp, boolean save) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        if (bmp == null) {
            return;
        }
        try {
            // 首先保存图片
            tempFile = new File(FileUtil.getCacheDir() + "/user_visit_card.jpg");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(tempFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // PNG is lossless, so the quality value of 100 does not affect the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the save path shows the toast with the file path and copies the image into the
            // gallery.
            if (save) {
                Ioc.get(IDialog.class).showToastShort(getActivity(), "保存到" + tempFile.getAbsolutePath());
            }
            // 其次把文件插入到系统图库
            try {

                if (save) {
                    // insertImage adds a gallery copy titled with the current time in milliseconds
                    // and described with the app name; the broadcast then asks the media scanner
                    // to index the cached file.
                    MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), tempFile.getAbsolutePath(), System.currentTimeMillis() + "", getActivity().getResources().getString(R.string.app_name));
                    // 最后通知图库更新
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + tempFile.getAbsolutePath())));
                }
                // imagePath is set on both paths, because showSharePanel reads it right after this
                // method returns.
                imagePath = "file://" + tempFile.getAbsolutePath();
                titleBoxV.setVisibility(View.VISIBLE);
                bottomViewV.setVisibility(View.VISIBLE);
                changeStyleV.setVisibility(View.VISIBLE);
                appNameV.setVisibility(View.GONE);
                // Recomputes the style button from the image count, overriding the plain VISIBLE
                // set two lines above.
                changeStyleV.setVisibility((imgs.size()>1)?View.VISIBLE:View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        // Also keeps a pending save or share capture from running after the activity is destroyed.
        super.onDestroy();
        if(handler != null)
            // 注意 调用这个方法 防止handler会持有对activity的强引用 导致泄漏
            handler.removeCallbacksAndMessages(null);
    }
}
