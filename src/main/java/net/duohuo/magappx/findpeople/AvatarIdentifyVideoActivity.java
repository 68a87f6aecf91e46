/*
 * Records a short front-camera video clip and hands its file path back to the launching screen.
 * Once camera and microphone permission is held, onStart or the permission callback starts the
 * preview and arms a runnable that begins recording three seconds later. The recorder's callbacks
 * then drive the timer and progress bar, and on completion the screen switches to a playback
 * review. The flags mRecording, mPause, mStartPreview, hasCompelete and isClickCancel decide
 * whether rotation re-orients the camera, whether a take restarts, and what the back and
 * cancel/upload buttons do. Upload writes the path, the duration in seconds and the media type
 * into the launch intent and returns RESULT_OK.
 */
package net.duohuo.magappx.findpeople;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.yhao.floatwindow.FloatWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.MakeFilePath;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Serves as its own recorder listener, as the touch listener of the mask layer, and as the gesture
 * and scale listener, so that a pinch on the mask maps to camera zoom.
 */
public class AvatarIdentifyVideoActivity extends MagBaseActivity implements TXRecordCommon.ITXVideoRecordListener, View.OnTouchListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener{

    /**
     * Surface the recorder draws camera frames into; it is handed to startCameraSimplePreview.
     */
    @BindView(R.id.video_record)
    TXCloudVideoView mVideoView;



    /**
     * Plays back the finished file during review; showCompleteView shows it and resetView hides
     * it.
     */
    @BindView(R.id.video_play)
    VideoView videoPlayV;

    /**
     * Transparent touch layer over the preview; its events go to onTouch and from there to the
     * gesture detectors.
     */
    @BindView(R.id.mask)
    FrameLayout mMaskLayout;
    @BindView(R.id.iv_image_center_bg)
    View imageCenterBgV;

    @BindView(R.id.video_play_icon)
    View videoPlayIconV;
    @BindView(R.id.tv_record_duration)
    TextView recordDurationV;
    /**
     * One button whose label and action follow hasCompelete: it cancels while recording and
     * uploads once a take is complete.
     */
    @BindView(R.id.tv_record_cancel_or_upload)
    TextView recordCancelOrUploadV;
    @BindView(R.id.tv_record_again)
    View recordAgainV;
    @BindView(R.id.loading)
    View loadingV;

    /**
     * Holds a percentage of mMaxDuration, which onRecordProgress sets.
     */
    @BindView(R.id.tv_record_progress)
    ProgressBar progressBar;



    @BindView(R.id.tv_video_record_tip)
    TextView videoRecordTipV;

    SiteConfig siteConfig;
    UserPreference userPreference;
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_RECORD = 2;
    /**
     * Compared with TYPE_PHOTO in releaseResource to decide whether the output file is deleted on
     * release.
     */
    private static int mTypeMedia = 2; // 默认录制

    private boolean mRecording = false;
    private boolean mStartPreview = false;
    private TXUGCRecord mTXCameraRecord;
    /**
     * mHomeOrientation and mRenderRotation are written by activityRotate and applied to the
     * recorder on every preview start.
     */
    private int mHomeOrientation = 1;
    private int mRenderRotation = 0;
    private TXRecordCommon.TXRecordResult mTXRecordResult;
    private boolean mPause = false;
    private int mCurrentAspectRatio = 0;
    /**
     * Both limits are in milliseconds, and onCreate overwrites them from intent extras given in
     * seconds.
     */
    private int mMinDuration = 3 * 1000;
    private int mMaxDuration = 10 * 1000;
    private int mRecordSpeed = 2;
    /**
     * Total length of the recorded parts in milliseconds, read in onRecordComplete before the
     * parts are deleted and reported in whole seconds on upload.
     */
    private long mDuration;
    private MediaPlayer mMediaPlayer;

    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;
    /**
     * Last orientation flag applied to the camera; resetCameraView compares it with flag so the
     * camera is re-oriented only when the quadrant actually changes.
     */
    private int currentFlag = 0;

    OrientationEventListener mOrientationListener;
    private int flag = 0;
    private int rotationTimes = 0;
    private boolean isRecordShort = false;// 当前是否录制了短视频
    /**
     * Set only in onRecordComplete for a successful take that was not cancelled, and cleared by
     * the record-again button.
     */
    private boolean hasCompelete = false;// 当前是否已经录制完毕
    private boolean isClickCancel = false;// 是否点击了重新录制


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_identify_video);
        setSwipeBackEnable(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(recordDurationV);
            if (windowInsetsController != null) {
                windowInsetsController.setAppearanceLightStatusBars(false); // 设置为false让状态栏图标白色
            }
        }

        // Extras are in seconds with defaults of 3 and 10; for example max_time 15 gives 15000 ms,
        // which also sets the scale of the progress bar.
        mMinDuration = getIntent().getIntExtra("min_time", 3)*1000;
        mMaxDuration = getIntent().getIntExtra("max_time", 10)*1000;
        // Stops every player hosted in a floating window, found by the view id videoView; windows
        // with no view or no such player are skipped, and any exception during the walk is
        // swallowed so creation goes on.
        try {
            Set<String> keys = FloatWindow.mFloatWindowMap.keySet();
            Iterator<String> it = keys.iterator();
            while(it.hasNext()){
                String key = it.next();
                ViewGroup view = (ViewGroup) FloatWindow.get(key).getView();
                if(view !=null) {
                    AliyunVodPlayerView playerView = (AliyunVodPlayerView) view.findViewById(R.id.videoView);
                    if(playerView ==null) {
                        continue;
                    }
                    playerView.onStop();
                }
            }
        } catch (Exception e) {
        }

        // onTouch sends touches with two or more pointers to the scale detector and single-pointer
        // touches to the gesture detector.
        mMaskLayout.setOnTouchListener(this);
        mGestureDetector = new GestureDetector(this, this);
        mScaleGestureDetector = new ScaleGestureDetector(this, this);

    }


    /**
     * Called every time the preview starts (onStart or permission grant), so it re-arms the
     * auto-start timer when no take is in progress or complete, and creates a fresh orientation
     * listener each time.
     */
    private void setListener() {
        // Starts recording automatically 3 seconds after the preview comes up, unless a take is
        // already running or finished.
        if (!hasCompelete && !mRecording) {
            mHandler.postDelayed(longPressRunnable, 3000);
        }

        // Splits sensor degrees into quadrants: 45–135 gives 90, 135–225 gives 180, 225–315 gives
        // 270, and 315–360 or 0–45 gives 0. The exact boundary values match no branch and leave
        // the state unchanged. For example, a reading of 100 sets currentOrientation to 90 and
        // flag to -90. changeIconOrientation runs while flag still holds the previous value.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation > 45 && rotation < 135) { // 横屏
                    currentOrientation = 90;
                    changeIconOrientation(-90);
                    flag = -90;
                    resetCameraView();
                } else if (rotation > 135 && rotation < 225) {
                    currentOrientation = 180;
                    changeIconOrientation(180);
                    flag = 180;
                    resetCameraView();
                } else if (rotation > 225 && rotation < 315) {
                    currentOrientation = 270;
                    changeIconOrientation(90);
                    flag = 90;
                    resetCameraView();
                } else if ((rotation > 315 && rotation < 360) || (rotation > 0 && rotation < 45)) {
                    currentOrientation = 0;
                    changeIconOrientation(0);
                    flag = 0;
                    resetCameraView();
                }
            }
        };

        // When the device cannot report orientation, the listener stays off and the camera keeps
        // its last orientation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }

    }

    /**
     * Main-thread handler for the auto-start and the delayed upload; releaseHandler clears it and
     * sets it to null during releaseResource.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Clears the short and cancel flags, puts the UI back into recording mode and starts a new
     * take. It is posted after the preview starts and after a record-again.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            isRecordShort = false;
            isClickCancel = false;
            resetView();
            startRecord();
        }
    };

    /**
     * Re-orients the camera only while idle and before completion, so turning the phone during a
     * take keeps the orientation that was set when recording began.
     */
    public void resetCameraView() {
        if (!mRecording && !hasCompelete) {
            if (flag != currentFlag) {
                currentFlag = flag;
                activityRotate();
            }
        }
    }

    /**
     * 方向变化时累计旋转次数
     */
    private void changeIconOrientation(float targetOrientation) {
        // Counts every call except those where flag already equals the target and at least one
        // rotation has been counted; for example, flag 0 with target -90 increments the count.
        if (flag == targetOrientation && rotationTimes >= 1) {

        } else {
            rotationTimes++;
        }
    }

    /**
     * Switches to review mode. The player is wired only when the result has a path and the take is
     * complete, and the camera preview is stopped before the file is loaded.
     */
    private void showCompleteView() {
        recordCancelOrUploadV.setText("上传");
        imageCenterBgV.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recordAgainV.setVisibility(View.VISIBLE);
        videoPlayV.setVisibility(View.VISIBLE);

        videoPlayIconV.setVisibility(View.VISIBLE);
        videoRecordTipV.setText("请你选确认你录制的视频，满意后再上传\n（审核期间不能重新提交认证视频）");
        if (mTXRecordResult != null && !TextUtils.isEmpty(mTXRecordResult.videoPath) && hasCompelete) {


            if (null != mTXCameraRecord) {
                mTXCameraRecord.stopCameraPreview();
            }
            videoPlayV.setVideoPath(mTXRecordResult.videoPath);
            // mMediaPlayer is set only once the file is prepared, and the click handler ignores
            // taps until then.
            videoPlayV.setOnPreparedListener(mp -> {
                mMediaPlayer = mp;
            });
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not call the completion listener.
            videoPlayV.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.d("zexu", "what = " + what + " extra = " + extra);
                    return true;
                }
            });
            // Each tap toggles play and pause; the play icon is visible whenever playback is not
            // running.
            videoPlayV.setOnClickListener(v -> {
                if (mMediaPlayer != null) {
                    if (!videoPlayV.isPlaying()) {
                        videoPlayV.start();
                        videoPlayIconV.setVisibility(View.GONE);
                    } else {
                        videoPlayV.pause();
                        videoPlayIconV.setVisibility(View.VISIBLE);
                    }
                }
            });
            videoPlayV.setOnCompletionListener(mp -> videoPlayIconV.setVisibility(View.VISIBLE));
        }
    }


    /**
     * Does nothing while mStartPreview is set, and callers clear that flag to force a restart. It
     * gets the shared recorder, registers this activity as listener, applies the current
     * orientation, and configures the front camera with min and max duration in milliseconds, no
     * edit step, and quality taken from the site config. The aspect ratio is applied after the
     * preview starts.
     */
    private void startCameraPreview() {
        if (mStartPreview) {
            return;
        }
        mStartPreview = true;
        mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        mTXCameraRecord.setVideoRecordListener(AvatarIdentifyVideoActivity.this);

        mTXCameraRecord.setHomeOrientation(mHomeOrientation);
        mTXCameraRecord.setRenderRotation(mRenderRotation);

        TXRecordCommon.TXUGCSimpleConfig simpleConfig = new TXRecordCommon.TXUGCSimpleConfig();
        simpleConfig.videoQuality = FilterUtil.getVideoQulity(siteConfig.global_video_shoot_ratio);
        simpleConfig.minDuration = mMinDuration;
        simpleConfig.maxDuration = mMaxDuration;
        simpleConfig.isFront = true;
        simpleConfig.needEdit = false;

        mTXCameraRecord.setRecordSpeed(mRecordSpeed);
        mTXCameraRecord.startCameraSimplePreview(simpleConfig, mVideoView);

        mTXCameraRecord.setAspectRatio(mCurrentAspectRatio);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // When permission is missing, hasPermission shows a dialog and onRequestPermissionsResult
        // starts the preview later.
        if (hasPermission()) {
            startCameraPreview();
            setListener();
        }
    }


    /**
     * Stops the preview and clears mStartPreview so the next onStart restarts it, pauses a running
     * take, and turns off orientation tracking.
     */
    @Override
    protected void onStop() {
        super.onStop();


        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();

            mStartPreview = false;
        }
        if (mRecording && !mPause) {
            pauseRecord();
        }

        if (mTXCameraRecord != null) {
            mTXCameraRecord.pauseBGM();
        }

        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }

    }

    /**
     * Releases the recorder, audio focus, handler and orientation listener through
     * releaseResource.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResource();


    }

    /**
     * Deletes the recorded output file if it exists; any failure is ignored.
     */
    public void deleteFile() {
        try {
            if (mTXRecordResult != null && !TextUtils.isEmpty(mTXRecordResult.videoPath)) {
                File file = new File(mTXRecordResult.videoPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Drops every pending callback, including the auto-start and the delayed upload, and then
     * discards the handler.
     */
    public void releaseHandler(){

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Rebuilds the preview after a configuration change: it stops the preview, pauses a running
     * take, clears mStartPreview and starts again so the latest orientation values are applied.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        if (null != mTXCameraRecord) {
            mTXCameraRecord.stopCameraPreview();
        }
        if (mRecording && !mPause) {
            pauseRecord();
        }
        if (null != mTXCameraRecord) {
            mTXCameraRecord.pauseBGM();
        }


        mStartPreview = false;

        startCameraPreview();


    }


    /**
     * After completion, waits 200 ms and then reuses the launch intent: the path goes in a JSON
     * array under result, and mDuration becomes a string in whole seconds (7400 ms gives "7")
     * under duration. Otherwise it stops recording and goes through back.
     */
    @OnClick(R.id.tv_record_cancel_or_upload)
    public void onClickRecordCancelOrUpload() {

        if(hasCompelete) {

            mHandler.postDelayed(() -> {
                // With no result the array holds an empty string.
                String result = mTXRecordResult==null?"":mTXRecordResult.videoPath;
                Intent intent = getIntent();
                JSONArray array = new JSONArray();
                array.add(result);
                intent.putExtra("duration",  (mDuration/1000)+"");
                intent.putExtra("result", array.toString());
                intent.putExtra("mediatype", 2);
                setResult(RESULT_OK, intent);
                finish();
            }, 200);
        }else {
            stopRecord();
            back();
        }

    }
    /**
     * Stops the current take with isClickCancel set. onRecordComplete then re-posts the auto-start
     * on success, or on failure restarts the preview and resets the UI first.
     */
    @OnClick(R.id.tv_record_again)
    public void onClickRecordAgain() {

        hasCompelete = false;
        isClickCancel = true;
        stopRecord();

    }
    /**
     * Restores the recording-mode UI: hides the review controls, labels the button Cancel, zeroes
     * the timer and progress bar, and shows the lighting tip.
     */
    private void resetView() {
        recordAgainV.setVisibility(View.GONE);
        videoPlayV.setVisibility(View.GONE);

        videoPlayIconV.setVisibility(View.GONE);
        recordCancelOrUploadV.setText("取消");

        imageCenterBgV.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        recordDurationV.setText("00:00");
        videoRecordTipV.setText("小提示：认证时请保持光线充足，且清晰的展现自己的正面");
    }



    /**
     * Returns early when the parts manager holds no recorded parts; otherwise it deletes them all.
     */
    private void deleteAllPart() {
        if (mTXCameraRecord.getPartsManager() != null) {
            if (mTXCameraRecord.getPartsManager().getPartsPathList().size() == 0) {
                return;

            }
            mTXCameraRecord.getPartsManager().deleteAllParts();

        }
    }

    /**
     * Sets mPause even when there is no recorder, then gives up audio focus.
     */
    private void pauseRecord() {
        mPause = true;
        if (null != mTXCameraRecord) {
            mTXCameraRecord.pauseRecord();
        }
        abandonAudioFocus();
    }
    /**
     * Clears the recording and preview flags so the next startCameraPreview really restarts; the
     * outcome of the stop arrives in onRecordComplete.
     */
    private void stopRecord() {

        if (null != mTXCameraRecord) {
            mTXCameraRecord.stopBGM();
            mTXCameraRecord.stopRecord();
        }
        mRecording = false;
        mPause = false;
        mStartPreview = false;

        abandonAudioFocus();
    }
    /**
     * Locks the screen to its current landscape or portrait orientation for the take. startRecord
     * returns 0 on success. Codes -1 to -4 show toasts (a task is still running, the path is
     * empty, the version is too low, the picture is not ready yet), and any other non-zero code
     * returns silently. In every failure case mRecording stays false.
     */
    private void startRecord() {

        int result;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The recorder may be null here after releaseResource, so it is fetched again.
        if (null == mTXCameraRecord) {
            mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        }
        String customVideoPath = getCustomVideoOutputPath();
        result = mTXCameraRecord.startRecord(customVideoPath, null);
        if (0 != result) {
            if (result == -1) {
                Toast.makeText(getApplicationContext(), "还有录制的任务没有结束", Toast.LENGTH_SHORT).show();
            } else if (result == -2) {
                Toast.makeText(getApplicationContext(), "传入的视频路径为空", Toast.LENGTH_SHORT).show();
            } else if (result == -3) {
                Toast.makeText(getApplicationContext(), "版本太低", Toast.LENGTH_SHORT).show();
            } else if (result == -4) {
                Toast.makeText(getApplicationContext(), "别着急，画面还没出来", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Flags are set only after a successful start, and audio focus is requested so that losing
        // focus pauses the take.
        mRecording = true;
        mPause = false;
        requestAudioFocus();

    }


    private int currentOrientation = 0;

    /**
     * Maps currentOrientation to home orientation and render rotation: 0 gives (1, 0), 90 gives
     * (2, 270), 180 gives (3, 180), and 270 gives (0, 90). The values are stored even with no
     * recorder, so the next startCameraPreview applies them.
     */
    private void activityRotate() {
        switch (currentOrientation) {
            case 0:
                mHomeOrientation = 1;
                mRenderRotation = 0;
                break;
            case 90:
                mHomeOrientation = 2;
                mRenderRotation = 270;
                break;
            case 180:
                mHomeOrientation = 3;
                mRenderRotation = 180;
                break;
            case 270:
                mHomeOrientation = 0;
                mRenderRotation = 90;
                break;
        }


        if (mTXCameraRecord != null) {
            mTXCameraRecord.setHomeOrientation(mHomeOrientation);
            mTXCameraRecord.setRenderRotation(mRenderRotation);
        }
    }

    /**
     * 录制视频的输出路径
     */
    private String getCustomVideoOutputPath() {
        return MakeFilePath.createFilePath(770);
    }

    /**
     * Event 1 is ignored, events 3 and 4 show camera and microphone failure toasts, and any other
     * event is ignored.
     */
    @Override
    public void onRecordEvent(int event, Bundle param) {
        if (event == 1) {

        } else if (event == 3) {
            Toast.makeText(this, "摄像头打开失败，请检查权限", Toast.LENGTH_SHORT).show();
        } else if (event == 4) {
            Toast.makeText(this, "麦克风打开失败，请检查权限", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onRecordProgress(long milliSecond) {
        recordDurationV.setText(TimerUtils.getTime(Math.round(milliSecond / 1000f)));
        progressBar.setProgress((int)(milliSecond * 100l / mMaxDuration));
    }
    /**
     * Stores the result and clears mRecording. A negative retCode matters only during a re-record,
     * which restarts the preview, resets the UI and auto-starts 200 ms later. On success the
     * duration is read before the parts are deleted, and then the short-take, re-record and review
     * branches are checked in that order.
     */
    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        mTXRecordResult = result;
        mRecording = false;

        if (result.retCode < 0) {
            // 录制失败
            if(isClickCancel) {
                startCameraPreview();
                resetView();
                mHandler.postDelayed(longPressRunnable, 200);
            }
        } else {// 录制成功

            mDuration = mTXCameraRecord.getPartsManager().getDuration();
            // 将所有的录制片段全部删除掉
            if (mTXCameraRecord != null) {
                mTXCameraRecord.getPartsManager().deleteAllParts();
            }

            // 录制时间太短
            if (isRecordShort) {

                return;
            }
            // A re-record starts the next take after 200 ms instead of showing the review.
            if(isClickCancel) {
                mHandler.postDelayed(longPressRunnable, 200);
                return;
            }

            hasCompelete = true;
            // 录制完成，显示视频预览
            showCompleteView();

        }
    }


    /**
     * Request code 100 matches the request made in hasPermission. If any permission is denied, a
     * dialog opens: button -1 leads to the app settings page and any other choice finishes the
     * activity. When all are granted, the preview and listener start just as onStart would start
     * them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean isAllGranted = true;
            // An empty grantResults array leaves isAllGranted true, because the loop never runs.
            for (int nGrantResult : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != nGrantResult) {
                    isAllGranted = false;
                    break;
                }
            }


            if (false == isAllGranted) {
                Ioc.get(IDialog.class).showDialog(this, "权限申请", "在设置-应用-" + Ioc.getApplicationContext().getString(com.qq.e.R.string.app_name) + "-权限中开启获取拍照、录音、存储的权限,以正常使用视频录制功能", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            finish();
                        }
                    }
                });
                return;
            }

            startCameraPreview();

            setListener();

        }
    }

    /**
     * Below Android M it always returns true. Otherwise it collects whichever of camera and audio
     * are not granted, shows an explanation dialog whose confirm button requests them with code
     * 100, and returns false so the caller skips the preview.
     */
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (permissions.size() != 0) {

                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "为了确保拍摄功能正常使用，需要申请手机拍照、录音、存储权限", "", "确定", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[0]), 100);
                    }
                });
                return false;
            }
        }
        return true;
    }


    /**
     * Creates the audio manager and the focus listener once and reuses them. Any focus change
     * other than a gain pauses the take.
     */
    private void requestAudioFocus() {
        if (null == mAudioManager) {
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (null == mOnAudioFocusListener) {
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    try {
                        switch (focusChange) {
                            case AudioManager.AUDIOFOCUS_LOSS:
                                pauseRecord();
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                pauseRecord();
                                break;
                            case AudioManager.AUDIOFOCUS_GAIN:
                                break;
                            default:
                                pauseRecord();
                                break;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
        }
        try {
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing if focus was never requested.
     */
    private void abandonAudioFocus() {

        try {
            if (null != mAudioManager && null != mOnAudioFocusListener) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private float mScaleFactor;

    /**
     * Always returns true, so the mask consumes every touch event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == mMaskLayout) {
            if (motionEvent.getPointerCount() >= 2) {
                mScaleGestureDetector.onTouchEvent(motionEvent);
            } else if (motionEvent.getPointerCount() == 1) {
                mGestureDetector.onTouchEvent(motionEvent);
            }
        }
        return true;
    }
    private float mLastScaleFactor;
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Adds the change in the detector's scale factor since the last callback to mScaleFactor,
     * clamps it to 0..1, and scales it by the maximum zoom. For example, maxZoom 8 and a factor of
     * 0.4 give 3.2, which rounds to 3. When the reported maximum is 0 nothing changes.
     * mScaleFactor carries over between pinches.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        int maxZoom = mTXCameraRecord.getMaxZoom();
        if (maxZoom == 0) {
            
            return false;
        }
        
        float f = detector.getScaleFactor() - mLastScaleFactor;
        mScaleFactor += f;
        mLastScaleFactor = detector.getScaleFactor();
        
        if (mScaleFactor < 0F) {
            mScaleFactor = 0F;
        }
        if (mScaleFactor > 1F) {
            mScaleFactor = 1F;
        }
        
        int i = Math.round(mScaleFactor * maxZoom);
        mTXCameraRecord.setZoom(i);

        // Returning false lets the detector keep measuring its factor from the start of the
        // gesture, which the delta above relies on.
        return false;
    }
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Sets the baseline that the first onScale delta of this gesture is measured from.
        mLastScaleFactor = detector.getScaleFactor();
        return true;
    }
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }



    /**
     * When not recording, it releases and finishes. When paused, it deletes the recorded parts,
     * releases and finishes. During an active take that is not paused, it does nothing.
     */
    private void back() {
        if (!mRecording) {
            releaseResource();
            finish();
        }
        if (mPause) {
            // 将所有的录制片段全部删除掉
            if (mTXCameraRecord != null) {
                mTXCameraRecord.getPartsManager().deleteAllParts();
            }

            releaseResource();
            finish();
        }
    }

    /**
     * Stops the preview, detaches the listener, deletes the parts, releases the recorder and sets
     * it to null, then gives up audio focus and the handler and disables orientation tracking. On
     * a second call the recorder steps are skipped.
     */
    public void releaseResource() {
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            mTXCameraRecord.getPartsManager().deleteAllParts();
            mTXCameraRecord.release();
            mTXCameraRecord = null;

            mStartPreview = false;

            if(mTypeMedia == TYPE_PHOTO) {
                deleteFile();
            }
        }

        abandonAudioFocus();
        releaseHandler();
        if(mOrientationListener !=null) {
            mOrientationListener.disable();
        }
    }

    /**
     * Uses the same rules as back, so pressing back during an active take that is not paused has
     * no effect.
     */
    @Override
    public void onBackPressed() {
        back();
    }
}
