/*
 * Lets the user preview a video and send back either the original file or the result of a
 * background task, as long as it fits the size limit. onCreate reads the video's width, height,
 * bitrate, duration and size into fields. completeClick and the inner VideoCompressAsyncTask both
 * read these fields. The radio button chooses the path: when checked, the original is returned at
 * once; otherwise the task runs behind a progress dialog. Both paths return the same result
 * intent: a JSON array holding one path, the duration in seconds as a string, and mediatype 2.
 */
package net.duohuo.magappx.video.videoedit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;

/**
 * 选择视频压缩尺寸Activity
 */
@Deprecated
public class VideoCompressActivity extends MagBaseActivity {
    /**
     * Source video path from the "key_video_editer_path" extra; also the fallback result when the
     * task yields no path.
     */
    private String videoPath;

    @BindView(R.id.navi_line)
    View naviLineV;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;

    @BindView(R.id.preview)
    VideoView mPreview;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.preview_video_img)
    ImageView previewVideoImgV;
    @BindView(R.id.radioButton_male)
    RadioButton radioButton;

    private SiteConfig config;
    /**
     * Mirrors the radio button state, toggled by hand in radioButtonCheck so the button can be
     * unchecked again.
     */
    private boolean isChecked;
    /**
     * File size in megabytes from getSize, compared against config.videoSize, which is also in MB.
     */
    private float mFileSize;
    /**
     * Width and height start as the metadata values; the background task overwrites them with
     * scaled sizes.
     */
    private int width;
    private int height;
    private int bitrate;
    /**
     * Duration in milliseconds as a string; results send it as whole seconds, e.g. "15480" becomes
     * "15".
     */
    private String duration;

    private CustomProgressDialog mProcessingDialog;
    /**
     * Label for the checked radio button, e.g. a 12.3456 MB file gives "原视频(12.35M)".
     */
    private String videoSizeHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress);
        getNavigator().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.shenghei));
        getNavigator().getNaviBackTextView().setVisibility(View.GONE);
        naviLineV.setVisibility(View.GONE);
        iconNaviBackV.setImageResource(R.drawable.navi_icon__white_back);

        config = Ioc.get(SiteConfig.class);

        // On KitKat the status bar is made translucent; on Lollipop and later that flag is cleared
        // again, so only the full-screen layout flags and the solid #333333 bar apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#333333"));
        }

        videoPath = getIntent().getStringExtra("key_video_editer_path");
        previewVideoImgV.setImageBitmap(PhotoUtil.getVideoThumbnail(videoPath));
        mPreview.setVideoPath(videoPath);
        // When playback ends the video is paused and the play icon is shown again.
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
            }
        });

        //获取视频宽高、码率和时长
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(videoPath);
        // Metadata values come back as strings and are converted to ints here.
        width = SafeJsonUtil.getInteger(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = SafeJsonUtil.getInteger(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        bitrate = SafeJsonUtil.getInteger(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mFileSize = getSize(videoPath);
        videoSizeHint = "原视频(" + roundByScale(getVideoSize(), 2) + "M)";

        // Shown in onPreExecute and dismissed in onPostExecute or onCancelled; completeClick
        // checks isShowing so a second task is not started while one runs.
        mProcessingDialog = new CustomProgressDialog(this, "视频正在处理中...");
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

    }

    /**
     * 按指定小数位数格式化
     */
    public String roundByScale(float v, int scale) {
        // Negative scales are rejected; 0 uses pattern "0", and scale 2 builds "0.00", so 12.3456
        // formats as "12.35".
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
     * Pauses rather than stops, so a later play resumes from the same position; the play icon
     * reappears.
     */
    private void stop() {
        if (mPreview != null) {
            mPreview.pause();
            videoPlayV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.video_play)
    public void videoPlayClick(){
        // Hides the thumbnail overlay so the VideoView is visible once playback starts.
        previewVideoImgV.setVisibility(View.GONE);
        play();
    }

    private void play() {
        if (mPreview != null) {
            mPreview.start();
            videoPlayV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.radioButton_male)
    public void radioButtonCheck(){
        // Each tap flips the state; the label shows the file size only while the original is
        // selected.
        isChecked = !isChecked;
        radioButton.setChecked(isChecked);
        radioButton.setText(isChecked ? videoSizeHint : "原视频");
    }

    public float getVideoSize() {
        return mFileSize;
    }

    @OnClick(R.id.complete)
    public void completeClick(){
        // Checked means upload the original, so only the size limit is checked before returning.
        if(radioButton.isChecked()){
            if (getVideoSize() > config.videoSize) {
                showToast("原视频大小超过" + config.videoSize + "M，不能直接上传");
                return;
            }
            JSONArray array = new JSONArray();
            array.add(videoPath);
            // Reuses the launching intent as the result, so its original extras go back along with
            // the new ones.
            Intent intent = getIntent();
            intent.putExtra("result", array.toJSONString());
            intent.putExtra("duration", Long.parseLong(duration)/ 1000 + "");
            intent.putExtra("mediatype", 2);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            // Ignores taps while the processing dialog is up, so only one task runs at a time.
            if(mProcessingDialog.isShowing()){
                return;
            }
            // Makes sure the output directory exists before its path is passed as the task's
            // second parameter.
            File outVideodir = FileUtil.getDirVideo("CompressVideo");
            if(outVideodir.exists()){
            }else{
                outVideodir.mkdirs();
            }
            new VideoCompressAsyncTask(VideoCompressActivity.this).execute(videoPath,outVideodir.getPath());
        }
    }

    /**
     * Reads the byte count through a FileChannel and converts it to MB, e.g. 5,242,880 bytes gives
     * 5.0. A missing path or a non-file path shows a toast and returns 0; an IOException shows a
     * toast and returns 0.0.
     */
    public float getSize(String path) {
        FileChannel fc = null;
        float size = 0.0f;
        try {
            File f = new File(path);
            if (f.exists() && f.isFile()) {
                FileInputStream fis = null;
                fis = new java.io.FileInputStream(f);
                fc = fis.getChannel();// 得到对应的文件通道
                size = fc.size() / 1024f / 1024f;// 取得文件大小（MB为单位）
            } else {
                showToast("文件错误");
                return 0;
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            showToast("文件错误");
        } catch (IOException e1) {
            e1.getMessage();
            showToast("文件错误");
        } finally {
            if (fc != null)
                try {
                    fc.close();
                } catch (IOException e2) {
                    e2.getMessage();
                    showToast("文件错误");
                }
        }
        return size;
    }

    /**
     * Pauses the preview whenever the activity leaves the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stop();
    }

    @Override
    protected void onDestroy() {
        // Releases the player once the activity is destroyed.
        super.onDestroy();
        if (mPreview != null) {
            mPreview.stopPlayback();
        }
    }

    /**
     * Takes (source path, output directory) and yields a result path; it reads and writes the
     * outer activity's width, height and bitrate fields.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, String, String> {

        Context mContext;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProcessingDialog.show();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            mProcessingDialog.dismiss();
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {
                // Only videos whose long side is over 960 and short side is over 544 are changed.
                // A 1080x1920 video becomes width 1080*1920/960 = 2160 and height 960. A 1920x1080
                // video becomes height 2160 and width 960. Other sizes are left unchanged.
                if (height > width && height > 960 && width > 544) {
                    width = (int) (width * height / 960f);
                    height = 960;
                } else if (width > height && width > 960 && height > 544) {
                    height = (int) (height * width / 960f);
                    width = 960;
                }
                SiteConfig config = Ioc.get(SiteConfig.class);

                // Caps the ratio at 1 and writes "1" back into the shared SiteConfig, so later
                // reads also see the capped value.
                if (SafeJsonUtil.getFloat(config.global_video_compression_ratio) > 1) {//比例上限为1
                    config.global_video_compression_ratio = "1";
                }
                // Example: bitrate 4,000,000 with ratio "0.5" gives 2,000,000.
                int desBitrate = (int) (bitrate * SafeJsonUtil.getFloat(config.global_video_compression_ratio));
            } catch (Exception e) {
                // Any exception is only printed, and filePath is returned as it stands.
                e.printStackTrace();
            }
            return filePath;
        }

        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }

        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            mProcessingDialog.dismiss();
            // A null result falls back to the original video path.
            String path = compressedFilePath==null ? videoPath : compressedFilePath;
            // The size is measured again from disk, so the limit applies to whichever file is
            // returned.
            if (getSize(path) > config.videoSize) {
                showToast("压缩后视频大小超过" + config.videoSize + "M，不能直接上传");
            } else {
                JSONArray array = new JSONArray();
                array.add(path);
                Intent intent = getIntent();
                intent.putExtra("result", array.toJSONString());
                intent.putExtra("duration", Long.parseLong(duration)/ 1000 + "");
                intent.putExtra("mediatype", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

}
