/*
 * Shows a chosen video for preview with play and pause, can show the original file's size in
 * megabytes, and sends the user to a trim screen. When trimming returns RESULT_OK, the trim
 * screen's result and duration are copied into this activity's own launch intent, which is
 * returned to the caller before finishing. onCreate sets up the status bar, the navigator views,
 * the player, a transcoder whose cancel is tied to a progress dialog, and a media file that
 * onDestroy releases. The view fields used right after setContentView are filled by the binding
 * class, which also routes the four click handlers.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;

/**
 * 视频压缩界面
 */
public class VideoTranscodeActivity extends MagBaseActivity {

    /**
     * Mirrors the radio button's checked state and is flipped by hand on each click, so the button
     * and its label always change together.
     */
    boolean isChecked = false;

    @BindView(R.id.preview)
    VideoView mPreview;
    @BindView(R.id.radioButton_male)
    RadioButton radioButton;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;
    @BindView(R.id.navi_back_text)
    View naviBackTextV;
    @BindView(R.id.navi_line)
    View naviLineV;
    @BindView(R.id.navigator_bar)
    View navigatorBarV;
    @BindView(R.id.preview_video_img)
    ImageView previewVideoImgV;
    @BindView(R.id.video_play)
    ImageView videoPlayV;

    /**
     * Filled from the launch intent, then used for the thumbnail, playback, transcoder, media
     * file, size label and trim screen.
     */
    String videoPath = "";

    private PLMediaFile mMediaFile;      // Short Video API 用来获取指定的视频文件的一些参数
    private PLShortVideoTranscoder mShortVideoTranscoder;        // Short Video API 用于转码

    CustomProgressDialog mProcessingDialog; // 显示压缩视频进度的 ProgressDialog

    SiteConfig config = Ioc.get(SiteConfig.class);

    boolean hasCompress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat the status bar is made translucent; from Lollipop on, that flag is cleared
        // again and replaced by a drawn #333333 bar with the layout extended beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#333333"));
        }
        setContentView(R.layout.video_transcode_activity);

        navigatorBarV.setBackgroundResource(R.color.shenghei);
        naviBackTextV.setVisibility(View.GONE);
        naviLineV.setVisibility(View.GONE);
        iconNaviBackV.setImageResource(R.drawable.navi_icon__white_back);

        videoPath = getIntent().getStringExtra("key_video_editer_path");
        previewVideoImgV.setImageBitmap(PhotoUtil.getVideoThumbnail(videoPath));
        mPreview.setVideoPath(videoPath);
        // When playback reaches the end, stop pauses and brings the play icon back, so the user
        // can start again.
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });

        // The transcoder writes to Config.TRANSCODE_FILE_PATH; in this class it is only reached
        // through the dialog's cancel listener.
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, videoPath, Config.TRANSCODE_FILE_PATH);

        mProcessingDialog = new CustomProgressDialog(this, "压缩中...");
        // Cancelling the progress dialog aborts the transcoder's work.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });
        mMediaFile = new PLMediaFile(videoPath);
    }

    /**
     * Returns the file size in megabytes as bytes / 1024 / 1024, e.g. 5,242,880 bytes gives 5.0.
     * It shows a toast and returns 0 when the path is not an existing regular file or reading
     * fails. The channel is closed in finally on every path.
     */
    public double getSize(String fileS) {
        FileInputStream fis = null;
        FileChannel fc = null;
        try {
            File f = new File(fileS);
            if(f.exists() && f.isFile()) {
                fis = new FileInputStream(f);
                fc = fis.getChannel();
                return (double) fc.size() / 1024 / 1024;
            }else {
                showToast("文件错误");
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            showToast("文件错误");
        } catch (IOException e) {
            e.getMessage();
            showToast("文件错误");
        } finally {
            try {
                if (fc != null) {
                    fc.close();
                }
                } catch (IOException e) {
                    e.getMessage();
                    showToast("文件错误");
                }
            }
            return 0;
        }

    /**
     * Builds the pattern "0." plus one zero per decimal place, e.g. scale 2 gives "0.00", so 5.126
     * formats as "5.13". Scale 0 uses "0" with no decimal point, and a negative scale throws.
     */
    public String roundByScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            return new DecimalFormat("0").format(v);
        }
        String formatStr = "0.";
        for (int i = 0; i < scale; i++) {
            formatStr = formatStr + "0";
        }
        return new DecimalFormat(formatStr).format(v);
    }

    /**
     * 播放视频
     */
    private void play() {
        // Guarded because unbind sets mPreview back to null.
        if (mPreview != null) {
            mPreview.start();
            videoPlayV.setVisibility(View.GONE);
        }
    }

    /**
     * 停止播放视频
     */
    private void stop() {
        // Pausing rather than stopping keeps the position, so the next play resumes from there.
        if (mPreview != null) {
            mPreview.pause();
            videoPlayV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.video_trim)
    public void video_trimClick() {
        // Passes the same path on and uses request code code_video_edit, which onActivityResult
        // checks for.
        Intent intent = new Intent(this, VideoTrimActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        startActivityForResult(intent, IntentUtils.code_video_edit, null);
    }

    @OnClick(R.id.complete)
    public void completeClick() {
    }

    @OnClick(R.id.video_play)
    public void videoPlayClick() {
        // The thumbnail is hidden for good on the first play; stop only brings back the play icon.
        previewVideoImgV.setVisibility(View.GONE);
        play();
    }

    @OnClick(R.id.radioButton_male)
    public void radioButton_maleClick() {
        // The checked state is toggled here rather than read from the button, so a second tap
        // unchecks it; when checked, the label gets the size to two decimals, e.g. "原视频(5.00M)".
        isChecked = !isChecked;
        radioButton.setChecked(isChecked);
        if(isChecked){
            radioButton.setText("原视频(" + roundByScale(getSize(videoPath), 2)+"M)");
        }else {
            radioButton.setText("原视频");
        }
    }

    /**
     * 视频剪辑返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //resultCode的值:ACTIVITY.RESULE_CANCELED==0 ;ACTIVITY.RESULT_OK==-1
        if (resultCode != RESULT_OK) {
            // A cancelled trim leaves this screen open so the user can try again.
            return;
        } else {
            if (requestCode == IntentUtils.code_video_edit) {
                // Reuses the intent that started this activity to carry the result, adding the
                // trim screen's result and duration plus mediatype 2, and then finishes so the
                // caller receives it.
                Intent intent = getIntent();
                intent.putExtra("result", data.getStringExtra("result"));
                intent.putExtra("duration",data.getStringExtra("duration"));
                intent.putExtra("mediatype", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The media file opened in onCreate is released only here, when the activity ends.
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }
}
