/*
 * A bound Android service that plays one audio clip at a time for list and detail voice covers.
 * onStartCommand loads a clip by id and URL and prepares it asynchronously. Clients then control
 * playback through MyBinder and receive progress, completion, error and finish events through one
 * shared OnPreparedListener. While playing, a main-thread Runnable reports the remaining seconds
 * once per second. An audioservice event on the EventBus pauses playback, and onDestroy
 * unregisters that listener and frees the player.
 */
package net.duohuo.magappx.circle.show.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;

/**
 * 动态语音播放服务：列表和详情页的语音封面通过 MyBinder 控制播放
 */
public class AudioService extends Service {

    private MediaPlayer player;
    /**
     * Starts as an empty string; a start request whose id equals it is treated as already loaded.
     */
    private String id = "";
    /**
     * A single listener shared by all clients; setting a new one replaces the previous one.
     */
    private OnPreparedListener listener;
    private final MyBinder binder = new MyBinder();
    /**
     * Bound to the main looper, so the tick and its listener calls always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reports (duration minus position) / 1000 with integer division. For example, duration 65300
     * and position 2000 give 63300 / 1000 = 63. It reposts itself every 1000 ms only while
     * playing, so it stops on its own after a pause.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) listener.onTimeRemaining((player.getDuration() - player.getCurrentPosition()) / 1000);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // 详情页和网页朗读前发出 audioservice，语音随之停下
        Ioc.get(EventBus.class).clearEvents("audioservice");
        Ioc.get(EventBus.class).registerListener("audioservice", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Pauses only when playing, so the event causes no onStop callback when nothing
                // plays.
                if (binder.isplaying()) {
                    binder.pauseMusic();
                }
                return super.doInUI(event);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, and a null intent is
        // handled as a request with no URL.
        String newId = intent == null ? null : intent.getStringExtra("id");
        String url = intent == null ? null : intent.getStringExtra("url");
        // A request is ignored when the URL is empty or the id matches the current one, so
        // repeated starts for the same clip keep its player and position.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(newId, id)) {
            // The new id is stored before the old player is released and the new clip has loaded,
            // so a failed load still marks this id as current.
            id = newId;
            release();
            player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (listener != null) listener.onPreparedListener();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(tick);
                    if (listener != null) listener.onCompletion();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (listener != null) listener.onError();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            try {
                player.setDataSource(url);
                player.prepareAsync();
            } catch (Exception e) {
                // Covers failures from setDataSource or prepareAsync; the broken player is kept
                // until the next release.
                if (listener != null) listener.onError();
            }
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until started
        // again.
        return START_NOT_STICKY;
    }

    /**
     * Removes the tick first so it cannot run against a released player, then nulls the field so
     * every binder method sees no player.
     */
    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters under the same key and name used in onCreate.
        Ioc.get(EventBus.class).unregisterListener("audioservice", getClass().getSimpleName());
        release();
        super.onDestroy();
    }

    public class MyBinder extends Binder {

        public void setOnPreparedListener(OnPreparedListener l) {
            listener = l;
        }

        public void playMusic() {
            if (player == null) return;
            player.start();
            // Removing before posting keeps only one tick loop running when playMusic is called
            // repeatedly.
            handler.removeCallbacks(tick);
            handler.post(tick);
            onStart();
        }

        public void pauseMusic() {
            if (player == null) return;
            player.pause();
            // The tick is not removed here; its next run finds the player paused and stops
            // rescheduling.
            onStop();
        }

        public boolean isplaying() {
            return player != null && player.isPlaying();
        }

        public int getProgress() {
            // Returns the position in milliseconds, or 0 when no player exists.
            return player == null ? 0 : player.getCurrentPosition();
        }

        public void onStart() {
            if (listener != null) listener.onStart();
        }

        public void onStop() {
            if (listener != null) listener.onStop();
        }

        public void onUpdate() {
            if (listener != null) listener.onUpdate();
        }

        /**
         * 清空 id 即结束当前播放
         */
        public void setId(String newId) {
            // Any value is stored. Only null or empty also releases the player and fires onFinish,
            // while a non-empty id makes a later start with that id skip loading.
            id = newId;
            if (TextUtils.isEmpty(newId)) {
                release();
                if (listener != null) listener.onFinish();
            }
        }
    }

    public interface OnPreparedListener {
        void onPreparedListener();

        void onCompletion();

        void onStart();

        void onStop();

        void onError();

        void onTimeRemaining(int timeRemaining);

        void onUpdate();

        void onFinish();
    }
}
