/*
 * Singleton that records microphone audio to a fresh AMR file in a fixed folder. prepareAudio
 * starts a MediaRecorder and notifies the listener, release stops and frees the recorder but keeps
 * the file, and cancel releases and also deletes the file. getCurrentFilePath gives the current
 * file, or null after cancel or a failed start.
 */
package net.duohuo.magappx.chat.util.audio;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * 录音管理(单例),录到mDir目录下的新文件
 */
public class AudioManager {
    public static AudioManager mInstance;
    public AudioStateListener mAudioStateListener;
    private MediaRecorder mMediaRecorder;
    private String mDir;
    private String mCurrentFilePath;

    public interface AudioStateListener {
        void wellPrepared();
    }

    private AudioManager(String dir) {
        mDir = dir;
    }

    /**
     * The folder from the first call wins; later dir arguments are ignored.
     */
    public static synchronized AudioManager getInstance(String dir) {
        if (mInstance == null) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mAudioStateListener = listener;
    }

    public void prepareAudio(int state) {
        try {
            File dir = new File(mDir);
            dir.mkdirs();
            // A random UUID name gives each recording its own file.
            File file = new File(dir, UUID.randomUUID() + ".amr");
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder needs source, then format, then encoder and output file, all before
            // prepare and start; it throws if this order is broken.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            if (mAudioStateListener != null) {
                mAudioStateListener.wellPrepared();
            }
        } catch (Exception e) {
            cancel();
        }
    }

    public void release() {
        if (mMediaRecorder != null) {
            try {
                // stop throws when no valid data was recorded, e.g. after a very short take; that
                // exception is swallowed so that release still runs.
                mMediaRecorder.stop();
            } catch (Exception e) {
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            // Deleted only after release, once the recorder no longer writes to it.
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
