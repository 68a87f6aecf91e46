/*
 * Runs a camera screen on the TXUGCRecord SDK where a short press on the shutter takes a photo and
 * a hold records a video, then returns the chosen file path to the caller. onStart checks
 * permissions, starts the preview and wires the shutter and orientation listeners. The shutter
 * handler either snapshots at once or posts longPressRunnable, which starts recording after
 * mMinDuration. A snapshot or onRecordComplete swaps to the confirm view, and confirm later calls
 * sendOperation through mHandler. The flags mRecording, mPause, mStartPreview and hasCompelete
 * gate which steps may run, and the orientation saved in shared preferences drives both the
 * recorder rotation and the photo rotation.
 */
package net.duohuo.magappx.video.videorecord;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.yhao.floatwindow.FloatWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.MakeFilePath;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SavePhotoLocal;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

/**
 * Acts as its own click handler, SDK record listener and mask touch handler; the gesture callbacks
 * feed pinch-to-zoom only, and the fling, scroll and tap callbacks below do nothing.
 */
public class VideoRecordActivity extends MagBaseActivity implements View.OnClickListener, TXRecordCommon.ITXVideoRecordListener, View.OnTouchListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Touches on this layer are routed by onTouch to the gesture detectors, so pinching anywhere
     * over the preview changes the camera zoom.
     */
    @BindView(R.id.mask) //背景蒙层
    FrameLayout mMaskLayout;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.video_camera_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.video_camera_slider)
    ImageView videoCameraSlider;
    @BindView(R.id.btn_switch_camera)
    ImageView btnSwitchCameraV;
    /**
     * Derived in onCreate from siteConfig.videoWatermark: "1" sets the picture flag and "2" sets
     * the text flag, so at most one is true.
     */
    private boolean openPicWaterMark, openCharacterWaterMark;

    @BindView(R.id.video_camera_tip)
    TextView videoCameraTip;
    @BindView(R.id.video_camera_view)
    RelativeLayout videoCameraView;
    @BindView(R.id.video_show_view)
    RelativeLayout videoShowView;
    /**
     * Bounds of one press on the shutter; a gap under mMinDuration counts as a tap (photo), a
     * longer one as a recording.
     */
    private long downTime, upTime;
    /**
     * Set when longPressRunnable starts recording, not at touch down, so the release check
     * measures only the time actually recorded.
     */
    private long touchRecordDownTime;
    private TXUGCRecord mTXCameraRecord;
    private static final long SHOW_TIME = 300;

    /**
     * True only after startRecord got result 0; cleared by stopRecord and onRecordComplete, and it
     * blocks orientation updates and the back button.
     */
    private boolean mRecording = false;
    /**
     * Guard that makes startCameraPreview run once; every caller that needs a fresh preview clears
     * it first.
     */
    private boolean mStartPreview = false;
    private boolean mFront = false;
    /**
     * Paired with mRenderRotation by activityRotate, which maps the saved angle to values 0 to 3.
     */
    private int mHomeOrientation = 1;//旋转角度，home 键在下方
    private int mRenderRotation = 0;
    private boolean mAspectSelectShow = false;
    private boolean mPause = false;
    private int mCurrentAspectRatio = 0;

    private int mRecommendQuality = 1;

    private long mLastClickTime;
    /**
     * One 500 ms value used three ways: long-press delay before recording starts, SDK minimum
     * duration, and the threshold for rejecting a clip as too short.
     */
    private int mMinDuration = 500;
    private int mRecordSpeed = 2;
    /**
     * Last result from onRecordComplete; its videoPath is returned on confirm and deleted on
     * release in photo mode.
     */
    private TXRecordCommon.TXRecordResult mTXRecordResult;
    /**
     * Milliseconds read from the parts manager; sendOperation reports it as whole seconds.
     */
    private long mDuration;

    /**
     * mScaleFactor is the zoom as a fraction from 0 to 1 of the camera's maximum; mLastScaleFactor
     * is the detector value at the previous scale callback.
     */
    private float mLastScaleFactor, mScaleFactor;
    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;

    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_RECORD = 2;

    /**
     * flag holds the latest angle bucket seen by the orientation listener, currentFlag the one
     * last pushed to the recorder, and rotationTimes counts switch-icon animations so the first
     * one always runs.
     */
    private int currentFlag = 0;
    private int flag = 0;
    private int rotationTimes = 0;

    /**
     * Any non-empty value puts the shutter in photo-only mode; onCreate also sets it when the site
     * closes video.
     */
    @Extra
    String onlyPic;

    /**
     * Static, so the photo or record choice stays in place for later instances of this activity
     * until it is set again.
     */
    private static int mTypeMedia = TYPE_RECORD;
    private static final int CLICK_CONFIRM = 2;// 点击确定
    private String photoPath;
    /**
     * Marks a clip rejected as too short so onRecordComplete does not open the confirm view for
     * it.
     */
    private boolean isRecordShort = false;

    /**
     * Set while the finger is up on a finished capture; it stops orientation changes from rotating
     * the recorder after the shot.
     */
    private boolean hasCompelete = false;

    @Extra
    String uploadType;


    /**
     * Received in the launching intent and echoed back in every result, so the caller can tell
     * which slot the media is for.
     */
    private int position = -1;

    /**
     * Besides CLICK_CONFIRM, this handler also runs the tip timeout and the delayed
     * longPressRunnable, so clearing it cancels all three.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CLICK_CONFIRM) {
                // A missing result gives an empty path; only the photo branch of sendOperation
                // rejects an empty path.
                String videoPath = (mTXRecordResult == null ? "" : mTXRecordResult.videoPath);
                sendOperation(mTypeMedia, (mTypeMedia == TYPE_PHOTO) ? photoPath : videoPath);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Runs only if the finger stays down for mMinDuration; ACTION_UP removes it when released
     * earlier.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            isRecordShort = false;
            startRecord();
            touchAnimator();
            touchRecordDownTime = System.currentTimeMillis();

        }
    };
    SiteConfig siteConfig;
    UserPreference userPreference;


    private SharedPreferencesUtil sp = new SharedPreferencesUtil();
    OrientationEventListener mOrientationListener;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setSwipeBackEnable(false);
        // Pauses any video playing in a floating window so it does not compete with the camera;
        // any failure here is ignored so the screen still opens.
        try {
            // 停止悬浮窗中正在播放的视频
            for (String key : FloatWindow.mFloatWindowMap.keySet()) {
                ViewGroup viewGroup = (ViewGroup) FloatWindow.get(key).getView();
                if (viewGroup != null) {
                    AliyunVodPlayerView mAliyunVodPlayerView = viewGroup.findViewById(R.id.videoView);
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.onStop();
                    }
                }
            }
        } catch (Exception e) {

        }
        if (getIntent() != null) {//使用Intent获取开启此Activity的外部Intent
            position = getIntent().getIntExtra("position", -1);
        }
        openPicWaterMark = "1".equals(siteConfig.videoWatermark);//开启图片水印
        openCharacterWaterMark = "2".equals(siteConfig.videoWatermark);//开启文字水印
        // When the site disables video, forcing onlyPic non-empty makes setListener install the
        // tap-only photo shutter.
        if (Ioc.get(SiteConfig.class).isVideoClose()) {
            onlyPic = "true";
        }
        // Only view setup happens here; the preview and shutter listeners wait for onStart,
        // because they need camera and audio permission first.
        initViews();
        showTipView();
        defaultAnimator();
        setViewSize();
    }

    /**
     * Shows the usage hint and hides it after 3000 ms through mHandler.
     */
    private void showTipView() {
        videoCameraTip.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoCameraTip.setVisibility(View.INVISIBLE);
            }
        }, 3000);
    }

    /**
     * Installs the shutter behaviour for the current mode, then replaces the orientation listener;
     * it runs on each onStart or permission grant, hence the disable of the previous one below.
     */
    private void setListener() {
        // Photo-only applies when onlyPic is set or uploadType does not allow video; either case
        // uses a plain click that snapshots at once.
        if (!TextUtils.isEmpty(onlyPic) || !FileUploaderUtil.isVideable(uploadType)) {
            videoCameraTip.setText(R.string.post_photo_press_tip);
            videoCameraSlider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTypeMedia = TYPE_PHOTO;
                    saveBitmapPhoto();
                }
            });
        } else {
            videoCameraTip.setText(R.string.post_shoot_press_tip);
            videoCameraSlider.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Example: a 300 ms press never triggers the runnable and takes a photo; a
                    // 2000 ms press starts recording at 500 ms and stops it on release after about
                    // 1500 ms, which is kept.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            hasCompelete = false;
                            downTime = System.currentTimeMillis();
                            mHandler.postDelayed(longPressRunnable, mMinDuration);
                            break;
                        case MotionEvent.ACTION_UP:
                            hasCompelete = true;
                            upTime = System.currentTimeMillis();
                            mHandler.removeCallbacks(longPressRunnable);
                            if ((upTime - downTime) < mMinDuration) { // 点击拍照
                                mTypeMedia = TYPE_PHOTO;
                                saveBitmapPhoto();

                            } else {//长按录制
                                mTypeMedia = TYPE_RECORD;
                                // Stops only if recording really began; a start that returned an
                                // error leaves mRecording false.
                                if (mRecording) {
                                    stopRecord();
                                }
                                // Example: held 800 ms, so recording ran about 300 ms, under 500;
                                // the view resets, a toast shows and isRecordShort stops
                                // onRecordComplete from showing the confirm view.
                                if ((upTime - touchRecordDownTime) < mMinDuration) {
                                    resetView();
                                    isRecordShort = true;
                                    hasCompelete = false;
                                    Toast.makeText(VideoRecordActivity.this, "视频时间过短", Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                    }

                    // Consuming every event keeps the whole gesture stream, including ACTION_UP,
                    // coming to this listener.
                    return true;
                }
            });

        }

        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int rotation) {
                // Sorts the sensor angle into four sectors; exact boundaries such as 45, 135, 225,
                // 315 or 0 match no branch and leave state unchanged. Example: 100 degrees saves
                // 90, turns the icon to -90 and sets flag to -90.
                if (rotation > 45 && rotation < 135) {
                    sp.saveOrientation(90);
                    // Runs before flag is updated, so changeIconOrientation compares the new angle
                    // with the previous bucket.
                    changeIconOrientation(-90);
                    flag = -90;
                    resetCameraView();
                } else if (rotation > 135 && rotation < 225) {
                    sp.saveOrientation(180);
                    changeIconOrientation(180);
                    flag = 180;
                    resetCameraView();
                } else if (rotation > 225 && rotation < 315) {
                    sp.saveOrientation(270);
                    changeIconOrientation(90);
                    flag = 90;
                    resetCameraView();
                } else if ((rotation > 315 && rotation < 360) || (rotation > 0 && rotation < 45)) {
                    sp.saveOrientation(0);
                    changeIconOrientation(0);
                    flag = 0;
                    resetCameraView();
                }
            }
        };

        if (mOrientationListener.canDetectOrientation()) {

            mOrientationListener.enable();
        } else {

            mOrientationListener.disable();
        }

    }


    /**
     * Stretches to exactly newWidth by newHeight without keeping the aspect ratio; for example
     * 200x100 to 100x100 uses scales 0.5 and 1.0.
     */
    public Bitmap setImgSize(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高.
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        // 缩放图片动作.
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);

        return bitmap;
    }

    /**
     * Pushes a new orientation to the recorder only while idle with no capture shown, and only
     * when the bucket changed since the last push.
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
     * Animates when the angle differs from the previous bucket, or if no animation has run yet;
     * each run starts from 0 degrees, not from the current icon angle.
     */
    private void changeIconOrientation(float angle) {
        if (flag != angle || rotationTimes < 1) {
            ObjectAnimator.ofFloat(btnSwitchCameraV, "rotation", 0, angle).setDuration(100).start();
            rotationTimes++;
        }
    }

    @SuppressWarnings("deprecation")
    public void saveBitmapPhoto() {
        if (mTXCameraRecord !=null){
            if (OnClickUtil.isFastDoubleClick(500)) {
                return;
            }
            mTXCameraRecord.snapshot(new TXRecordCommon.ITXSnapshotListener() {
                @Override
                public void onSnapshot(final Bitmap bitmap) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != bitmap && !bitmap.isRecycled()) {
                                // Rotates by the saved sensor angle so the stored photo matches
                                // how the phone was held; a null or recycled bitmap leaves
                                // photoPath unchanged, and an empty path is rejected in
                                // sendOperation.
                                photoPath = SavePhotoLocal.savePicture(ImageUtil.rotateBitmap(sp.getOrientation(), bitmap));
                            }
                            // Stops the preview to freeze the confirm frame; the back button
                            // clears mStartPreview before starting it again in photo mode.
                            mTXCameraRecord.stopCameraPreview();
                            showConfirmAndCancleView();
                        }
                    });
                }
            });
        }
    }


    private void showConfirmAndCancleView() {
        videoCameraView.setVisibility(View.GONE);
        videoShowView.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the progress ring from screen density, treating densityDpi/3 as dp. Example: 480 dpi
     * gives a 160 dp square view with bar size 140.
     */
    private void setViewSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dp = dm.densityDpi;
        int width = dp / 3;

        progressBar.setBarSize(width - 20);
        setLayoutParams(progressBar, width);
    }

    /**
     * Converts the same dp value for both sides, so the view is always square.
     */
    private void setLayoutParams(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = DimenUtils.dip2px(this, width);
        layoutParams.width = DimenUtils.dip2px(this, width);
        view.setLayoutParams(layoutParams);
    }


    /**
     * Starts the preview once per mStartPreview cycle, configured from the current rotation fields
     * and site settings, and draws it into mVideoView.
     */
    private void startCameraPreview() {
        if (mStartPreview) {
            return;
        }
        mStartPreview = true;


        mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        mTXCameraRecord.setVideoRecordListener(this);
        mTXCameraRecord.setHomeOrientation(mHomeOrientation);//重力系统
        mTXCameraRecord.setRenderRotation(mRenderRotation);

        TXRecordCommon.TXUGCSimpleConfig simpleConfig = new TXRecordCommon.TXUGCSimpleConfig();
        simpleConfig.videoQuality = FilterUtil.getVideoQulity(siteConfig.global_video_shoot_ratio);//视频质量，720P 高清 480P 标清 360P 流畅
        simpleConfig.minDuration = mMinDuration;
        // The site value is in seconds, so for example 15 becomes 15000 ms.
        simpleConfig.maxDuration = FilterUtil.getVideoMaxTime(siteConfig.global_shoot_video_time) * 1000;//最大录制间隔
        simpleConfig.isFront = false;
        simpleConfig.needEdit = false;

        mTXCameraRecord.setRecordSpeed(mRecordSpeed);//设置录制速度 // 0 很慢、1  慢、2  正常、3  快、4 很快

        mTXCameraRecord.startCameraSimplePreview(simpleConfig, mVideoView);
        mTXCameraRecord.setAspectRatio(mCurrentAspectRatio);//0:9:16比例、1:3:4比例、2:1:1比例、3:全屏比例

    }


    //蒙层的手势监听，用于缩放
    private void initViews() {

        mMaskLayout.setOnTouchListener(this);

        // Both detectors are fed by onTouch on the mask: the scale detector for two or more
        // fingers, the gesture detector for one.
        mGestureDetector = new GestureDetector(this, this);
        mScaleGestureDetector = new ScaleGestureDetector(this, this);
    }

    /**
     * Without permission, hasPermission shows a dialog and returns false;
     * onRequestPermissionsResult then performs the same two steps once all requests are granted.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (hasPermission()) {
            startCameraPreview();
            setListener();
        }
    }

    /**
     * Clearing mStartPreview lets the next onStart start a new preview; an active recording is
     * paused rather than stopped.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResource();
    }

    /**
     * 删除录制的视频文件
     */
    public void deleteFile() {
        if (mTXRecordResult != null && !TextUtils.isEmpty(mTXRecordResult.videoPath)) {
            try {
                File file = new File(mTXRecordResult.videoPath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * 释放消息
     */
    public void releaseHandler() {
        // Drops the pending tip timeout, long press and confirm messages, then nulls the field.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Rebuilds the preview after a configuration change, pausing any active recording first, so
     * the new rotation fields take effect.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();
        }
        if (mRecording && !mPause) {
            pauseRecord();
        }
        if (mTXCameraRecord != null) {
            mTXCameraRecord.pauseBGM();
        }
        mStartPreview = false;
        startCameraPreview();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch_camera:
                mFront = !mFront;
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.switchCamera(mFront);
                }
                break;
            case R.id.video_camera_back:
                // While actively recording the back control is ignored; a paused or finished
                // session is discarded and the capture view restored.
                if (mRecording && !mPause) {
                    return;
                }
                hasCompelete = false;
                deleteAllPart();
                resetView();
                // A photo stopped the preview on snapshot, so the preview is restarted and the
                // mode returns to recording.
                if (mTypeMedia == TYPE_PHOTO) {
                    mStartPreview = false;
                    startCameraPreview();
                    mTypeMedia = TYPE_RECORD;
                }
                break;
            case R.id.video_camera_confirm:// 点击确定
                // Sends the result through mHandler after 500 ms instead of at once.
                mHandler.sendEmptyMessageDelayed(CLICK_CONFIRM, 500);
                break;
            case R.id.video_camera_collapse://点击关闭
                back();
                break;
            case R.id.iv_photo:
                // 使用应用内相册，不使用手机自带的
                Intent intent = new Intent(this, PicPickAlbumActivity.class);
                if (TextUtils.isEmpty(onlyPic) && FileUploaderUtil.isVideable(uploadType)) {
                    intent.putExtra("loaderVideo", "1");
                }
                // Request code 4098, matched in onActivityResult; the album also offers video only
                // when this screen allows video.
                startActivityForResult(intent, 4097 + 1);
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }


        if (requestCode == 4097 + 1) {
            data.putExtra("position", position);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Returns to the capture layout with the idle shutter scale and an empty progress ring.
     */
    private void resetView() {
        btnSwitchCameraV.setVisibility(View.VISIBLE);
        videoCameraView.setVisibility(View.VISIBLE);
        videoShowView.setVisibility(View.GONE);
        defaultAnimator();
        progressBar.setProgress(0);
    }

    /**
     * Idle sizes: ring at 0.7 instantly and shutter at 0.9 over 100 ms; touchAnimator reverses
     * this while recording (ring at 1, shutter at 0.7).
     */
    private void defaultAnimator() {
        android.animation.ObjectAnimator.ofFloat(progressBar, "scaleX", 0.7f).setDuration(0).start();
        android.animation.ObjectAnimator.ofFloat(progressBar, "scaleY", 0.7f).setDuration(0).start();
        android.animation.ObjectAnimator.ofFloat(videoCameraSlider, "scaleX", 0.9f).setDuration(100).start();
        android.animation.ObjectAnimator.ofFloat(videoCameraSlider, "scaleY", 0.9f).setDuration(100).start();

    }

    private void touchAnimator() {
        android.animation.ObjectAnimator.ofFloat(progressBar, "scaleX", 1f).setDuration(100).start();
        android.animation.ObjectAnimator.ofFloat(progressBar, "scaleY", 1f).setDuration(100).start();
        android.animation.ObjectAnimator.ofFloat(videoCameraSlider, "scaleX", 0.7f).setDuration(100).start();
        android.animation.ObjectAnimator.ofFloat(videoCameraSlider, "scaleY", 0.7f).setDuration(100).start();
    }

    /**
     * Reuses the launching intent as the result: "result" is a JSON array string with one path,
     * plus "mediatype" and "position"; videos add "duration".
     */
    private void sendOperation(int type, String path) {
        Intent it = getIntent();
        JSONArray mImgs = new JSONArray();
        mImgs.add(path);
        if (type == TYPE_RECORD) {
            // Whole seconds by integer division, for example 12800 ms gives "12".
            it.putExtra("duration", "" + (mDuration / 1000));
        } else if (type == TYPE_PHOTO) {
            // An empty photo path shows a toast and returns without finishing, so the user stays
            // on the confirm view.
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(VideoRecordActivity.this, "出了点差错，请重新拍照哦！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        it.putExtra("result", mImgs.toString());
        it.putExtra("mediatype", type);
        it.putExtra("position", position);
        setResult(RESULT_OK, it);
        finish();
    }

    private void deleteAllPart() {
        // Returns early when there are no parts.
        if (mTXCameraRecord.getPartsManager() == null || mTXCameraRecord.getPartsManager().getPartsPathList().size() == 0) {
            return;
        }
        mTXCameraRecord.getPartsManager().deleteAllParts();
    }

    /**
     * Marks the session paused and gives up audio focus; mRecording stays true.
     */
    private void pauseRecord() {
        mPause = true;
        if (mTXCameraRecord != null) {
            mTXCameraRecord.pauseRecord();
        }
        abandonAudioFocus();
    }

    /**
     * Resets all three flags, so the next preview request starts again.
     */
    private void stopRecord() {
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopRecord();
        }
        mRecording = false;
        mPause = false;
        mStartPreview = false;
        abandonAudioFocus();

    }

    /**
     * Locks the screen to its current orientation before recording, so a rotation cannot restart
     * the activity mid-clip.
     */
    private void startRecord() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  //横屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
        }
        if (mTXCameraRecord == null) {
            mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        }

        String customOutputPath = getCustomVideoOutputPath();
        int result = mTXCameraRecord.startRecord(customOutputPath, null);
        // Only a result of 0 starts the session; the listed error codes get a toast and everything
        // else fails silently.
        if (result != 0) {

            if (result == -4) {//打印是哪个原因导致
                Toast.makeText(this.getApplicationContext(), "别着急，画面还没出来", Toast.LENGTH_SHORT).show();
            } else if (result == -1) {
                Toast.makeText(this.getApplicationContext(), "还有录制的任务没有结束", Toast.LENGTH_SHORT).show();
            } else if (result == -2) {
                Toast.makeText(this.getApplicationContext(), "传入的视频路径为空", Toast.LENGTH_SHORT).show();
            } else if (result == -3) {
                Toast.makeText(this.getApplicationContext(), "版本太低", Toast.LENGTH_SHORT).show();
            }


        } else {
            mRecording = true;
            mPause = false;
            requestAudioFocus();
        }
    }


    /**
     * Maps the saved sensor angle to the recorder's home orientation and render rotation, for
     * example 90 gives home 2 and render 270; an unknown angle keeps the previous values.
     */
    private void activityRotate() {

        switch (sp.getOrientation()) {
            case 0:
                mHomeOrientation = 1;//home 键在下方
                mRenderRotation = 0;
                break;//Portrait
            case 90:
                mHomeOrientation = 2;//home 键在左边
                mRenderRotation = 270;
                break;
            case 180:
                mHomeOrientation = 3;//home 键在上方
                mRenderRotation = 180;
                break;
            case 270:
                mHomeOrientation = 0;//home 键在右边
                mRenderRotation = 90;
                break;
            default:
                break;
        }

        if (mTXCameraRecord != null) {
            mTXCameraRecord.setHomeOrientation(mHomeOrientation);
            mTXCameraRecord.setRenderRotation(mRenderRotation);
        }
    }


    private String getCustomVideoOutputPath() {
        return MakeFilePath.createFilePath(770);
    }

    @Override
    public void onRecordEvent(int i, Bundle bundle) {
        switch (i) {
            case 3:
                Toast.makeText(this, "摄像头打开失败，请检查权限", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(this, "麦克风打开失败，请检查权限", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        // Progress is a percentage of the site's maximum length. Example: 7500 ms with a 15 second
        // limit gives 7.5 * 100 / 15 = 50.
        float second = milliSecond / 1000f;
        int round = Math.round(second);
        progressBar.setProgress((second * 100) / FilterUtil.getVideoMaxTime(Ioc.get(SiteConfig.class).global_shoot_video_time));
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        // A negative retCode stores the result but leaves the capture view as it is.
        mTXRecordResult = result;
        mRecording = false;
        if (result.retCode >= 0) {
            // Duration must be read before deleteAllParts clears the parts list.
            mDuration = mTXCameraRecord.getPartsManager().getDuration();
            if (mTXCameraRecord != null) {
                mTXCameraRecord.getPartsManager().deleteAllParts();
            }
            // A rejected short clip stops here, after its parts are cleared, so the capture view
            // set by resetView remains.
            if (isRecordShort) {
                return;
            }
            hasCompelete = true;
            defaultAnimator();
            showConfirmAndCancleView();

        }
    }


    /**
     * Creates the manager and listener once, then asks for lasting focus; any loss of focus pauses
     * recording, and regaining it does not resume.
     */
    private void requestAudioFocus() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (mOnAudioFocusListener == null) {
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    try {

                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            pauseRecord();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            pauseRecord();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        } else {
                            pauseRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        try {
            //申请长时间占用AudioFocus
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases focus only if it was requested before; errors are printed and ignored.
     */
    private void abandonAudioFocus() {
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                //没有权限 显示弹窗
                Ioc.get(IDialog.class).showDialog(this, "权限申请", "在设置-应用-" + Ioc.getApplicationContext().getString(com.qq.e.R.string.app_name) + "-权限中开启获取拍照、录音、存储的权限,以正常使用视频录制功能", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", VideoRecordActivity.this.getPackageName(), null);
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
     * Always true below Android 6. Otherwise missing camera or audio permission triggers an
     * explanation dialog whose button requests them with code 100, and the method returns false at
     * once.
     */
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);//权限
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "为了确保拍摄功能正常使用，需要申请手机拍照、录音权限", "", "确定", new DialogCallBack() {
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


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mMaskLayout) {
            if (event.getPointerCount() >= 2) {
                mScaleGestureDetector.onTouchEvent(event);
            } else if (event.getPointerCount() == 1) {
                mGestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        int maxZoom = mTXCameraRecord.getMaxZoom();
        if (maxZoom == 0) {
            return false;
        }
        float factor = detector.getScaleFactor() - mLastScaleFactor;
        mScaleFactor += factor;
        mLastScaleFactor = detector.getScaleFactor();
        // Clamped to 0 through 1 so the zoom stays between 0 and maxZoom.
        if (mScaleFactor < 0) {
            mScaleFactor = 0;
        }
        if (mScaleFactor > 1) {
            mScaleFactor = 1;
        }
        int zoom = Math.round(mScaleFactor * maxZoom);
        mTXCameraRecord.setZoom(zoom);
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Takes the starting factor so the first delta in onScale is zero.
        mLastScaleFactor = detector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * 点击返回键或者左上角关闭的结果
     */
    private void back() {
        if (!mRecording) {
            releaseResource();
            finish();
        }
        if (mPause) {
            if (mTXCameraRecord != null) {
                mTXCameraRecord.getPartsManager().deleteAllParts();
            }
            releaseResource();
            finish();
        }
    }


    /**
     * Stops the preview and detaches this listener before releasing the recorder, so no callbacks
     * arrive after release; photo mode also deletes the recorded video file.
     */
    public void releaseResource() {
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            mTXCameraRecord.getPartsManager().deleteAllParts();
            mTXCameraRecord.release();
            mTXCameraRecord = null;
            mStartPreview = false;

            //拍照模式下，释放资源，并删除录制的视频文件
            if (mTypeMedia == TYPE_PHOTO) {
                deleteFile();
            }
        }
        abandonAudioFocus();
        releaseHandler();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
