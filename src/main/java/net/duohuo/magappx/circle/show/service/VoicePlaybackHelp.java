/*
 * Plays a voice recording, possibly split into several consecutive URL parts, through one
 * MediaPlayer and mirrors its state on a floating suspension view and a navigation icon. The
 * constructor wires the floating view's buttons, a lifecycle observer that pauses on stop and an
 * event-bus listener that tears playback down. startVoicePlay or onPlayOrPause then load a URL
 * with iniMediaPlayerFile, whose prepared and completion callbacks call playMusic and chain to the
 * next part in the array. The shared fields current, voiceDuration and voicePart record which part
 * is playing and how long earlier parts ran, and a once-a-second runnable turns them into a
 * progress percentage.
 */
package net.duohuo.magappx.circle.show.service;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.suspension.VoieSuspensionView;
import net.duohuo.magappx.common.view.CircularProgressView;

/**
 * Receives audio focus callbacks itself, so the same instance is passed to requestAudioFocus and
 * abandonAudioFocus.
 */
public class VoicePlaybackHelp implements AudioManager.OnAudioFocusChangeListener {

    private EventBus bus;
    private Activity activity;

    private AudioManager mAudioManager;
    private MediaPlayer mMediaPlayer;
    private int mPlaybackState;
    private boolean mPlayOnFocusGain;
    /**
     * Holds the last focus state, with -1 meaning no focus is currently held; it is the starting
     * value and is restored when focus is abandoned.
     */
    private int mAudioFocus = -1;

    private VoieSuspensionView voieSuspensionView;
    private ImageView naviActionV;
    private String url;
    /**
     * Number of parts in the recording; 1 means a single URL, and larger values make completion
     * advance through the array.
     */
    private int voicePart=1;
    /**
     * Part URLs in play order, read by index in the completion callback and when restarting from
     * the first part.
     */
    private JSONArray array = new JSONArray();
    /**
     * Summed duration in milliseconds of the parts already finished, added to the current position
     * to get the overall position.
     */
    private int voiceDuration = 0;
    /**
     * Index in the array of the part now playing; it reaching array.size() means every part has
     * finished.
     */
    private int current = 0;

    private CircularProgressView progressView;
    private ImageView imageView;
    private ImageView imageEmpty;
    private ImageView stopIcon;
    private View menuShrinkV;
    private View menuBox;

    private ObjectAnimator animator;
    private ObjectAnimator waveAnimator;
    private ObjectAnimator emptyWaveAnimator;
    private FrescoImageView imageIcon;
    private CircularProgressView circularProgressView;
    private LinearInterpolator lir = new LinearInterpolator();

    /**
     * Creates a player at once, so controls work before any URL is loaded, and looks up every
     * floating-view child only when that view has a root view.
     */
    public VoicePlaybackHelp(Activity activity, VoieSuspensionView voieSuspensionView, ImageView naviActionV) {
        this.mMediaPlayer = new MediaPlayer();
        this.activity = activity;
        this.mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        this.voieSuspensionView = voieSuspensionView;
        this.naviActionV = naviActionV;
        bus = Ioc.get(EventBus.class);
        voicePlayObserver = new VoicePlayObserver();
        // Only a FragmentActivity exposes a Lifecycle, so for other activities playback is not
        // paused automatically when the screen stops.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().addObserver(voicePlayObserver);
        }
        if (null != voieSuspensionView && null != voieSuspensionView.getRootView()) {
            menuShrinkV = voieSuspensionView.getRootView().findViewById(R.id.menu_shrink);
            menuBox = voieSuspensionView.getRootView().findViewById(R.id.menu_box);
            imageIcon = (FrescoImageView) voieSuspensionView.getRootView().findViewById(R.id.icon_image);
            imageEmpty = (ImageView) voieSuspensionView.getRootView().findViewById(R.id.image_empty);
            stopIcon = (ImageView) voieSuspensionView.getRootView().findViewById(R.id.stop_icon);
            imageView = (ImageView) voieSuspensionView.getRootView().findViewById(net.duohuo.core.R.id.image);
            progressView = (CircularProgressView) voieSuspensionView.getRootView().findViewById(R.id.progressview);
            circularProgressView = (CircularProgressView) voieSuspensionView.getRootView().findViewById(R.id.circularprogressview);
            // The next button and its divider are hidden because this helper has no next-item
            // action; onClickNext is left empty.
            voieSuspensionView.getRootView().findViewById(R.id.next).setVisibility(View.GONE);
            voieSuspensionView.getRootView().findViewById(R.id.view_line).setVisibility(View.GONE);
            imageIcon.setVisibility(View.GONE);
            imageEmpty.setVisibility(View.VISIBLE);
            menuShrinkV.setVisibility(View.VISIBLE);
            menuBox.setVisibility(View.GONE);
            if (null != animator) {
                animator.cancel();
                animator = null;
            }
            // One full turn takes 36000 ms and a repeat count of -1 loops it indefinitely; it is
            // started in onPrepared, paused by pauseMusic and resumed by playMusic.
            animator = ObjectAnimator.ofFloat(imageIcon, "rotation", new float[]{0f, 360f});
            animator.setDuration(36000);
            animator.setRepeatCount(-1);
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.setInterpolator(lir);

            // Close stops and releases the player and hides the view, while the stop button
            // toggles play and pause through onPlayOrPause.
            voieSuspensionView.setOnClickMenuShrink(new VoieSuspensionView.OnMagnetViewListener() {
                @Override
                public void onRemove(VoieSuspensionView magnetView) {
                    // The progress loop is removed before the player is released, so the runnable
                    // never reads a released player.
                    setImageResources(R.drawable.navi_icon_broadcast_n);
                    mHandler.removeCallbacksAndMessages(null);
                    cancelWaveAnimators();
                    if (voieSuspensionView != null) {
                        voieSuspensionView.getRootView().setVisibility(View.GONE);
                    }
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                        unregisterAudioNoisyReceiver();
                    }
                }

                @Override
                public void onClickMenuShrink(VoieSuspensionView magnetView) {
                    menuShrinkV.setVisibility(View.GONE);
                    menuBox.setVisibility(View.VISIBLE);
                    if (voieSuspensionView != null) {
                        voieSuspensionView.updateView();
                    }
                }

                @Override
                public void onClick(VoieSuspensionView magnetView) {

                }

                @Override
                public void onClickIcon(VoieSuspensionView magnetView) {

                }

                @Override
                public void onClickStop(VoieSuspensionView magnetView) {
                    onPlayOrPause();
                }

                @Override
                public void onClickNext(VoieSuspensionView magnetView) {

                }
            });
        }

        // Clearing pending events first keeps an earlier queued teardown from stopping this new
        // helper right after it registers.
        bus.clearEvents("voiceplaybackservice");
        // The class simple name is the listener key, and onDeatory unregisters with the same key.
        bus.registerListener("voiceplaybackservice", getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                // Any exception while tearing down is swallowed, so the event still reaches the
                // default handling below.
                try {
                    mHandler.removeCallbacksAndMessages(null);
                    cancelWaveAnimators();
                    if (voieSuspensionView != null) {
                        voieSuspensionView.getRootView().setVisibility(View.GONE);
                    }
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                        unregisterAudioNoisyReceiver();
                    }
                    // After its own player is gone it fires the next event so the other
                    // floating-view service can take over.
                    Ioc.get(EventBus.class).fireEvent("startfloatviewservice");
                } catch (Exception e) {

                }
                return super.doInUI(event);
            }
        });
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }

    /**
     * Resets part index and elapsed duration, so a new recording's progress starts at zero rather
     * than continuing the previous one.
     */
    public void startVoicePlay(String url, int voicePart) {
        this.url = url;
        this.voicePart = voicePart;
        this.current = 0;
        this.voiceDuration = 0;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        menuShrinkV.setVisibility(View.GONE);
        menuBox.setVisibility(View.VISIBLE);
        iniMediaPlayerFile();
    }

    public int getVoicePart() {
        return voicePart;
    }

    /**
     * The shown icon flips before the actual call, and playMusic and pauseMusic set it again on
     * success.
     */
    public void onPlayOrPause() {
        try {
            if (mMediaPlayer != null) {
                // With a live player this acts as a toggle; with a released player the else branch
                // reloads from the array.
                if (isplaying()) {
                    stopIcon.setImageResource(R.drawable.paycolumn_icon_play);
                    pauseMusic();
                } else {
                    stopIcon.setImageResource(R.drawable.paycolumn_icon_stop);
                    playMusic();
                }
            } else {
                if (voieSuspensionView != null) {
                    voieSuspensionView.getRootView().setVisibility(View.VISIBLE);
                    menuShrinkV.setVisibility(View.GONE);
                    menuBox.setVisibility(View.VISIBLE);
                    // Once the player has been released (by close, destroy or the event bus),
                    // pressing play starts over from the first URL in the array. An
                    // empty array throws here, and the exception is silently caught below.
                    this.url = array.getString(0);
                    this.voicePart = array.size();
                    this.current = 0;
                    this.voiceDuration = 0;
                    iniMediaPlayerFile();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The isPlaying guard makes repeated calls harmless while audio is already running.
     */
    private void playMusic() {
        if (null != mMediaPlayer && !mMediaPlayer.isPlaying()) {
            // Reached through onPrepared after the last part finishes and the first part is
            // reloaded: with 3 parts current is 3, so the counters reset and playback waits for
            // the user instead of looping.
            if (current == array.size() && array.size() > 1) {
                current = 0;
                voiceDuration = 0;
                return;
            }
            // Playback starts whatever requestAudioFocus returns; the result only updates
            // mAudioFocus.
            mPlayOnFocusGain = true;
            tryToGetAudioFocus();
            mMediaPlayer.start();
            registerAudioNoisyReceiver();
            // Starts the progress loop, which keeps reposting itself every second until the
            // handler's callbacks are removed.
            mHandler.post(mRunnable);
            setImageResources(R.drawable.navi_icon_broadcast_f);
            if (null != stopIcon) {
                stopIcon.setImageResource(R.drawable.paycolumn_icon_stop);
            }
            // Resumes the rotation only if it was paused, as a rotation that was never started is
            // begun in onPrepared.
            if (animator != null && animator.isPaused())
                animator.resume();

            cancelWaveAnimators();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.audio_play_animation);
                // Steps the drawable's level from 1 to 5 each second, repeating until
                // cancelWaveAnimators runs; the animator is stored so it can be cancelled.
                ObjectAnimator oa = waveAnimator = ObjectAnimator.ofInt(imageView, "imageLevel", 1, 5);
                oa.setRepeatCount(-1);
                oa.setInterpolator(new LinearInterpolator());
                oa.setRepeatMode(ValueAnimator.RESTART);
                oa.setDuration(1000);
                oa.start();
            }
            if (imageEmpty != null) {
                imageEmpty.setImageResource(R.drawable.audio_play_animation);
                ObjectAnimator oa = emptyWaveAnimator = ObjectAnimator.ofInt(imageEmpty, "imageLevel", 1, 5);
                oa.setRepeatCount(-1);
                oa.setInterpolator(new LinearInterpolator());
                oa.setRepeatMode(ValueAnimator.RESTART);
                oa.setDuration(1000);
                oa.start();
            }
        }
    }

    /**
     * Does nothing unless audio is actually playing, so the ON_STOP observer can call it at any
     * time.
     */
    private void pauseMusic() {
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            cancelWaveAnimators();
            setImageResources(R.drawable.navi_icon_broadcast_n);
            if (null != stopIcon) {
                stopIcon.setImageResource(R.drawable.paycolumn_icon_play);
            }
            if (null != imageView) {
                imageView.setImageResource(R.drawable.paycolumn_audio_wave1);
            }
            if (null != imageEmpty) {
                imageEmpty.setImageResource(R.drawable.paycolumn_audio_wave1);
            }
            // Pausing rather than cancelling the rotation lets playMusic resume it from the same
            // angle.
            if (null != animator)
                animator.pause();
        }
    }

    /**
     * Estimates total length as the current part's duration times the part count, so parts are
     * assumed to be of equal length: a 60000 ms part with voicePart 3 gives 180000 ms.
     */
    private int getProgress() {
        if (mMediaPlayer != null) {
            int duation = mMediaPlayer.getDuration();
            return duation * voicePart;
        }
        return 0;
    }

    /**
     * Overall position is finished parts plus the current position: on the second of those parts
     * at 30000 ms this is 60000 + 30000 = 90000 ms.
     */
    private int getPlayPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition() + voiceDuration;
        }
        return 0;
    }


    /**
     * Both wave animators may be null before the first playback, so each is checked separately.
     */
    private void cancelWaveAnimators() {
        if (waveAnimator != null) waveAnimator.cancel();
        if (emptyWaveAnimator != null) emptyWaveAnimator.cancel();
    }

    private boolean isplaying() {
        return mMediaPlayer == null ? false : mMediaPlayer.isPlaying();
    }

    private void setImageResources(int res) {
        if (naviActionV != null) {
            naviActionV.setImageResource(res);
        }
    }

    /**
     * Loads the current url into the player and installs the callbacks that start playback,
     * advance parts and handle errors.
     */
    private void iniMediaPlayerFile() {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            // Pausing before reset stops the old part's audio before the player is cleared.
            if (mMediaPlayer.isPlaying())
                mMediaPlayer.pause();
            // reset returns the player to its idle state, which setDataSource requires when the
            // player already holds a source.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            // Preparation runs in the background; nothing plays until onPrepared calls playMusic.
            mMediaPlayer.prepareAsync();

            // Prepared playback starts at once, and the rotation restarts from its beginning for
            // each loaded part.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playMusic();
                    if (null != animator)
                        animator.start();
                }
            });

            // A single-part recording rewinds and shows the stopped state; a multi-part one
            // advances current and loads the next URL.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.i("xsx", "播放完成: ");
                    // Single part: the player stays prepared at position 0, so the play button can
                    // start it again without reloading.
                    if (voicePart == 1) {
                        initFloatView();
                    } else if (voicePart > 1) {
                        current++;
                        // After the last part the first URL is reloaded, and playMusic's index
                        // check keeps it from starting on its own.
                        if (current == array.size()) {
                            initFloatView();
                            url = array.getString(0);
                            iniMediaPlayerFile();
                            return;
                        }
                        // The finished part's duration is read before the reload resets the
                        // player, so the next part's progress builds on it: 60000 ms, then 120000
                        // ms after the second part.
                        if (array != null && array.size() > 0 && current < array.size()) {
                            voiceDuration = voiceDuration + mMediaPlayer.getDuration();
                            url = array.getString(current);
                            iniMediaPlayerFile();
                        }
                    }
                }
            });

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.i("xsx", "播放出错: " + what + "," + extra);
                    setImageResources(R.drawable.navi_icon_broadcast_n);
                    return true;
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the floating view into its stopped look: zero progress, no rotation or wave, and play
     * icons.
     */
    private void initFloatView() {
        // The player must still exist here, as this is only called from the completion callback of
        // a live player.
        mMediaPlayer.seekTo(0);
        if (progressView != null) {
            progressView.setProgress(0);
        }
        if (null != animator)
            animator.cancel();
        cancelWaveAnimators();
        if (imageView != null) {
            imageView.setImageResource(R.drawable.paycolumn_audio_wave1);
        }
        if (imageEmpty != null) {
            imageEmpty.setImageResource(R.drawable.paycolumn_audio_wave1);
        }
        if (null != stopIcon) {
            stopIcon.setImageResource(R.drawable.paycolumn_icon_play);
        }
        setImageResources(R.drawable.navi_icon_broadcast_n);
    }

    private VoicePlayObserver voicePlayObserver;
    /**
     * Registered in the constructor for FragmentActivity hosts so leaving the screen pauses the
     * audio.
     */
    public class VoicePlayObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            pauseMusic();
        }
    }

    /**
     * Tracks registration so the receiver is never registered twice or unregistered when absent,
     * which Android rejects with an exception.
     */
    private volatile boolean mAudioNoisyReceiverRegistered;

    /**
     * Stores the new focus state first, as configMediaPlayerState reads it from mAudioFocus.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        mAudioFocus = focusChange;
        configMediaPlayerState();
    }

    /**
     * After this call no player is held; a later onPlayOrPause takes the released-player branch
     * and builds a new one from the array.
     */
    public void onDeatory() {
        // Uses the same key as the constructor's registration, so the teardown event stops
        // reaching this helper.
        bus.unregisterListener("voiceplaybackservice", getClass().getSimpleName());

        giveUpAudioFocus();
        if (voieSuspensionView != null) {
            voieSuspensionView.remove();
        }
        mHandler.removeCallbacksAndMessages(null);
        cancelWaveAnimators();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            unregisterAudioNoisyReceiver();
        }
    }

    /**
     * mAudioFocus is reset only when the system confirms the release, otherwise the old state is
     * kept.
     */
    private void giveUpAudioFocus() {
        if (null == mAudioManager) return;
        int ret = mAudioManager.abandonAudioFocus(this);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mAudioFocus = -1;
        }
    }

    /**
     * Requests lasting music-stream focus; a denied request leaves mAudioFocus at its previous
     * value.
     */
    private void tryToGetAudioFocus() {
        if (null == mAudioManager) {
            // Without an AudioManager the code behaves as if focus were granted, so volume and
            // receiver setup still happen.
            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            return;
        }

        int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mAudioFocus = AudioManager.AUDIOFOCUS_GAIN;
        }
    }

    public static final float VOLUME_DUCK = 0.2f;
    public static final float VOLUME_NORMAL = 1.0f;

    /**
     * Ducking lowers volume to 0.2 while mPlaybackState is 3, and regaining focus restores full
     * volume; exceptions from the player are ignored.
     */
    private void configMediaPlayerState() {
        if (mMediaPlayer == null) {
            mPlaybackState = 0;
        } else {
            try {
                switch (mAudioFocus) {
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        if (mPlaybackState == 3) {
                            mMediaPlayer.setVolume(VOLUME_DUCK, VOLUME_DUCK);
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        if (mPlaybackState == 3) {
                            mPlayOnFocusGain = true;
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        registerAudioNoisyReceiver();
                        mMediaPlayer.setVolume(VOLUME_NORMAL, VOLUME_NORMAL);
                        if (mPlayOnFocusGain) {
                            mPlayOnFocusGain = false;
                        }
                        break;
                }
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Registered on the activity, so the activity must outlive the registration until
     * unregisterAudioNoisyReceiver runs with the player release.
     */
    private void registerAudioNoisyReceiver() {
        if (!mAudioNoisyReceiverRegistered) {
            activity.registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter);
            mAudioNoisyReceiverRegistered = true;
        }
    }

    /**
     * Called in every path that releases the player, so the receiver does not stay registered
     * after playback ends.
     */
    private void unregisterAudioNoisyReceiver() {
        if (mAudioNoisyReceiverRegistered) {
            activity.unregisterReceiver(mAudioNoisyReceiver);
            mAudioNoisyReceiverRegistered = false;
        }
    }

    /**
     * Matches the system broadcast sent when audio output is about to switch to the speaker.
     */
    private final IntentFilter mAudioNoisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private BroadcastReceiver mAudioNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {

                }
            }
        }
    };

    private Handler mHandler = new Handler();
    // Refreshes the progress rings once a second while playback is running
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // An exception from the player lands in the catch before any postDelayed, which ends
            // the loop.
            try {
                int totalLength = getProgress();
                // A total of zero, for example with no player, skips the update but still
                // schedules the next check.
                if (totalLength > 0) {
                    int playPosition = getPlayPosition();
                    if (progressView != null) {
                        // Integer percentage: a position of 90000 ms over a 180000 ms total gives
                        // 9000000 / 180000 = 50.
                        progressView.setProgress((playPosition * 100) / getProgress());
                    }
                    if (circularProgressView != null) {
                        circularProgressView.setProgress((playPosition * 100) / getProgress());
                    }
                    // Reposting from inside run keeps a one-second cadence;
                    // removeCallbacksAndMessages(null) in close, the teardown event and onDeatory
                    // ends it.
                    mHandler.postDelayed(mRunnable, 1000);
                } else {
                    mHandler.postDelayed(mRunnable, 1000);
                }
            } catch (Exception e) {

            }
        }
    };
}
