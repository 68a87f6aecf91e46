/*
 * Shows a popup that records a voice clip, plays it back, and passes its length and file path to a
 * callback on submit. The constructor asks AudioManager to prepare recording. Its wellPrepared
 * callback switches to the recording state and starts a Handler loop that adds 0.1 to mTime every
 * 100 ms and fills the progress ring until the maximum is reached. Taps on the central button move
 * mCurrentState from recording to recorded, then between playing and paused, and setViewState
 * keeps the views in step. dismiss cancels an unfinished recording, stops the loops and releases
 * the player.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.util.audio.AudioManager;
import net.duohuo.magappx.chat.util.audio.MediaPlayerManager;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

public class RecordPopWindow extends MagBasePopWindow {

    @BindView(R.id.iv_record_state)
    ImageView ivRecordStateV;
    @BindView(R.id.playing_status)
    ImageView playingStatusV;
    @BindView(R.id.tv_cancel)
    ImageView tvCancelV;
    @BindView(R.id.tv_submit)
    ImageView tvSubmitV;
    @BindView(R.id.progress)
    CircleProgressBar progressBar;
    @BindView(R.id.tv_time)
    TextView tvTimeV;
    @BindView(R.id.tv_tip)
    TextView tvTipV;
    @BindView(R.id.rl_record_btn_box)
    View rl_record_btn_boxV;  //圆形背景


    /**
     * 是否开始录制
     */
    private boolean isRecording = false;
    /**
     * Obtained with the voice folder path; its getCurrentFilePath is read both for playback and
     * for the submit callback.
     */
    private final AudioManager mAudioManager;
    private final boolean mReady;
    /**
     * 录音最长时间
     */
    private float MAX_TIME_SECOND = 60f;
    /**
     * setData replaces this only when is_limit_min_time is "1"; tapping stop before it is reached
     * shows a toast and recording goes on.
     */
    private float MIN_TIME_SECOND = 1f;
    /**
     * Full scale of the progress ring; for example, 15 s into a 60 s limit gives 100 * 15 / 60 =
     * 25.
     */
    private float MAX_PROGRESS = 100f;

    /**
     * Only MSG_VOICE_CHANGED and MSG_AUDIO_PLAYING do any work; each reposts itself every 100 ms
     * for as long as its state lasts.
     */
    private static final int MSG_AUDIO_PREPARED = 0x110;
    //音频已开始录制
    private static final int MSG_VOICE_CHANGED = 0x111;
    private static final int MSG_DIALOG_DIMISS = 0x112;
    private static final int MSG_AUDIO_PLAYING = 0x113;


    private static final int STATE_CANCEL = -1; //取消
    private static final int STATE_PREPARE = 1; //准备
    private static final int STATE_RECORDING = 2; //录音
    private static final int STATE_RECORDED = 3; //录音完成
    private static final int STATE_AUDIO_PLAYING = 4; //播放
    private static final int STATE_AUDIO_PAUSE = 5;//暂停
    /**
     * Read by the handler, the click handler and dismiss; it is changed only through setViewState.
     */
    private int mCurrentState = STATE_PREPARE;

    /**
     * Seconds recorded so far, grown by 0.1 per tick and never reset; submit passes it on as the
     * clip length.
     */
    private float mTime;

    @BindColor(R.color.link)
    int link;

    // 结束录音的回调
    private AudioFinishRecorderCallBack finishRecorderCallBack;
    /**
     * Reused on every tick to turn the truncated seconds into text for tvTimeV.
     */
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Built with the no-argument Handler constructor, so it runs on the thread that creates the
     * popup, which is where the view updates below must happen.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    break;
                case MSG_VOICE_CHANGED:
                    // This check is what ends the loop: once the state leaves recording, the next
                    // message does nothing and is not posted again.
                    if (mCurrentState == STATE_RECORDING) {
                        // 每隔0.1秒回调一次
                        mTime += 0.1f;
                        stringBuilder.delete(0, stringBuilder.length());
                        // intValue truncates, so 5.9 s shows as 5.
                        stringBuilder.append(Float.valueOf(mTime).intValue());
                        String tipStr = stringBuilder.toString();
                        tvTimeV.setText(tipStr);
                        progressBar.setProgress(MAX_PROGRESS*mTime/MAX_TIME_SECOND);

                        // Reaching the limit ends recording the same way a tap does: release the
                        // recorder, then switch to recorded.
                        if (mTime >= MAX_TIME_SECOND) {
                            mAudioManager.release();
                            setViewState(STATE_RECORDED);
                        } else {
                            mHandler.sendEmptyMessageDelayed(MSG_VOICE_CHANGED, 100);
                        }

                    }
                    break;

                case MSG_DIALOG_DIMISS:
                    break;
                case MSG_AUDIO_PLAYING:
                    if (mCurrentState == STATE_AUDIO_PLAYING) {
                        // The position is divided by 1000 into whole seconds; for example, mTime
                        // 12.3 and a position of 4500 give 4 and a countdown of (12.3 - 4) % 60 =
                        // 8.3, shown as 8.
                        long playPosition = MediaPlayerManager.getPlayPosition() / 1000;
                        float remaining = (mTime - playPosition) % 60;
                        stringBuilder.delete(0, stringBuilder.length());
                        stringBuilder.append(Float.valueOf(remaining).intValue());
                        String tipStr = stringBuilder.toString();
                        tvTimeV.setText(tipStr);
                        // Reposts only while playing; the completion listener and the pause path
                        // both change the state, and that ends the loop.
                        mHandler.sendEmptyMessageDelayed(MSG_AUDIO_PLAYING, 100);
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Views are bound first because every later line uses them; the state listener is registered
     * before prepareAudio(1) is called, so wellPrepared can start the tick loop.
     */
    public RecordPopWindow(Activity activity) {
        super(activity, R.layout.item_record_popwindow, false);
        ButterKnife.bind(this, this.getContentView());
        setFocusable(true);
        mAudioManager = AudioManager.getInstance(FileUtil.getExternalFilesDir() + "/duohuo/magapp/chat/.MagVoice/");
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            public void wellPrepared() {
                setViewState(STATE_RECORDING);
                mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
            }
        });
        progressBar.setBarSize(IUtil.dip2px(mActivity, 33));
        mReady = true;
        mAudioManager.prepareAudio(1);
        ShapeUtil.shapeRect(tvSubmitV, IUtil.dip2px(activity,18), link);
        ShapeUtil.shapeOval(playingStatusV, 0, link);
        int color = activity.getResources().getColor(R.color.link);
        ShapeUtil.shapeOval(rl_record_btn_boxV, 0,SafeJsonUtil.parseColor(color,"1a"));
    }


    /**
     * A null object or missing keys keep the defaults of 60 and 1; the tick loop reads
     * MAX_TIME_SECOND on each step, so a new limit applies from the next tick.
     */
    public void setData(JSONObject data) {
        if (null != data) {
            //最大录制时间
            if (data.containsKey("max_time")) {
                MAX_TIME_SECOND = data.getFloatValue("max_time");
            }
            //是否限制最小录制时间
            if ("1".equals(data.getString("is_limit_min_time"))) {
                MIN_TIME_SECOND = data.getFloatValue("min_time");
            }
        }
    }

    /**
     * Acts on the current state: stop recording, start or resume playback, or pause. Taps that
     * OnClickUtil.isFastDoubleClick(200) flags are dropped, and so is any tap while mTime is under
     * one second, whatever the state.
     */
    @OnClick(R.id.iv_record_state)
    public void ivRecordStateClick() {
        if (OnClickUtil.isFastDoubleClick(200)) {
            return;
        }
        if (mTime < 1) {
            return;
        }
        switch (mCurrentState) {
            case STATE_PREPARE:
                break;
            case STATE_RECORDING:
                // This matters only when the minimum is above one second, since shorter times were
                // already turned away above.
                if (mTime < MIN_TIME_SECOND) {
                    showToast("最低需要录制" +  Float.valueOf(MIN_TIME_SECOND).intValue() + "s");
                    return;
                }
                // Release comes before the state change, and the tick loop then finds the state no
                // longer recording and stops.
                mAudioManager.release();
                setViewState(STATE_RECORDED);
                break;
            case STATE_RECORDED:
            case STATE_AUDIO_PAUSE:
                // Both first play and resume go through playSound here; if the file is missing,
                // the tap does nothing and the state stays.
                File file = new File(mAudioManager.getCurrentFilePath());
                if (file.exists()) {
                    MediaPlayerManager
                            .playSound(file.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // On completion the countdown loop stops and the state goes
                                    // back to paused, so the next tap plays the clip again.
                                    mHandler.removeMessages(MSG_AUDIO_PLAYING);
                                    setViewState(STATE_AUDIO_PAUSE);
                                }
                            });
                    mHandler.sendEmptyMessage(MSG_AUDIO_PLAYING);
                    setViewState(STATE_AUDIO_PLAYING);
                }
                break;
            case STATE_AUDIO_PLAYING:
                MediaPlayerManager.pause();
                setViewState(STATE_AUDIO_PAUSE);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.tv_cancel)
    public void cancelClick() {
        dismiss();
    }

    /**
     * Sets the state first, then updates the views; playingStatusV must hold an AnimationDrawable
     * because its drawable is cast before the switch.
     */
    private void setViewState(int mPlayingState) {
        mCurrentState = mPlayingState;
        AnimationDrawable animationDrawable = (AnimationDrawable) playingStatusV.getDrawable();
        switch (mCurrentState) {
            case STATE_RECORDING:
                tvTipV.setText("录音中");
                break;
            case STATE_RECORDED:
            case STATE_AUDIO_PAUSE:
                // Recorded and paused share the ready-to-play layout: progress cleared, cancel,
                // submit and the play indicator shown, and the total seconds put back in tvTimeV.
                progressBar.setProgress(0);
                tvCancelV.setVisibility(View.VISIBLE);
                tvSubmitV.setVisibility(View.VISIBLE);
                playingStatusV.setVisibility(View.VISIBLE);
                ivRecordStateV.setImageResource(R.drawable.bg_ring_sound);
                animationDrawable.stop();
                tvTipV.setText("点击播放");
                tvTimeV.setText("" + Float.valueOf(mTime).intValue());

                break;
            case STATE_AUDIO_PLAYING:
                tvTipV.setText("播放中");
                animationDrawable.start();
                break;
            default:
                break;
        }
    }


    /**
     * Cleanup comes before super.dismiss: an unfinished recording is cancelled, all pending
     * handler messages are dropped so no tick touches the views afterwards, and the media player
     * is released in every state.
     */
    @Override
    public void dismiss() {
        if (mCurrentState == STATE_RECORDING) {
            mAudioManager.cancel();
        }
        if (mCurrentState == STATE_AUDIO_PLAYING) {
            AnimationDrawable animationDrawable = (AnimationDrawable) playingStatusV.getDrawable();
            animationDrawable.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
        MediaPlayerManager.release();
        super.dismiss();
    }


    /**
     * dismiss runs first and stops playback and the loops; then, if a callback was set, it gets
     * mTime and the file path.
     */
    @OnClick(R.id.tv_submit)
    public void submitClick() {
        dismiss();
        if (null != finishRecorderCallBack) {
            finishRecorderCallBack.onFinish(mTime, mAudioManager.getCurrentFilePath());
        }
    }

    /**
     * 设置录音结束的回调
     */
    public void setFinishRecorderCallBack(
            AudioFinishRecorderCallBack finishRecorderCallBack) {
        this.finishRecorderCallBack = finishRecorderCallBack;
    }


    /**
     * seconds is the value of mTime, counted in 0.1 steps, and is not a length measured from the
     * file.
     */
    public interface AudioFinishRecorderCallBack {
        public void onFinish(float seconds, String filePath);
    }

}
