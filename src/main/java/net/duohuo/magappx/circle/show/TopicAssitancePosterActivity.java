/*
 * Builds a shareable poster screen from a JSON string passed as an extra. It fills the avatar,
 * name, description, background, rank texts, topic number, cover, play badge and QR code. Tapping
 * "one" cycles the background through the business poster array. Share and download both render
 * the `poster` view into a bitmap through `getScreen`. Share hands the bitmap to a share popup.
 * Download writes it as a PNG, adds it to `MediaStore` and asks the media scanner to index it.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

public class TopicAssitancePosterActivity extends MagBaseActivity {

    @Extra
    String topicAssist;

    JSONObject topicAssistJo;


    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.shodow)
    View shodowV;

    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    @BindView(R.id.bg)
    FrescoImageView bgV;

    @BindView(R.id.play)
    View playV;

    @BindView(R.id.pic)
    FrescoImageView picV;


    @BindView(R.id.index)
    TextView indexV;

    @BindView(R.id.week)
    TextView weekV;

    @BindView(R.id.hot)
    TextView hotV;
    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.qrcode)
    ImageView qrcodeV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_assitance_poster);
        View  blank_for_statue = findViewById(R.id.blank_for_statue);
        blank_for_statue.setBackgroundColor(Color.TRANSPARENT);
        // On API 23 and above the layout extends under the status bar, which is why the status-bar
        // spacer was made transparent above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // Every later lookup reads from this parsed object, and `onChange` uses it to find the
        // background list.
        topicAssistJo = SafeJsonUtil.parseJSONObject(topicAssist);
        headV.loadView(SafeJsonUtil.getString(topicAssistJo, "user_head"), R.color.image_def, true);
        nameV.setText(SafeJsonUtil.getString(topicAssistJo, "user_name" ));
        contentV.setText(SafeJsonUtil.getString(topicAssistJo, "poster_des" ));

        // The initial background is element 0's url, which matches `currentPic` starting at 0.
        bgV.loadView(SafeJsonUtil.getString(topicAssistJo, "topic_assistance_business_post_arr.0.url"), R.color.image_def );


        hotV.setText(SafeJsonUtil.getString(topicAssistJo, "hot_rank.hot_show" ));
        total.setText(SafeJsonUtil.getString(topicAssistJo, "hot_rank.rank_show" ));
        weekV.setText(SafeJsonUtil.getString(topicAssistJo, "hot_rank.week_rank_show" ));

        // The number label is shown only for positive values, for example 7 becomes "7号".
        // Otherwise it keeps its layout visibility.
        if (SafeJsonUtil.getInteger(topicAssistJo, "topic_number" ) > 0) {
            indexV.setVisibility(View.VISIBLE);
            indexV.setText(SafeJsonUtil.getInteger(topicAssistJo, "topic_number" )+"号");
        }

        // "card_pic" is preferred, and "topic_cover_pic" is used only when the card picture is
        // empty.
        picV.loadView(!TextUtils.isEmpty(SafeJsonUtil.getString(topicAssistJo, "card_pic" ))? SafeJsonUtil.getString(topicAssistJo, "card_pic" ) : SafeJsonUtil.getString(topicAssistJo, "topic_cover_pic" ), R.color.image_def);

        playV.setVisibility(SafeJsonUtil.getInteger(topicAssistJo, "is_video" ) > 0 ? View.VISIBLE : View.GONE);


        // The QR image is 60dp, converted to pixels for the current screen density.
        qrcodeV.setImageBitmap(EncodingHandler.createQRImage(SafeJsonUtil.getString(topicAssistJo, "qrcode_url" ), IUtil.dip2px(getActivity(), 60)));
    }

    /**
     * Index of the background currently shown from "topic_assistance_business_post_arr".
     */
    int currentPic = 0;

    @OnClick(R.id.one)
    public void onChange(View view) {
        if (topicAssistJo != null) {
            JSONArray topicAssistanceBusinessPostArr = SafeJsonUtil.getJSONArray(topicAssistJo, "topic_assistance_business_post_arr");
            // The index wraps around: with 3 images it goes 0→1→2→0. With one image it stays 0.
            // With an empty array, size-1 is -1, so it resets to 0 and nothing is loaded.
            if (currentPic < topicAssistanceBusinessPostArr.size() - 1) {
                currentPic++;
            } else {
                currentPic = 0;
            }
            if (topicAssistanceBusinessPostArr.size() > 0) {
                bgV.loadView(SafeJsonUtil.getString(topicAssistanceBusinessPostArr, currentPic + ".url"), R.color.image_def );
            }
        }
    }



    /**
     * 点击分享(弹出分享二维码)
     */
    @OnClick(R.id.share)
    public void onShare(View view) {
        // The bitmap is the rendered poster and can be null if the poster view has no size yet.
        final Share share = new Share();
        share.platforms = "ALL";
        share.type = 1;
        share.mBitmap = getScreen(findViewById(R.id.poster));
        share.typeText = "shareRrcode";

        final SharePopWindow mSharePopWindow = new SharePopWindow(getActivity(), true);
        mSharePopWindow.setShare(share);
        mSharePopWindow.hideShareCard();
        mSharePopWindow.show(getActivity());

        mSharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    @OnClick(R.id.close)
    public void close(View view) {
        finish();
    }



    @OnClick(R.id.download)
    public void download(View view) {
        try {
            // The progress indicator is hidden at the end of `saveImageToSysAlbum`.
            showProgress("下载中");
            saveImageToSysAlbum(getScreen(findViewById(R.id.poster)));
        } catch (Exception e) {
        }
    }

    private void saveImageToSysAlbum(Bitmap bitmap) {

        // When storage is not mounted or the bitmap is null, nothing is written and control goes
        // straight to `hideProgress`.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED ) && null != bitmap) {
            File file = null;
            try {
                // The file is named by the current time in milliseconds, e.g. "<millis>.png",
                // inside the app's picture directory.
                file = new File(FileUtil.getPictureDir() + "/" + String.valueOf(System.currentTimeMillis()) + ".png");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                net.duohuo.core.dialog.IDialog dialog = Ioc.get(net.duohuo.core.dialog.IDialog.class);
                dialog.showToastShort(getActivity(), "保存到" + file.getAbsolutePath());
                try {
                    // Adds a copy to the system image store, with the millisecond timestamp as the
                    // title and the app name as the description. A scan broadcast for the file
                    // path follows.
                    MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + "", getResources().getString(com.qq.e.R.string.app_name));
                    this.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideProgress();
    }

    public Bitmap getScreen(View v) {
        if (v == null) {
            return null;
        }

        // A view that has not been laid out has a width or height of 0, and in that case null is
        // returned.
        int h = v.getHeight();
        int w = v.getWidth();
        Bitmap bmp = null;
        if(h!=0&&w!=0) {
            // RGB_565 has no alpha, so the canvas is filled white first and transparent parts of
            // the poster come out white.
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.WHITE);
            v.draw(c);
        }

        return bmp;
    }

}
