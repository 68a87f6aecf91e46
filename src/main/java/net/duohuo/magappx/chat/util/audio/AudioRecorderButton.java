/*
 * Hold-to-talk button. Pressing starts recording through the shared AudioManager, lifting ends it,
 * and dragging above the button cancels it. A kept recording is reported to the callback with its
 * length in seconds and its file path. The button's text follows each state.
 */
package net.duohuo.magappx.chat.util.audio;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import net.duohuo.core.util.FileUtil;

/**
 * 按住说话按钮:按下录音,松开发送,上滑取消
 */
public class AudioRecorderButton extends AppCompatButton {
    /**
     * Distance in pixels above the button's top edge past which a release cancels; event y is
     * relative to the view, so -60 cancels and -40 sends.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private AudioManager mAudioManager;
    private AudioFinishRecorderCallBack finishRecorderCallBack;
    private long startTime;
    private boolean recording;

    public interface AudioFinishRecorderCallBack {
        void onFinish(float seconds, String filePath);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
        // Only the first AudioManager.getInstance call sets the folder, so this path applies only
        // if nothing created the singleton earlier.
        mAudioManager = AudioManager.getInstance(FileUtil.getExternalFilesDir() + "/duohuo/magapp/chat/.MagVoice/");
    }

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack callBack) {
        finishRecorderCallBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recording = true;
                startTime = SystemClock.elapsedRealtime();
                // Clears any listener set elsewhere, so prepareAudio notifies no one for this
                // recording.
                mAudioManager.mAudioStateListener = null;
                mAudioManager.prepareAudio(1);
                setText("松开 结束");
                break;
            case MotionEvent.ACTION_MOVE:
                setText(event.getY() < -DISTANCE_Y_CANCEL ? "松开手指,取消发送" : "松开 结束");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ignores an up or cancel event that no down event started.
                if (!recording) break;
                recording = false;
                setText("按住 说话");
                // Uses elapsedRealtime, so wall-clock changes don't affect the length: 1500 ms
                // gives 1.5.
                float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
                // Discards the take if the system cancels the gesture, the finger ends more than
                // 50 px above the button, or the take is shorter than 0.6 s.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < -DISTANCE_Y_CANCEL || seconds < 0.6f) {
                    mAudioManager.cancel();
                } else {
                    mAudioManager.release();
                    // A null path means prepareAudio failed and cancelled, so nothing is reported.
                    if (finishRecorderCallBack != null && mAudioManager.getCurrentFilePath() != null) {
                        finishRecorderCallBack.onFinish(seconds, mAudioManager.getCurrentFilePath());
                    }
                }
                break;
        }
        // Consumes every event, so move and up events keep arriving after the down.
        return true;
    }
}
