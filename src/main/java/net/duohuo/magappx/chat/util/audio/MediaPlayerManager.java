/*
 * One shared MediaPlayer for voice playback. playSound reuses it and resets it each time, so
 * starting a new sound stops the previous one. release frees it, and the next playSound creates a
 * new player.
 */
package net.duohuo.magappx.chat.util.audio;

import android.media.MediaPlayer;

/**
 * 语音播放(全局一个播放器)
 */
public class MediaPlayerManager {
    private static MediaPlayer mMediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            // prepare blocks until the source is ready; any error in this block is swallowed and
            // nothing plays.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static long getPlayPosition() {
        // Returns 0 when no player exists.
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
