// Stand-in for Aliyun player SDK AliPlayer: no decoder; prepare() reports prepared, the rest does nothing.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.source.UrlSource;

public class AliPlayer {
    private IPlayer.OnPreparedListener preparedListener;

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
    }

    public void setScaleMode(IPlayer.ScaleMode mode) {
    }

    public void setDataSource(UrlSource source) {
    }

    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void setMute(boolean mute) {
    }

    /**
     * Unlike the SDK, this posts onPrepared whether or not a data source was set.
     */
    public void prepare() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (preparedListener != null) preparedListener.onPrepared();
            }
        });
    }

    public void start() {
    }

    public void stop() {
    }

    public void pause() {
    }

    public void release() {
    }
}
