/*
 * Previews a picked video whose path comes in the "key_video_editer_path" extra. A thumbnail
 * covers the VideoView until play is tapped, and the play icon comes back when playback ends.
 * Trimming opens VideoTrimActivity with the same path, and its OK result is passed straight up.
 * Done returns the untrimmed path. Both answers go back through the launching Intent itself, so
 * its other extras return with them.
 */
package net.duohuo.magappx.video.videoedit;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.text.DecimalFormat;

import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.video.VideoTrimActivity;

/**
 * Shows a picked video before it is used: it can be played, trimmed, and its size shown with the
 * "原视频" choice. Done returns the video (or the trimmed one) as "result", with "duration" and
 * mediatype 2.
 */
public class VideoEditerActivity extends MagBaseActivity {
    View naviLineV;
    ImageView iconNaviBackV;
    VideoView mPreview;
    ImageView videoPlayV;
    ImageView previewVideoImgV;
    RadioButton radioButton;

    String videoPath;
    /**
     * The 原视频 choice is tracked in this flag; the button's own state is never read.
     */
    boolean isChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_transcode_activity);
        naviLineV.setVisibility(View.GONE);
        iconNaviBackV.setImageResource(R.drawable.navi_icon__white_back);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        previewVideoImgV.setImageBitmap(PhotoUtil.getVideoThumbnail(videoPath));
        mPreview.setVideoPath(videoPath);
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoPlayV.setVisibility(View.VISIBLE);
            }
        });
    }

    public void videoPlayClick() {
        previewVideoImgV.setVisibility(View.GONE);
        mPreview.start();
        videoPlayV.setVisibility(View.GONE);
    }

    /**
     * Checking shows the file's size in MB, e.g. "原视频(5.00M)".
     */
    public void radioButtonCheck() {
        // Each call flips the flag and pushes it to the button, so taps toggle it. For example, a
        // 1572864-byte file gives 1572864 / 1024 / 1024 = 1.50, shown as "原视频(1.50M)".
        isChecked = !isChecked;
        radioButton.setChecked(isChecked);
        radioButton.setText(isChecked ? "原视频(" + new DecimalFormat("0.00").format(new File(videoPath).length() / 1024d / 1024d) + "M)" : "原视频");
    }

    public void videoTrimClick() {
        Intent intent = new Intent(this, VideoTrimActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        // The request code lets onActivityResult tell the trim screen's answer apart from others.
        startActivityForResult(intent, IntentUtils.code_video_edit, null);
    }

    public void completeClick() {
        // The result is a one-element JSON array holding the picked path.
        JSONArray result = new JSONArray();
        result.add(videoPath);
        // Reusing the launching Intent sends its extras back too. duration is copied from the
        // extra this screen was started with, so it is null when the caller gave none.
        Intent intent = getIntent();
        intent.putExtra("result", result.toJSONString());
        intent.putExtra("duration", getIntent().getStringExtra("duration"));
        intent.putExtra("mediatype", 2);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A trimmed video goes straight back to this screen's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled trim, or any other request code, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == IntentUtils.code_video_edit) {
            Intent intent = getIntent();
            // result and duration are taken from the trim screen unchanged; mediatype is set to 2
            // again.
            intent.putExtra("result", data.getStringExtra("result"));
            intent.putExtra("duration", data.getStringExtra("duration"));
            intent.putExtra("mediatype", 2);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
