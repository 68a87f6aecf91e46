/*
 * Full-screen camera screen that either records a video in several sections or captures one photo,
 * then hands the chosen file back to the caller through setResult. onCreate configures and
 * prepares the recorder, then calls startCameraPreview once camera and microphone permissions are
 * held. startCameraPreview wires the shutter: in video mode, holding it for half a second starts
 * the first section, and after that each press starts a section and its release ends it; a quick
 * first tap, or any tap in photo-only mode, grabs a frame instead. The listener methods below keep
 * two stacks of running totals, the section bar's break points and the time display in step with
 * the recorder. Concatenation starts from the confirm button or automatically at the length limit,
 * leads to a preview screen, and an OK from that screen is packed by sendOperation together with
 * the caller's position.
 */
package net.duohuo.magappx.video.videorecord;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioFormat;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.yhao.floatwindow.FloatWindow;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.GlobalToastUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.main.user.view.ShortPopWindow;
import net.duohuo.magappx.video.VideoPreviewActivity;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.util.RecordSettings;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;

/**
 * Acts as its own recorder-state, save and focus listener. onCreate registers it for state and
 * focus events, and both concatSections calls pass it as the save listener, so the callback
 * methods below drive most of the UI once recording starts.
 */
public class ShotVideoActivity extends MagBaseActivity implements PLRecordStateListener, PLVideoSaveListener, PLFocusListener {
    @BindView(R.id.video_camera_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.shot_time)
    TextView shotTimeV;
    @BindView(R.id.close)
    View closev;
    @BindView(R.id.video_camera_tip)
    TextView videoCameraTip;
    @BindView(R.id.video_shot_icon_suspend)
    View videoShotIconSuspendV;
    @BindView(R.id.video_shot_icon)
    ImageView videoShotIconV;
    @BindView(R.id.count_down_view)
    View countDownViewV;
    @BindView(R.id.bg_view_white)
    View bgViewWhite;
    @BindView(R.id.rl_button)
    View rlView;
    @BindView(R.id.top_item_right)
    View topItemRightV;
    @BindView(R.id.top_item)
    View topItemV;
    @BindView(R.id.right_item)
    View rightItemV;
    @BindView(R.id.preview)
    GLSurfaceView preview;
    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;
    @BindView(R.id.flash_lamp)
    View mSwitchFlashBtn;
    @BindView(R.id.video_camera_slider)
    View rlbuttonV;
    @BindView(R.id.count_down_img)
    ImageView countDownImgV;
    @BindView(R.id.count_down_text)
    TextView countDownTextV;
    @BindView(R.id.flash_lamp_text)
    TextView flashLampTextV;
    @BindView(R.id.rotate_text)
    TextView rotateTextV;
    @BindView(R.id.beauty_icon)
    ImageView beautyIconV;
    @BindView(R.id.beauty_text)
    TextView beautyTextV;
    @BindView(R.id.filter_icon)
    ImageView filterIconV;
    @BindView(R.id.filter_text)
    TextView filterTextV;

    @BindView(R.id.concat)
    ImageView mConcatBtn;
    @BindView(R.id.iv_photo)
    View ivPhotoV;
    @BindView(R.id.delete_video)
    View mDeleteBtn;
    @BindView(R.id.bottom_item)
    View bottomItemV;
    @BindView(R.id.ll_speed)
    View allSpeedV;
    @BindView(R.id.record_progressbar)
    SectionProgressBar mSectionProgressBar;
    /**
     * Injected from the launching intent. Video mode needs onlyPic empty and
     * FileUploaderUtil.isVideable(uploadType) true; the same test is repeated in
     * startCameraPreview, ivPhotoClick and the popup dismiss handlers.
     */
    @Extra
    String uploadType;
    @BindView(R.id.time_view)
    View timeviewV;
    @BindView(butterknife.R.id.time)
    TextView countDowntimeV;

    //录制的速率对应的TextView
    @BindView(R.id.fast_speed_text)
    TextView fastSlowSpeedV;
    @BindView(R.id.normal_speed_text)
    TextView normalSpeedV;
    @BindView(R.id.slow_speed_text)
    TextView slowSpeedV;
    @BindView(R.id.super_fast_speed_text)
    TextView superfastSlowSpeedV;
    @BindView(R.id.super_slow_speed_text)
    TextView superSlowSpeedV;

    private static final boolean USE_TUSDK = true;
    @Extra
    String onlyPic;//是否仅可以选择图片
    private GestureDetector mGestureDetector;
    private int mFocusIndicatorX;
    private int mFocusIndicatorY;
    private PLShortVideoRecorder mShortVideoRecorder;
    private PLCameraSetting mCameraSetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLRecordSetting mRecordSetting;
    private PLFaceBeautySetting mFaceBeautySetting;
    /**
     * True from a successful beginSection in beginShort until that section ends in stopShort or
     * onRecordCompleted; beginShort will not begin another while it is set.
     */
    private boolean mSectionBegan;// 一段视频是否已经开始

    long mSectionBeginTSM;//每个区段开始的时间
    /**
     * Both stacks receive the same value, the realtime total at the moment a section ends, and
     * both are popped in onDurationTooShort and onSectionDecreased, so their sizes follow the
     * number of recorded sections.
     */
    private Stack<Long> mDurationRecordStack = new Stack<>();//录制中单个区间的时长
    /**
     * closeClick shows its size as the section count in the discard prompt, and its top is read as
     * the running total in onSectionIncreased and onSectionDecreased.
     */
    private Stack<Double> mDurationVideoStack = new Stack<>();//所有区间总计时长，用于更新UI显示
    /**
     * Zero means the time text has not been refreshed yet, which lets the first update pass the
     * 100 ms throttle in updateRecordingPercentageView.
     */
    private long mLastRecordingPercentageViewUpdateTime = 0; // 最后一次更新“已录制时长”的时间
    private boolean mFlashEnabled;//是否开启闪光灯
    private double mRecordSpeed; //当前的录制速度
    /**
     * Holds the same value as realtime; stopShort compares it with 3000 ms to choose the confirm
     * icon.
     */
    long shotrVideoTime = 0;//视频录制的时间
    /**
     * How long, in milliseconds, the shutter must be held before the first section begins; a
     * release sooner than this is handled as a photo tap.
     */
    private long mMinDuration = 500;

    boolean isClickCamear = true;//是否是第一次点击相机

    int color = R.color.grey_shallow;
    /**
     * Maximum total length in milliseconds. 15000 is only the starting value; onCreate replaces it
     * from the site config before the record settings and progress bar receive it.
     */
    private long maxShootTime = 15000;

    /**
     * Set by the first startCameraPreview call so its listeners are wired once, whether the call
     * comes from onCreate or from onRequestPermissionsResult.
     */
    boolean isSetShortVideoRecorder = false;

    /**
     * Whether the current press actually started a section. In press-to-record mode the release
     * calls stopShort only when this is set, so a press ignored as a fast repeat does not end
     * anything.
     */
    boolean isStartShort = false;
    /**
     * Index supplied by the caller under "position", or -1 when absent; it is put back unchanged
     * into every OK result.
     */
    private int position = -1;

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.short_red)
    int short_red;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shot_video_activity);
        setSwipeBackEnable(false);

        // The speed row and countdown are hidden unless this is video mode, as startCameraPreview
        // tests it: onlyPic empty (the site closing video forces it below) and the upload type
        // allows video.
        if (!TextUtils.isEmpty(onlyPic) || Ioc.get(SiteConfig.class).isVideoClose() || !FileUploaderUtil.isVideable(uploadType)) {
            allSpeedV.setVisibility(View.GONE);
            findViewById(R.id.count_down).setVisibility(View.GONE);
        }

        // Stops playback in any floating-window player before the camera takes over. Exceptions
        // while walking the windows are swallowed, so a missing window or a different view layout
        // cannot stop onCreate.
        try {
            // 停止悬浮窗中正在播放的视频
            for (String key : FloatWindow.mFloatWindowMap.keySet()) {
                ViewGroup combo = (ViewGroup) FloatWindow.get(key).getView();
                if (combo != null) {
                    AliyunVodPlayerView videoPlayer = (AliyunVodPlayerView) combo.findViewById(R.id.videoView);
                    if (videoPlayer != null) {
                        videoPlayer.onStop();
                    }
                }
            }
        } catch (Exception e) {
        }
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", -1);
        }

        // From here on onlyPic is non-empty whenever the site disables video, so later checks only
        // need to test onlyPic and uploadType.
        if (Ioc.get(SiteConfig.class).isVideoClose()) {
            onlyPic = "true";
        }

        // The helper result is multiplied by 1000, so it is treated as seconds; a result of 15
        // gives a limit of 15000 ms. updateRecordingPercentageView divides by the same helper
        // result to get a percentage.
        maxShootTime = FilterUtil.getVideoMaxTime(Ioc.get(SiteConfig.class).global_shoot_video_time) * 1000;
        // Fades the hint text to transparent over 3.5 s, and onAnimationEnd then removes it from
        // the layout; the other listener methods do nothing.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(videoCameraTip, "alpha", 1f, 0f);
        animator.setDuration(3500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                videoCameraTip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animator.start();

        // Sizes the circular recording ring from the screen density before it is ever shown.
        setViewSize();
        // Views used only while recording or counting down start hidden; beginShort, stopShort and
        // the countdown handlers switch them on and off later.
        shotTimeV.setVisibility(View.GONE);
        mDeleteBtn.setVisibility(View.GONE);
        mConcatBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        videoShotIconSuspendV.setVisibility(View.GONE);
        videoShotIconV.setVisibility(View.GONE);
        timeviewV.setVisibility(View.GONE);
        countDownViewV.setVisibility(View.GONE);
        rlView.setVisibility(View.VISIBLE);

        // Transparent until the first section begins, when beginShort gives the section bar a
        // visible dark background.
        mSectionProgressBar.setBackgroundColor(Color.parseColor("#00000000"));
        countDownTextV.setShadowLayer(8, 3, 3, color);
        flashLampTextV.setShadowLayer(8, 3, 3, color);
        rotateTextV.setShadowLayer(8, 3, 3, color);
        beautyTextV.setShadowLayer(8, 3, 3, color);
        filterTextV.setShadowLayer(8, 3, 3, color);

        // prepare below runs even while permissions are still missing; only the shutter and focus
        // touch handling waits for startCameraPreview.
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);

        // Index 2 is the entry that onSpeedClicked uses for its normal speed button.
        mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];

        // mCameraSetting 可以设置摄像头参数。
        mCameraSetting = new PLCameraSetting();
        mCameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);//设置摄像头id
        mCameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);// 设置摄像头采集画面的宽高比
        mCameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1200P);//设置预览尺寸级别

        // mMicrophoneSetting 可以设置音频采集的通道数。
        mMicrophoneSetting = new PLMicrophoneSetting();
        //设置音频数据的 Channel 配置，这里设置为单声道。
        mMicrophoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        mMicrophoneSetting.setNSEnabled(true);// 噪声抑制设置
        // 自动回音消除功能
        mMicrophoneSetting.setAECEnabled(true);// 设置是否使用硬件 AECEnabled 设置
        mVideoEncodeSetting = new PLVideoEncodeSetting(this);
        // 可以设置视频编码的码率,帧率,视频编码方式(H264)等。
        mVideoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        // The bitrate comes from the site's shooting-quality setting through FilterUtil.
        mVideoEncodeSetting.setEncodingBitrate(FilterUtil.getEnCodingBitrate(Ioc.get(SiteConfig.class).global_video_shoot_ratio));
        mVideoEncodeSetting.setHWCodecEnabled(true);// 设置是否使用硬件编码
        // onSpeedClicked tests this flag together with speed-variable recording. Together they
        // decide whether the speed may change after recording has begun and whether the length
        // limit is scaled.
        mVideoEncodeSetting.setConstFrameRateEnabled(true);// 设置恒定帧率
        mAudioEncodeSetting = new PLAudioEncodeSetting();
        mAudioEncodeSetting.setHWCodecEnabled(true);// 设置是否使用硬件编码
        //视频录制相关的参数
        mRecordSetting = new PLRecordSetting();
        // Starts as the site limit. onSpeedClicked replaces it with a value scaled by speed when
        // speed-variable, constant-frame-rate mode is off.
        mRecordSetting.setMaxRecordDuration(maxShootTime);// 设置录制的总时长
        mRecordSetting.setRecordSpeedVariable(true);
        mRecordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);//设置录制的视频缓存的位置缓存文件夹路径
        mRecordSetting.setVideoFilepath(Config.RECORD_FILE_PATH);//设置录制合并后的最终文件路径
        mRecordSetting.setDisplayMode(PLDisplayMode.FULL);
        // Initial beauty values; onClickBeauty later changes only the beauty level and pushes the
        // whole setting object back to the recorder.
        mFaceBeautySetting = new PLFaceBeautySetting(0.1f, 0.5f, 0.5f);
        // Binds the preview surface and all settings in one call; later changes to speed, flash,
        // filter and beauty go through the recorder's own setters.
        mShortVideoRecorder.prepare(preview,
                mCameraSetting,
                mMicrophoneSetting,
                mVideoEncodeSetting,
                mAudioEncodeSetting,
                mFaceBeautySetting,
                mRecordSetting);

        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        // Reports zero sections so the delete button starts disabled.
        onSectionCountChanged(0, 0);
        // Marks 3000 ms on the section bar. This is the same minimum that concatClick and the
        // confirm-icon logic require before a video can be finished.
        mSectionProgressBar.setFirstPointTime(3000);//设置第一个断点的位置
        mSectionProgressBar.setProceedingSpeed(mRecordSpeed);
        mSectionProgressBar.setTotalTime(this, maxShootTime);
        // Without both permissions, hasPermission shows an explanation dialog and returns false.
        // The preview is then started from onRequestPermissionsResult once the request is granted.
        if (hasPermission()) {
            startCameraPreview();
        }

    }

    public void startCameraPreview() {
        // Guard so the touch, click and gesture listeners are installed only once.
        if (isSetShortVideoRecorder) {
            return;
        }
        isSetShortVideoRecorder = true;
        // Video mode: the shutter reads raw touches so it can tell holds from taps. Photo mode
        // uses the plain click listener in the else branch.
        if (TextUtils.isEmpty(onlyPic) && FileUploaderUtil.isVideable(uploadType)) {
            videoCameraTip.setText(R.string.post_shoot_press_tip);
            rlbuttonV.setOnTouchListener(new View.OnTouchListener() {
                long preDownTime = 0;
                boolean isfirst = true;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    // What a press does depends on isShort. Before any section exists, recording
                    // starts only if the finger stays down for mMinDuration, through the delayed
                    // longPressRunnable; once a section exists, a press starts the next section at
                    // once.
                    if (action == MotionEvent.ACTION_DOWN) {
                        downTime = System.currentTimeMillis();
                        // A fast repeated press is ignored and marked with isStartShort false, so
                        // its release does not end a section.
                        if (isShort) {
                            if (!OnClickUtil.isFastDoubleClick()) {
                                isStartShort = true;
                                beginShort();
                            } else {
                                isStartShort = false;
                            }
                        } else {
                            mHandler.postDelayed(longPressRunnable, mMinDuration);
                        }

                    } else if (action == MotionEvent.ACTION_UP) {
                        // On release in press-to-record mode, only a press that began a section
                        // ends it.
                        upTime = System.currentTimeMillis();
                        if (isShort) {
                            if (isStartShort) {
                                isShort = true;
                                stopShort();
                            }
                        } else {
                            // Release while the shutter is still in hold mode: the pending
                            // runnable is dropped and both flags are cleared. Unless the tap is a
                            // fast repeat, a frame is then captured, so a hold shorter than 500 ms
                            // ends as a photo.
                            mHandler.removeCallbacks(longPressRunnable);
                            isShort = false;
                            isStartShort = false;
                            if (!OnClickUtil.isFastDoubleClick()) {
                                cameraSliderClick();
                            }
                        }
                    }
                    // Every event is consumed, which keeps the view receiving the ACTION_UP that
                    // matches each press.
                    return true;
                }
            });
        } else {
            // Photo-only mode: each tap that is not a fast repeat captures a frame.
            videoCameraTip.setText(R.string.post_photo_press_tip);
            rlbuttonV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!OnClickUtil.isFastDoubleClick()) {
                        cameraSliderClick();
                    }
                }
            });

        }


        // Single taps on the preview drive manual focus. The indicator is moved later, in
        // onManualFocusStart, and only when focusing starts successfully.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Top-left margins that centre the indicator on the tap; for example, a tap at
                // (300, 500) with a 120 × 120 indicator gives margins (240, 440).
                mFocusIndicatorX = (int) event.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) event.getY() - mFocusIndicator.getHeight() / 2;

                // The indicator's own width and height are passed to manualFocus as the area size,
                // along with the raw tap point.
                int mPreviewWidth = mFocusIndicator.getWidth();
                int mPreviewHeight = mFocusIndicator.getHeight();

                mShortVideoRecorder.manualFocus(mPreviewWidth, mPreviewHeight, (int) event.getX(), (int) event.getY());
                return false;
            }
        });

        // Every preview touch is consumed and fed only to the gesture detector.
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

        LogUtil.i("xsx", "缩放值： " + mShortVideoRecorder.getZooms());

        // Colours the leading square glyph red and leaves the rest in the view's colour;
        // updateRecordingPercentageView rebuilds the same format while recording.
        SpannableString spannableString = new SpannableString("▪" + "00:00");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gife_red)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        shotTimeV.setText(spannableString);

    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    /**
     * Moves the indicator to the margins stored by the last single tap, then starts its focus
     * animation; if the start failed, the indicator is just cleared.
     */
    @Override
    public void onManualFocusStart(boolean success) {
        if (success) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            layoutParams.leftMargin = mFocusIndicatorX;
            layoutParams.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(layoutParams);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
        }
    }

    /**
     * Ends the indicator animation with the success or the failure look.
     */
    @Override
    public void onManualFocusStop(boolean success) {
        if (success) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        mFocusIndicator.focusCancel();
    }


    /**
     * Created on the activity's thread, so the long-press runnable posted through it runs on the
     * main thread; no messages are handled beyond the default.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private long downTime;
    private long upTime;
    /**
     * Posted on press with a delay of mMinDuration and removed on release, so it runs only when
     * the hold outlasts that delay.
     */
    private Runnable longPressRunnable = new Runnable() {

        @Override
        public void run() {
            beginShort();
        }
    };

    /**
     * Switches the shutter from hold-to-record to press-to-record. beginShort sets it once a
     * section begins; the hold-mode release and onSectionDecreased clear it, the latter when the
     * last section is deleted.
     */
    boolean isShort = false;

    /**
     * Starts a section from a long press, a press in press-to-record mode, or the end of the
     * countdown.
     */
    public void beginShort() {

        isClickCamear = false;
        isStartShort = true;
        // begin a new section
        if (!mSectionBegan && mShortVideoRecorder.beginSection()) { // 视频段录制开始
            // While recording, every control is hidden except the time text and the progress ring.
            mSectionProgressBar.setBackgroundColor(Color.parseColor("#524F4C"));
            isShort = true;
            mSectionBegan = true;
            mSectionBeginTSM = System.currentTimeMillis();
            mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
            updateRecordingBtns(true);
            closev.setVisibility(View.GONE);
            allSpeedV.setVisibility(View.GONE);
            bgViewWhite.setVisibility(View.GONE);
            mDeleteBtn.setVisibility(View.GONE);
            mConcatBtn.setVisibility(View.GONE);
            topItemV.setVisibility(View.GONE);
            rightItemV.setVisibility(View.GONE);
            shotTimeV.setVisibility(View.VISIBLE);
            ivPhotoV.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

        } else {
            showToast("无法开始视频段录制，请退出重新开始");
        }

    }

    private void stopShort() {

        mShortVideoRecorder.endSection();//结束区段
        // The value pushed is realtime, the total video length last reported by
        // onSectionRecording, not this section alone. For example, sections of 2000 and 3000 ms
        // leave 2000 and 5000 on the stacks.
        mDurationVideoStack.push(new Double(realtime));
        mDurationRecordStack.push(new Long(realtime));
        mSectionProgressBar.addBreakPointTime(realtime);
        LogUtil.i("xsx", "变速：" + mRecordSetting.IsRecordSpeedVariable());
        mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
        // Clearing this lets the next beginShort start a new section.
        mSectionBegan = false;

        closev.setVisibility(View.VISIBLE);
        topItemRightV.setVisibility(View.VISIBLE);
        mDeleteBtn.setVisibility(View.VISIBLE);
        mConcatBtn.setVisibility(View.VISIBLE);
        topItemV.setVisibility(View.VISIBLE);
        rightItemV.setVisibility(View.VISIBLE);
        allSpeedV.setVisibility(View.VISIBLE);

        // The confirm icon switches to its enabled look only once 3000 ms have been recorded, the
        // same limit concatClick enforces.
        if (shotrVideoTime >= 3000) {
            mConcatBtn.setImageResource(R.drawable.video_icon_sure_c);
        } else {
            mConcatBtn.setImageResource(R.drawable.video_icon_sure_n);
        }

        // In countdown mode the shutter row is swapped back for the countdown trigger, so the next
        // section also starts after a countdown.
        if (isCountDown) {
            rlView.setVisibility(View.GONE);
            countDownViewV.setVisibility(View.VISIBLE);
        }

    }

    private void setViewSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        // Ring size in dp taken from the screen density: for densityDpi 480 the view is 160 dp
        // square and the bar size is 140.
        progressBar.setBarSize((densityDpi / 3) - 20);
        setLayoutParams(progressBar, (densityDpi / 3));


    }

    /**
     * Sets width and height to the same dp value, converted to pixels with DimenUtils.
     */
    private void setLayoutParams(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = DimenUtils.dip2px(this, size);
        layoutParams.width = DimenUtils.dip2px(this, size);
        view.setLayoutParams(layoutParams);
    }

    private void updateRecordingBtns(boolean isRecording) {
        rlbuttonV.setActivated(isRecording);

    }

    @OnClick(R.id.close)
    public void closeClick() {

        // With nothing recorded the screen closes at once. Otherwise the user must confirm, and
        // only the positive button deletes all sections and closes.
        if (mDurationVideoStack.size() <= 0) {
            finish();
            return;
        }
        Ioc.get(IDialog.class).showDialog(getActivity(), "", "确定放弃这个视频(共" + mDurationVideoStack.size() + "个视频段）？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mShortVideoRecorder.deleteAllSections();
                    finish();
                }
            }
        }).show();
    }

    @OnClick(R.id.iv_photo)
    public void ivPhotoClick() {
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        // In video mode the album is asked to offer videos too. The pick comes back under request
        // code 4098 and onActivityResult passes it on.
        if (TextUtils.isEmpty(onlyPic) && FileUploaderUtil.isVideable(uploadType)) {
            intent.putExtra("loaderVideo", "1");
        }
        startActivityForResult(intent, 4098);
    }

    /**
     * isCountDown says whether the countdown option is on, and countDownNum is the number shown,
     * lowered on each animation repeat. isCancleAnimator is set when the countdown animation is
     * cancelled, so its end handler restores the idle screen instead of recording.
     */
    boolean isCountDown = false;
    int countDownNum = 3;
    boolean isCancleAnimator = false;

    @OnClick(R.id.count_down)
    public void countDownClick() {
        // Each toggle resets the count to 3 and clears the cancel flag before the countdown
        // trigger is shown or hidden.
        countDownNum = 3;
        isCancleAnimator = false;

        isCountDown = !isCountDown;
        countDownImgV.setImageResource(isCountDown ? R.drawable.video_icon_countdown_three : R
                .drawable.video_icon_countdown_off);
        countDownViewV.setVisibility(isCountDown ? View.VISIBLE : View.GONE);
        rlView.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
    }


    /**
     * Tapping the countdown trigger with the option on hides the controls and shows the pause
     * icons and the large number. It then starts the countdown animation, and beginShort runs when
     * that animation ends.
     */
    @OnClick(R.id.count_down_view)
    public void countDownViewClick() {
        progressBar.setVisibility(isCountDown ? View.VISIBLE : View.GONE);
        closev.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        topItemRightV.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        rightItemV.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        allSpeedV.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        shotTimeV.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        mDeleteBtn.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        mConcatBtn.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        videoShotIconSuspendV.setVisibility(isCountDown ? View.VISIBLE : View.GONE);
        videoShotIconV.setVisibility(isCountDown ? View.VISIBLE : View.GONE);
        bgViewWhite.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        rlbuttonV.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
        timeviewV.setVisibility(isCountDown ? View.VISIBLE : View.GONE);
        bottomItemV.setVisibility(isCountDown ? View.GONE : View.VISIBLE);


        // The shutter row comes back and the trigger view is hidden while the count runs.
        if (isCountDown) {
            rlView.setVisibility(View.VISIBLE);
            countDownViewV.setVisibility(View.GONE);
            setAnimator();
        }
    }

    ObjectAnimator animatorY;

    /**
     * Both scale animations play three times (repeat count 2) at one second each, so the count
     * lasts 3 s. Only the Y animator carries the listener; the X animator just scales the number
     * evenly alongside it.
     */
    private void setAnimator() {
        countDowntimeV.setText(countDownNum + "");
        animatorY = ObjectAnimator.ofFloat(countDowntimeV, "scaleY", 0f, 1f);
        animatorY.setRepeatCount(2);
        animatorY.setRepeatMode(ValueAnimator.RESTART);
        animatorY.setDuration(1000);
        animatorY.start();
        final ObjectAnimator animatorX = ObjectAnimator.ofFloat(countDowntimeV, "scaleX", 0f, 1f);
        animatorX.setRepeatCount(2);
        animatorX.setRepeatMode(ValueAnimator.RESTART);
        animatorX.setDuration(1000);
        animatorX.start();
        animatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                timeviewV.setVisibility(View.GONE);
                if (isCancleAnimator) {
                    shotTimeV.setVisibility(View.GONE);
                    mDeleteBtn.setVisibility(View.GONE);
                    mConcatBtn.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    videoShotIconSuspendV.setVisibility(View.GONE);
                    videoShotIconV.setVisibility(View.GONE);
                    timeviewV.setVisibility(View.GONE);
                    rlbuttonV.setVisibility(View.VISIBLE);

                } else {
                    bottomItemV.setVisibility(View.VISIBLE);
                    countDownshort();
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                LogUtil.i("xsx", "取消");
                isCancleAnimator = true;

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Fires twice per run, turning 3 into 2 and then into 1.
                countDownNum--;
                countDowntimeV.setText(countDownNum + "");
            }

        });

    }

    /**
     * Starts recording once the countdown finishes; that section ends from the pause icon or at
     * the length limit.
     */
    private void countDownshort() {
        beginShort();

    }

    /**
     * Pause icon during a countdown recording: switches the countdown option off, brings the
     * shutter back and ends the running section if there is one.
     */
    @OnClick(R.id.video_shot_icon_suspend)
    public void videoShotIconSuspendClick() {
        videoShotIconSuspendV.setVisibility(View.GONE);
        videoShotIconV.setVisibility(View.GONE);
        bgViewWhite.setVisibility(View.VISIBLE);
        rlbuttonV.setVisibility(View.VISIBLE);
        topItemRightV.setVisibility(View.VISIBLE);
        countDownImgV.setImageResource(R.drawable.video_icon_countdown_off);
        isCountDown = false;

        if (mSectionBegan) {
            stopShort();
        }
    }


    /**
     * Grabs the current preview frame and saves it as a JPEG at the fixed capture path, then opens
     * the preview screen with request code 10087 and an empty filter name.
     */
    public void cameraSliderClick() {
        mShortVideoRecorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame capturedFrame) {
                // When the capture callback delivers no frame, nothing happens.
                if (capturedFrame == null) {
                    return;
                }

                try {
                    // If writing the file fails, the exception is only printed and the preview
                    // screen is not opened.
                    FileOutputStream outputStream = new FileOutputStream(Config.CAPTURED_FRAME_FILE_PATH);
                    capturedFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent it = new Intent();
                            it.setClass(getActivity(), VideoPreviewActivity.class);
                            it.putExtra("path", Config.CAPTURED_FRAME_FILE_PATH);
                            it.putExtra("name", "");
                            startActivityForResult(it, 10087);
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 前后摄像头切换
    boolean isCameraFront = false;

    @OnClick(R.id.rotate)
    public void onClickSwitchCamera(View v) {
        if (mShortVideoRecorder == null) {
            return;
        }
        // The flag is flipped before switching, so the first tap passes FRONT while the camera
        // starts on the back.
        isCameraFront = !isCameraFront;
        if (isCameraFront) {
            mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);

        } else {
            mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        }
        // Clears any focus indicator left over from the previous camera.
        mFocusIndicator.focusCancel();
    }

    // 闪光灯开关
    @OnClick(R.id.flash_lamp)
    public void onClickSwitchFlash(View v) {
        if (mShortVideoRecorder == null) {
            return;
        }
        // Flips the requested flash state; onReady resets it to off and hides the button when the
        // camera has no flash.
        mFlashEnabled = !mFlashEnabled;
        mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
        mSwitchFlashBtn.setActivated(mFlashEnabled);
    }

    /**
     * Returns the front camera when the device has one, otherwise the back camera.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    @OnClick({R.id.beauty, R.id.beauty_icon})
    public void onClickBeauty(View v) {
        if (mShortVideoRecorder == null) {
            return;
        }
        // Highlights the beauty control while the slider popup is open; the dismiss listener
        // restores it.
        beautyIconV.setImageResource(R.drawable.video_icon_beauty_f);
        beautyTextV.setTextColor(short_red);
        final ShortPopWindow popWindow = new ShortPopWindow(getActivity(), 1, 0);
        popWindow.show(getActivity());
        allSpeedV.setVisibility(View.GONE);
        bottomItemV.setVisibility(View.GONE);
        popWindow.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String n) {
                // The popup reports a whole-number string, which is divided by 10, so "5" becomes
                // a beauty level of 0.5. A non-numeric string makes the Integer constructor throw
                // NumberFormatException.
                Float num = new Integer(n) / 10f;
                mFaceBeautySetting.setBeautyLevel(num);
                mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautySetting);
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                beautyIconV.setImageResource(R.drawable.video_icon_beauty_n);
                beautyTextV.setTextColor(white);
                // The speed row comes back only in video mode, matching the check in onCreate.
                allSpeedV.setVisibility(TextUtils.isEmpty(onlyPic) && FileUploaderUtil.isVideable(uploadType) ?
                        View.VISIBLE : View.GONE);
                bottomItemV.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * The current filter name, where "normal" means no filter; onSaveVideoSuccess passes it to the
     * preview screen along with the saved video.
     */
    String name = "normal";
    boolean isAddFilter = false;

    @OnClick({R.id.filter, R.id.filter_icon})
    public void onClickFilter(View v) {
        if (mShortVideoRecorder == null) {
            return;
        }
        filterIconV.setImageResource(R.drawable.video_icon_filter_f);
        filterTextV.setTextColor(short_red);
        // When a filter is applied, the popup opens at the row whose first column equals the
        // current name. If several rows match, the last one wins; with no filter or no match, it
        // opens at row 0.
        int index = 0;
        if (isAddFilter) {
            for (int i = 0; i < ShortPopWindow.filter.length; i++) {
                if (name.equals(ShortPopWindow.filter[i][0])) {
                    index = i;
                }
            }

        }

        final ShortPopWindow popWindow = new ShortPopWindow(getActivity(), 2, index);
        popWindow.show(getActivity());
        allSpeedV.setVisibility(View.GONE);
        bottomItemV.setVisibility(View.GONE);
        popWindow.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String n) {
                name = n;
                // Both "normal" and "无" mean no filter. "无" is turned into "normal" before it
                // reaches the recorder, while name keeps the raw choice.
                if ("normal".equals(n) || "无".equals(n)) {
                    isAddFilter = false;
                } else {
                    isAddFilter = true;
                }
                mShortVideoRecorder.setBuiltinFilter("无".equals(n) ? "normal" : n);

            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterIconV.setImageResource(R.drawable.video_icon_filter_n);
                filterTextV.setTextColor(white);
                allSpeedV.setVisibility(TextUtils.isEmpty(onlyPic) && FileUploaderUtil.isVideable(uploadType) ?
                        View.VISIBLE : View.GONE);
                bottomItemV.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.slow_speed, R.id.super_fast_speed, R.id.super_slow_speed, R.id.fast_speed, R.id.normal_speed})
    public void onSpeedClicked(View v) {
        if (mVideoEncodeSetting == null) {
            return;
        }
        // A speed change is allowed in speed-variable, constant-frame-rate mode, which onCreate
        // switches on, or before anything is recorded; otherwise the toast explains it cannot
        // change mid-shoot.
        if (mVideoEncodeSetting.IsConstFrameRateEnabled() && mRecordSetting.IsRecordSpeedVariable()
                || !mSectionProgressBar.isRecorded()) {
            // Array indices run 0 super slow, 1 slow, 2 normal, 3 fast and 4 super fast, and
            // setSpeedTextView highlights the matching label.
            switch (v.getId()) {
                case R.id.slow_speed://慢
                    mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[1];
                    setSpeedTextView(false, true, false, false, false);
                    break;
                case R.id.super_fast_speed://超快
                    mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[4];
                    setSpeedTextView(false, false, false, false, true);
                    break;
                case R.id.super_slow_speed://极慢
                    mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[0];
                    setSpeedTextView(true, false, false, false, false);
                    break;
                case R.id.fast_speed://快
                    mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[3];
                    setSpeedTextView(false, false, false, true, false);
                    break;
                case R.id.normal_speed://正常
                    mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];
                    setSpeedTextView(false, false, true, false, false);
                    break;
                default:
                    break;
            }

            mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
            // In speed-variable mode the limit stays maxShootTime and only the bar's rate of
            // advance changes. Otherwise the limit and the 3000 ms mark are scaled by the speed:
            // speed 2.0 with a 15000 ms limit gives 30000 ms and a mark at 6000 ms.
            if (mRecordSetting.IsRecordSpeedVariable() && mVideoEncodeSetting.IsConstFrameRateEnabled()) {
                mSectionProgressBar.setProceedingSpeed(mRecordSpeed);
                mRecordSetting.setMaxRecordDuration(maxShootTime);
                mSectionProgressBar.setFirstPointTime(3000);
            } else {
                mRecordSetting.setMaxRecordDuration((long) (maxShootTime * mRecordSpeed));
                mSectionProgressBar.setFirstPointTime((long) (3000 * mRecordSpeed));
            }
            // The bar's total is reset from the record setting, so it matches whichever limit was
            // just chosen.
            mSectionProgressBar.setTotalTime(this, mRecordSetting.getMaxRecordDuration());
        } else {
            showToast("变帧率模式下，无法在拍摄中途修改拍摄倍数！");
        }
    }

    /**
     * Every caller passes exactly one true argument. That label gets the white rounded background
     * and dark text; the others get a transparent background and white text.
     */
    public void setSpeedTextView(boolean superSlow, boolean slow, boolean normal, boolean fast, boolean superfast) {
        superSlowSpeedV.setBackgroundResource(superSlow ? R.drawable.bg_shot_round_white : R.color.transparent);
        superSlowSpeedV.setTextColor(superSlow ? ContextCompat.getColor(getActivity(), R.color.shenghei) : ContextCompat.getColor(getActivity(), R.color.white));

        slowSpeedV.setBackgroundResource(slow ? R.drawable.bg_shot_round_white : R.color.transparent);
        slowSpeedV.setTextColor(slow ? ContextCompat.getColor(getActivity(), R.color.shenghei) : ContextCompat.getColor(getActivity(), R.color.white));

        normalSpeedV.setBackgroundResource(normal ? R.drawable.bg_shot_round_white : R.color.transparent);
        normalSpeedV.setTextColor(normal ? ContextCompat.getColor(getActivity(), R.color.shenghei) : ContextCompat.getColor(getActivity(), R.color.white));

        fastSlowSpeedV.setBackgroundResource(fast ? R.drawable.bg_shot_round_white : R.color.transparent);
        fastSlowSpeedV.setTextColor(fast ? ContextCompat.getColor(getActivity(), R.color.shenghei) : ContextCompat.getColor(getActivity(), R.color.white));

        superfastSlowSpeedV.setBackgroundResource(superfast ? R.drawable.bg_shot_round_white : R.color.transparent);
        superfastSlowSpeedV.setTextColor(superfast ? ContextCompat.getColor(getActivity(), R.color.shenghei) : ContextCompat.getColor(getActivity(), R.color.white));
    }

    boolean isConcatClick = false;

    @OnClick(R.id.concat)
    public void concatClick() {
        // Below 3000 ms of total video a custom toast is shown. Otherwise the recorder joins the
        // sections and reports back through the save listener methods below.
        if (realtime < 3000) {
            View toastRoot = LayoutInflater.from(
                    Ioc.getApplicationContext()).inflate(
                    R.layout.short_video_toast, null);
            // Rounds the toast text's background with a 10 dp radius and a translucent black fill.
            ShapeUtil.shapeRect(toastRoot.findViewById(R.id.toast_text),
                    IUtil.dip2px(getActivity(), 10f), "#cc000000");
            GlobalToastUtil.showToast(getActivity(), toastRoot);
        } else {
            mShortVideoRecorder.concatSections(this);
            isConcatClick = true;
        }
    }

    /**
     * Enables the delete button only while at least one section exists; the change is posted to
     * the UI thread because recorder callbacks call this method.
     */
    private void onSectionCountChanged(final int sectionCount, final long totalTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDeleteBtn.setEnabled(sectionCount > 0);
            }
        });
    }


    // 删除上一段录制的按钮
    @OnClick(R.id.delete_video)
    public void deleteVideoClick() {
        if (mShortVideoRecorder == null) {
            return;
        }
        // Asks before deleting. On confirmation the recorder removes the last section, and
        // onSectionDecreased trims the stacks and the section bar; a failed delete only shows a
        // toast.
        Ioc.get(IDialog.class).showDialog(getActivity(), "", "确定删除上一段视频？",
                new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (!mShortVideoRecorder.deleteLastSection()) {
                                showToast("删除失败");
                            }
                        }
                    }
                }).show();

    }


    // 录制中的进度百分比 和 时间显示
    private void updateRecordingPercentageView(final long recordingDurationMs) {
        // Limits refreshes to one per 100 ms. The timestamp is stored when the posted runnable
        // runs, not when it is queued.
        final long curTime = System.currentTimeMillis();
        if (mLastRecordingPercentageViewUpdateTime != 0 && curTime - mLastRecordingPercentageViewUpdateTime < 100L) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLastRecordingPercentageViewUpdateTime = curTime;
                String recDuration = getTime(recordingDurationMs);
                SpannableString spannableString = new SpannableString("▪" + recDuration);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gife_red)), 0, 1, Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
                shotTimeV.setText(spannableString);
                // Hundredths of the millisecond count, divided by the limit in seconds, give a
                // percentage: 7500 ms with a 15 s limit gives 750 / 15 = 50.
                float rate = ((float) recordingDurationMs / 10);
                progressBar.setProgress(rate / FilterUtil.getVideoMaxTime(Ioc.get(SiteConfig.class).global_shoot_video_time));
            }
        });
    }

    /**
     * Formats a millisecond count as minutes and seconds, building a new SimpleDateFormat on each
     * call.
     */
    public String getTime(long timeMs) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        Date d1 = new Date(timeMs);
        String time = format.format(d1);
        return time;
    }


    // 根据 mediaType 和 result 返回拍摄结果
    private void sendOperation(int mediaType, String result, long recordingDurationMs) {
        // The result is written into the intent that started this activity, which is then returned
        // with RESULT_OK.
        Intent intent = getIntent();
        // The path is sent as the only element of a JSON array string under "result".
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(result);
        // Only videos carry a duration, sent as whole seconds in a string: 14500 ms becomes "14".
        if (mediaType == 2) {
            intent.putExtra("duration", recordingDurationMs / 1000 + "");
        }
        intent.putExtra("result", jsonArray.toString());
        intent.putExtra("mediatype", mediaType);
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // 实现 PLRecordStateListener 的回调函数，有多个回调可选
    @Override
    public void onReady() {
        // Each time the recorder is ready, the flash button is shown only if the camera supports
        // flash, and the flash state starts off.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwitchFlashBtn.setVisibility(mShortVideoRecorder.isFlashSupport() ? View.VISIBLE : View.GONE);
                mFlashEnabled = false;
                mSwitchFlashBtn.setActivated(mFlashEnabled);
            }
        });
    }

    @Override
    public void onError(final int errorCode) {
        // Recorder errors are only logged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("xsx", "拍摄异常: " + errorCode);

            }
        });
    }

    @Override// 回调函数会在这个视频段时长过短时回调。
    public void onDurationTooShort() {
        // A section rejected as too short loses the top entry of each stack, where there is one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mDurationVideoStack.isEmpty()) {
                    mDurationVideoStack.pop();
                }
                if (!mDurationRecordStack.isEmpty()) {
                    mDurationRecordStack.pop();
                }
            }
        });
    }

    @Override// 回调函数会在录制刚开始时回调。
    public void onRecordStarted() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("xsx", "开始拍摄111");
            }
        });
    }

    /**
     * Total video length in ms from the latest onSectionRecording. stopShort and onRecordCompleted
     * push this value, and concatClick compares it with 3000.
     */
    long realtime = 0;

    @Override
    // 回调函数会在视频段录制过程中回调
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {
        // videoDurationMs is the total across all sections, so the time text and ring show the
        // whole video rather than the current section.
        updateRecordingPercentageView(videoDurationMs);
        shotrVideoTime = videoDurationMs;
        realtime = videoDurationMs;
        if (shotrVideoTime < 3000) {
            mConcatBtn.setImageResource(R.drawable.video_icon_sure_n);
        }
    }

    @Override
    // 回调函数会在视频段录制结束后回调。
    public void onSectionIncreased(long totalDuration, long sectionDurationMs, int sectionCount) {
        // Estimates the total after this section: the last pushed total plus this report divided
        // by the speed, capped at the limit. For example, 6000 / 1.0 + 10000 = 16000 reaches a
        // 15000 ms limit, so 15000 is used; below the limit the last pushed total is kept.
        double msd = mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek();
        double totalDurationMs = msd;
        if ((double) totalDuration / mRecordSpeed + msd >= mRecordSetting.getMaxRecordDuration()) {
            totalDurationMs = (double) mRecordSetting.getMaxRecordDuration();
        }
        onSectionCountChanged(sectionCount, (long) totalDurationMs);
    }

    @Override//回调函数会在视频段撤销操作后回调
    public void onSectionDecreased(long totalTime, long sectionDuration, int sectionCount) {
        // Undoes the last section: its break point is removed and both stacks drop their top. When
        // no sections remain, realtime and isShort are reset, so the next press goes back to
        // hold-to-record.
        mSectionProgressBar.removeLastBreakPoint();
        if (!mDurationVideoStack.isEmpty()) {
            mDurationVideoStack.pop();

            if (mDurationVideoStack.size() <= 0) {
                realtime = 0;
                isShort = false;
            }
        }
        if (!mDurationRecordStack.isEmpty()) {
            mDurationRecordStack.pop();
            if (mDurationVideoStack.size() <= 0) {
                realtime = 0;
                isShort = false;
            }
        }
        // Because the stacks hold running totals, the new top is the length of the remaining
        // sections, and the display is redrawn from it; removing the last of totals 2000 and 5000
        // shows 2000.
        long sectionDurationMs = (long) (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek());
        onSectionCountChanged(sectionCount, sectionDurationMs);
        updateRecordingPercentageView(sectionDurationMs);

    }

    @Override
    // 回调函数会在录制视频达到前面设置总时长时回调。
    public void onRecordCompleted() {
        // The length limit was reached while a section was running. The handler brings back the
        // controls and switches the countdown off, records the final total as stopShort does, and
        // starts joining the sections at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("xsx", "已达到拍摄总时长");
                topItemRightV.setVisibility(View.VISIBLE);
                mDeleteBtn.setVisibility(View.VISIBLE);
                mConcatBtn.setVisibility(View.VISIBLE);
                topItemV.setVisibility(View.VISIBLE);
                rightItemV.setVisibility(View.VISIBLE);
                allSpeedV.setVisibility(View.VISIBLE);
                isCountDown = false;
                countDownImgV.setImageResource(R.drawable.video_icon_countdown_off);
                countDownViewV.setVisibility(View.GONE);
                rlView.setVisibility(View.VISIBLE);
                closev.setVisibility(View.VISIBLE);

                mDurationVideoStack.push(new Double(realtime));
                mDurationRecordStack.push(new Long(realtime));
                mSectionProgressBar.addBreakPointTime(realtime);
                mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
                // The section is over: the release that follows must not end it again.
                mSectionBegan = false;
                isStartShort = false;

                mConcatBtn.setImageResource(R.drawable.video_icon_sure_c);
                // No confirm tap is needed here; the same save callbacks as for concatClick then
                // open the preview screen.
                mShortVideoRecorder.concatSections(ShotVideoActivity.this);

            }
        });
    }


    @Override
    // 回调函数会在视频保存为本地文件的进度返回时回调。
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("xsx", "cd: " + percentage);
            }
        });
    }

    @Override//回调函数会在视频保存为本地文件失败后回调
    public void onSaveVideoFailed(final int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("xsx", "errorCode: " + errorCode);

            }
        });
    }

    @Override
    // 回调函数会在视频保存操作被取消的时候回调。
    public void onSaveVideoCanceled() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    // 合拼后的视频文件保存成功
    public void onSaveVideoSuccess(final String filePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("xsx", "路径： " + filePath);
                // Opens the preview for the joined file, passing the chosen filter name. An OK
                // result comes back under 10086 and is returned as a video.
                Intent it = new Intent();
                it.setClass(getActivity(), VideoPreviewActivity.class);
                it.putExtra("path", filePath);
                it.putExtra("name", name);
                startActivityForResult(it, 10086);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * The recorder follows the activity lifecycle: it is resumed here, paused in onPause and
     * released in onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mShortVideoRecorder != null) {
            mShortVideoRecorder.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mShortVideoRecorder != null) {
            mShortVideoRecorder.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShortVideoRecorder != null) {
            mShortVideoRecorder.destroy();
        }
    }

    /**
     * Media types that sendOperation puts under "mediatype"; only TYPE_RECORD adds a duration.
     */
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_RECORD = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 is the request code hasPermission uses. One denied permission is enough to show
        // the settings dialog and return. The preview starts only when no result is denied, which
        // also covers an empty result array.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    Ioc.get(IDialog.class).showDialog(this, "权限申请", "在设置-应用-" + Ioc.getApplicationContext()
                                    .getString(R.string.app_name)
                                    + "-权限中开启获取拍照和录音的权限," +
                                    "以正常使用短视频功能",
                            new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // The positive button opens this app's system settings
                                        // page; any other choice closes the screen.
                                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                        try {
                                            startActivity(localIntent);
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
            }
            startCameraPreview();
        }
    }

    private boolean hasPermission() {
        // Before Android 6.0 permissions are granted at install, so true is returned straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsArray = new ArrayList<String>();
            int hasCameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsArray.add(Manifest.permission.CAMERA);
            }
            int hasCameraPermission2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            if (hasCameraPermission2 != PackageManager.PERMISSION_GRANTED) {
                permissionsArray.add(Manifest.permission.RECORD_AUDIO);
            }
            // If the camera or microphone permission is missing, an explanation dialog is shown,
            // and its callback makes the system request whichever button is pressed. Returning
            // false tells onCreate not to start the preview yet.
            if (permissionsArray.size() != 0) {
                final String[] permissions = permissionsArray.toArray(new String[0]);
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示",
                        "为了确保拍摄功能正常使用，需要申请手机拍照、录音权限"
                        , "", "确定", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                ActivityCompat.requestPermissions(getActivity(), permissions, 100);
                            }
                        });
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
        // Results other than OK are ignored and the camera stays open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 10086 is the video preview, whose result supplies the final path under "video" and a
        // duration in ms. 10087 is the photo preview, answered with the captured frame path. 4098
        // is the album, whose whole result intent is passed on with position added.
        if (requestCode == 10086) {
            sendOperation(TYPE_RECORD, intent.getStringExtra("video"), intent.getLongExtra("duration", 0));
        }
        if (requestCode == 10087) {
            sendOperation(TYPE_PHOTO, Config.CAPTURED_FRAME_FILE_PATH, 0);
        }
        if (requestCode == 4098) {
            intent.putExtra("position", position);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes through the same discard check as the close button.
        closeClick();
    }

}
