/*
 * Runs a tap-to-record audio widget as a state machine held in mCurrentState. Through
 * AudioManager, a tap on the record button starts recording and a second tap stops it once the
 * minimum length is reached; later taps play or pause the file through MediaPlayerManager. A
 * main-thread handler ticks every 100 ms: while recording it advances mTime and the circular
 * progress, and while playing it counts down the seconds left. Cancel discards the take, and
 * submit passes its length and file path to the callback. release must be called when the view
 * goes away.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.util.audio.AudioManager;
import net.duohuo.magappx.chat.util.audio.MediaPlayerManager;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

public class AudioRecordDataView extends DataView<JSONObject>{

    @BindView(R.id.progress)
    CircleProgressBar progressBar;

    @BindView(R.id.iv_record_state)
    ImageView ivRecordStateV;

    @BindView(R.id.playing_status)
    ImageView playingStatusV;

    @BindView(R.id.tv_cancel)
    ImageView tvCancelV;
    
    @BindView(R.id.tv_submit)
    ImageView tvSubmitV;
    
    @BindView(R.id.tv_time)
    TextView tvTimeV;
    
    @BindView(R.id.tv_tip)
    TextView tvTipV;
    
    @BindView(R.id.rl_record_btn_box)
    View rl_record_btn_boxV;

    // 是否正在录制
    private boolean isRecording = false;

    // 最长、最短录制时间（秒）
    private float MAX_TIME_SECOND = 60;
    /**
     * These defaults of 60 and 1 seconds stay in force until bindView or setData supplies other
     * values.
     */
    private float MIN_TIME_SECOND = 1;

    // 进度条最大进度
    private float MAX_PROGRESS = 100;

    // 录制音频，已使用时间
    private float mTime;
    
    // 已经开始录音
    public static final int STATE_RECORDING = 2;

    // 开始录音
    private static final int STATE_PREPARE = 1;

    // 取消
    public static final int STATE_CANCEL = -1;

    // 录音完成
    public static final int STATE_RECORDED = 3;
    
    // 正在播放
    private static final int STATE_AUDIO_PLAYING = 4;
    
    // 正在暂停
    private static final int STATE_AUDIO_PAUSE = 5;
    
    // 准备完毕
    private static final int MSG_AUDIO_PREPARED = 0x110;
    
    // 录制中计时刷新
    private static final int MSG_VOICE_CHANGED = 0x111;
    
    private static final int MSG_DIALOG_DIMISS = 0X112;
    
    /**
     * Drives the countdown that is refreshed every 100 ms while the recording plays back.
     */
    private static final int MSG_AUDIO_PLAYING = 0X113;
    
    /**
     * Null until setOnAudioRecorderCallBack is called, and every call site checks for null, so the
     * view also works without a listener.
     */
    private OnAudioRecorderCallBack onAudioRecorderCallBack;
    
    @BindColor(R.color.link)
    int link;

    // 当前状态
    private int mCurrentState = STATE_PREPARE;

    /**
     * Created with a fixed voice folder under the external files directory; its getCurrentFilePath
     * gives the file that is played back and submitted.
     */
    private final AudioManager mAudioManager;
    
    StringBuilder stringBuilder = new StringBuilder();

    public AudioRecordDataView(Context context, View view) {
        super(context, view);
        // The view starts hidden, so whatever uses it must make it visible.
        view.setVisibility(View.GONE);
        
        mAudioManager = AudioManager.getInstance(FileUtil.getExternalFilesDir() + "/duohuo/magapp/chat/.MagVoice/");
        
        // Recording only counts as started when the manager reports wellPrepared, not when the
        // record button is tapped.
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                if (onAudioRecorderCallBack != null) {
                    onAudioRecorderCallBack.onChange(STATE_RECORDING);
                }
                setViewState(STATE_RECORDING);
                // The handler ignores this first tick unless mCurrentState is already
                // STATE_RECORDING, which setViewState has just set; each tick then schedules the
                // next one.
                mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
            }
        });
        progressBar.setBarSize(IUtil.dip2px(context, 33));
        ShapeUtil.shapeRect(tvSubmitV, IUtil.dip2px(context, 18), link);
        ShapeUtil.shapeOval(playingStatusV, 0, link);
        ShapeUtil.shapeOval(ivRecordStateV, 0, link);
        ShapeUtil.shapeOval(rl_record_btn_boxV, 0, SafeJsonUtil.parseColor(link, "1a"));
    }
    /**
     * A missing max_time keeps the current maximum, and min_time is read only when
     * is_limit_min_time is the string "1". For example,
     * {"max_time":30,"is_limit_min_time":"0","min_time":5} gives a 30 s maximum and keeps the 1 s
     * minimum.
     */
    @Override
    public void bindView(JSONObject item) {
        if(item == null) {
            return;
        }

        if(item.containsKey("max_time")) {
            MAX_TIME_SECOND = item.getFloatValue("max_time");
        }

        if("1".equals(item.getString("is_limit_min_time"))) {
            MIN_TIME_SECOND = item.getFloatValue("min_time");
        }
    }
    /**
     * @param jObject
     * max_time 最大时间
     * is_limit_min_time  0不限制，1限制
     * min_time  最小时间
     */
    @Override
    public void setData(JSONObject jObject) {
        if(jObject == null) {
            return;
        }

        if(jObject.containsKey("max_time")) {
            MAX_TIME_SECOND = jObject.getFloatValue("max_time");
        }

        if("1".equals(jObject.getString("is_limit_min_time"))) {
            MIN_TIME_SECOND = jObject.getFloatValue("min_time");
        }
    }

    /**
     * One button moves the state machine forward: prepare starts recording, recording stops it,
     * recorded or paused plays the file, playing pauses it, and cancelled starts a new recording.
     */
    @OnClick({R.id.iv_record_state})
    public void ivRecordStateClick(){
        // Without audio permission the tap is dropped; the cast requires context to be an
        // Activity.
        if(!new PermissionChecker((Activity) context).hasAudioPermission((Activity) context)){
            return;
        }

        if(OnClickUtil.isFastDoubleClick(200)){
            return;
        }
        switch (mCurrentState) {
            case STATE_PREPARE:
                // This only asks the manager to prepare; the state changes later, when
                // wellPrepared fires.
                mAudioManager.prepareAudio(STATE_PREPARE);
                break;
            case STATE_RECORDING:
                // 录制时间小于最低时长时不结束录制
                if (mTime < MIN_TIME_SECOND) {
                    // For example, with min_time 3 and mTime 1.5, the toast names 3 seconds and
                    // recording goes on.
                    showToast("最低需要录制" + Float.valueOf(MIN_TIME_SECOND).intValue() + "s");
                    return;
                }
                
                // After release, playback still reads the file from getCurrentFilePath; cancel is
                // the path used when the take is discarded.
                mAudioManager.release();
                setViewState(STATE_RECORDED);
                
                if (onAudioRecorderCallBack != null) {
                    onAudioRecorderCallBack.onChange(STATE_RECORDED);
                }
                break;
                
            case STATE_RECORDED:
            case STATE_AUDIO_PAUSE:
                // If the file does not exist, nothing happens and the state stays as it was.
                File file = new File(mAudioManager.getCurrentFilePath());
                if (file.exists()) {
                    MediaPlayerManager.playSound(file.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // A cancel during playback has already reset the view, so a late
                            // completion must not switch it back to paused.
                            if (mCurrentState == STATE_CANCEL) {
                                return;
                            }
                            mHandler.removeMessages(MSG_AUDIO_PLAYING);
                            setViewState(STATE_AUDIO_PAUSE);
                        }
                    });
                    
                    // Starts the countdown ticks; the handler stops them by itself once the state
                    // leaves STATE_AUDIO_PLAYING.
                    mHandler.sendEmptyMessage(MSG_AUDIO_PLAYING);
                    setViewState(STATE_AUDIO_PLAYING);
                }
                break;
            case STATE_AUDIO_PLAYING:
                MediaPlayerManager.pause();
                setViewState(STATE_AUDIO_PAUSE);
                break;
            // Pending ticks are cleared before recording starts again, so an old countdown cannot
            // write over the new take's display.
            case STATE_CANCEL:
                MediaPlayerManager.pause();
                mHandler.removeCallbacksAndMessages(null);
                mAudioManager.prepareAudio(STATE_PREPARE);
                break;
        }
    }
    
    @OnClick(R.id.tv_cancel)
    public void cancelClick() {
        // All handler messages are removed before the reset, so neither the recording timer nor
        // the playback countdown fires afterwards.
        mAudioManager.cancel();
        MediaPlayerManager.pause();
        mHandler.removeCallbacksAndMessages(null);
        setViewState(STATE_CANCEL);
        
        if (onAudioRecorderCallBack != null) {
            onAudioRecorderCallBack.onChange(STATE_CANCEL);
        }
    }
    
    @OnClick({ R.id.tv_submit})
    public void submitClick(){
        // Reports mTime, which counts in 0.1 s steps, together with the recorded file; nothing is
        // sent without a callback, and the view state is left unchanged.
        if (onAudioRecorderCallBack != null) {
            onAudioRecorderCallBack.onFinish(mTime, mAudioManager.getCurrentFilePath());
            onAudioRecorderCallBack.onChange(STATE_RECORDED);
        }
    }
    
    /**
     * The no-argument Handler constructor attaches to the looper of the thread that builds the
     * view, which must be the UI thread for the setText calls.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            
                case MSG_AUDIO_PLAYING:
                    if (mCurrentState != STATE_AUDIO_PLAYING) return;
                    // Shows the time left. For example, mTime 12.3 and a play position of 4000 ms
                    // give 12.3 - 4 = 8.3, displayed as 8; % 60 keeps the number below 60.
                    float playTime = mTime - MediaPlayerManager.getPlayPosition() / 1000;
                    float v = playTime % 60;
                    tvTimeV.setText(Float.valueOf(v).intValue() + "");
                    mHandler.sendEmptyMessageDelayed(MSG_AUDIO_PLAYING, 100);
                    break;
                case MSG_VOICE_CHANGED:
                    if (mCurrentState != STATE_RECORDING) return;

                    // Each tick adds 0.1 s, so mTime is the tick count divided by ten, not a
                    // measured length; with MAX_TIME_SECOND 60 and mTime 15 the bar is at 15 * 100
                    // / 60 = 25.
                    mTime += 0.1f;
                    String s = Float.valueOf(mTime).intValue() + "";
                    tvTimeV.setText(s);
                    progressBar.setProgress(mTime * MAX_PROGRESS / MAX_TIME_SECOND);
                    // At the limit the recorder is stopped and the view shows the take as
                    // recorded, with no further tick; unlike a manual stop, no onChange is sent
                    // here.
                    if (mTime >= MAX_TIME_SECOND) {
                        mAudioManager.release();
                        setViewState(STATE_RECORDED);
                        return;
                    }
                    // Each tick schedules the next one, which keeps the timer running until the
                    // state changes or the limit is hit.
                    mHandler.sendEmptyMessageDelayed(MSG_VOICE_CHANGED, 100);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stores the state first and then updates only the views that this state touches, so other
     * views keep what the previous state set. playingStatusV's drawable is cast to
     * AnimationDrawable, and the cast throws if it is not one.
     */
    private void setViewState(int state) {

        mCurrentState = state;

        AnimationDrawable anim = (AnimationDrawable) playingStatusV.getDrawable();
        switch (mCurrentState) {
            case STATE_CANCEL:
            case STATE_PREPARE:
                // Both cancel and prepare reset mTime to zero, so a new take counts from 0.
                mTime = 0;
                this.tvTimeV.setText("0");
                tvCancelV.setVisibility(View.GONE);
                tvSubmitV.setVisibility(View.GONE);
                playingStatusV.setVisibility(View.GONE);
                anim.stop();
                ivRecordStateV.setImageResource(R.drawable.icon_audio_reday);
                tvTipV.setText("点击录音");
                ShapeUtil.shapeOval(ivRecordStateV, 0, link);
                break;
            case STATE_RECORDING:
                tvTipV.setText("录音中");
                ivRecordStateV.setImageResource(R.drawable.bg_ring_sound);
                ShapeUtil.shapeOval(ivRecordStateV, 0, "#ffffff");
                break;
            case STATE_RECORDED:
            case STATE_AUDIO_PAUSE:
                // The progress is cleared, and the timer shows the whole seconds of mTime; for
                // example, 7.9 is shown as 7.
                progressBar.setProgress(0);
                tvCancelV.setVisibility(View.VISIBLE);
                tvSubmitV.setVisibility(View.VISIBLE);
                playingStatusV.setVisibility(View.VISIBLE);
                ivRecordStateV.setImageResource(R.drawable.bg_ring_sound);
                anim.stop();
                tvTipV.setText("点击播放");
                this.tvTimeV.setText(Float.valueOf(mTime).intValue() + "");
                break;
            case STATE_AUDIO_PLAYING:
                this.tvTipV.setText("播放中");
                anim.start();
                break;
        }
        
        LogUtil.d("zexu", "audio state = "+mCurrentState);
    }

    @Override
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

    /**
     * Cancels a recording in progress, stops the playing animation, drops all pending ticks and
     * releases MediaPlayerManager, but leaves mCurrentState unchanged.
     */
    public void release() {
        if (mCurrentState == STATE_RECORDING) {
            mAudioManager.cancel();
        }

        if (mCurrentState == STATE_AUDIO_PLAYING) {
            AnimationDrawable anim = (AnimationDrawable) playingStatusV.getDrawable();
            anim.stop();
        }
        
        mHandler.removeCallbacksAndMessages(null);
        MediaPlayerManager.release();
    }
    
    public void setOnAudioRecorderCallBack(OnAudioRecorderCallBack onAudioRecorderCallBack) {
        this.onAudioRecorderCallBack = onAudioRecorderCallBack;
    }
    
    /**
     * onFinish receives mTime in seconds and the file path on submit; onChange receives
     * STATE_RECORDING, STATE_RECORDED or STATE_CANCEL.
     */
    public interface OnAudioRecorderCallBack {
        void onFinish(float seconds, String filePath);
        
        void onChange(int state);
    }
}
