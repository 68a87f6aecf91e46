/*
 * Plays one audio lesson at a time through a MediaPlayer and drives a floating window that shows
 * the cover art, progress and play, pause and next controls. onStartCommand reads a JSON "data"
 * extra. A new id sets the url and calls showFloatingWindow, which wires the window's controls,
 * registers event-bus listeners and prepares the player. A repeated id only fires "redraw".
 * Clients steer playback through MyBinder, whose play and pause methods keep icons, animations,
 * broadcasts and bus events in step, while audio-focus changes and the headphones-unplugged
 * broadcast feed into the same pause and resume paths. Removing the window or the
 * "closefloatviewservice" event releases and nulls the player, which iniMediaPlayerFile recreates
 * on the next load.
 */
package net.duohuo.magappx.specialcolumn.floatingview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.CircularProgressView;
import net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.floatingview.notification.MagMediaNotificationManager;

/**
 * Implementing OnAudioFocusChangeListener lets the service pass itself to requestAudioFocus and
 * abandonAudioFocus.
 */
public class FloatViewService extends Service implements AudioManager.OnAudioFocusChangeListener{
    /** 正常音量（不能超过1.0f） */
    public static final float VOLUME_NORMAL = 1.0f;
    /**
     * 降低音量（大约1/5）
     *
     * 适用场景：请求短暂失去焦点且允许与其他应用同时播放（AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK）
     */
    public static final float VOLUME_DUCK = 0.2f;
    /*
    *是否启动播放
     */
    public static boolean isStarted=false;
    /**
     * Set in onCreate; the same instance registers listeners in showFloatingWindow and unregisters
     * them in onDestroy.
     */
    EventBus bus;
    /**
     * Set through MyBinder.setOnPreparedListener. It is told when a source finishes preparing and,
     * through onFinish, when the player is released.
     */
    OnPreparedListener onPreparedListener;

    public MyBinder getmBinder() {
        return mBinder;
    }

    public void setmBinder(MyBinder mBinder) {
        this.mBinder = mBinder;
    }

    private int index=0;
    /**
     * The one binder handed out by every onBind. Its methods read the mMediaPlayer field on each
     * call, so they always act on whatever player instance is current.
     */
    private MyBinder mBinder=new MyBinder();
    /**
     * Can become null after the window is removed or the close event fires, which is why every
     * binder method checks it before use.
     */
    public MediaPlayer mMediaPlayer=new MediaPlayer();
    /**
     * Found in showFloatingWindow and null until the window has been added, so the binder checks
     * them before touching them.
     */
    ImageView stopIcon,imageView,imageEmpty;
    CircularProgressView circularProgressView;
    /**
     * Rotation of the cover icon. It is created once, started in onPrepared, paused by pauseMusic
     * and resumed by playMusic, so the angle carries over a pause.
     */
    ObjectAnimator animator;
    /**
     * Drives the imageLevel of the wave image. It is kept so each new play can cancel the previous
     * infinite run.
     */
    private ObjectAnimator waveAnimator;
    LinearInterpolator interpolator;
    {
        // Shared linear interpolator, so the cover rotation turns at a constant speed.
        interpolator = new LinearInterpolator();
    }
    private AudioManager mAudioManager;
    // whether should resume after AudioFocus regains
    private boolean mPlayOnFocusGain;
    /**
     * Guards against registering the noisy receiver twice or unregistering it when it is not
     * registered.
     */
    private volatile boolean mAudioNoisyReceiverRegistered;
    private int mPlaybackState;

    // 音乐焦点的状态 默认为失去焦点
    private int mAudioFocus = AudioManager.AUDIOFOCUS_LOSS;

    // 当前音频的数据
    public JSONObject object =new JSONObject();
    /**
     * Source handed to setDataSource; filled from the "audio" key of the current lesson JSON.
     */
    String url ;
    /**
     * Linear progress bar, updated together with circularProgressView by mRunnable.
     */
    CircularProgressView progressView;
    /**
     * Started when a source is prepared and stopped in onDestroy and onRemove.
     */
    MagMediaNotificationManager maediaNotificationManager;
    FrescoImageView imageIcon;
    /**
     * Id of the lesson now loaded. It starts empty and is compared with each incoming id, so the
     * same lesson is not loaded again.
     */
    String id="";
    /**
     * Matches the system broadcast sent when audio output is about to move to the speaker, for
     * example when headphones are unplugged.
     */
    private final IntentFilter mAudioNoisyIntentFilter =
            new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Pauses through the binder rather than the player directly, so icons, animations, broadcasts
     * and bus events update as for a user pause.
     */
    private BroadcastReceiver mAudioNoisyReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                        if (mMediaPlayer!=null && mMediaPlayer.isPlaying() ){
                            if (mBinder!=null) {
                                mBinder.pauseMusic();
                            }
                        }

                    }
                }
            };
    /**
     * 刷新进度条的Handler
     */
    public Handler mHandler=new Handler();
    /**
     * Refreshes both progress views once a second. It reposts itself only while playing, so a
     * pause ends the chain, and playMusic posts it again.
     */
    public Runnable mRunnable=new Runnable() {
        @Override
        public void run() {
            // Any exception, such as views not yet found, is swallowed. Because the repost is then
            // skipped, the refresh chain stops.
            try {
                if (mBinder.isplaying()) {
                    // The duration is zero or less until the source is known. In that case it
                    // retries a second later and never divides by it.
                    if (mBinder.getProgress()<=0){
                        mHandler.postDelayed(mRunnable,1000);
                        return;
                    }
                    // Integer percentage of position over duration. For example, 45000 ms into a
                    // 180000 ms track gives 45000*100/180000 = 25.
                    progressView.setProgress(mBinder.getPlayPosition()*100/mBinder.getProgress());
                    circularProgressView.setProgress(mBinder.getPlayPosition()*100/mBinder.getProgress());
                    mHandler.postDelayed(mRunnable,1000);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Binder类
     */
    public class MyBinder extends Binder{
        /**
         * Acts only when a player exists and is not already playing, so calling it during playback
         * does nothing.
         */
        public void playMusic(){
            if (mMediaPlayer!=null){
                if (!mMediaPlayer.isPlaying()){
                    // Marks playback as wanted before asking for focus. If focus is granted at
                    // once, tryToGetAudioFocus clears the flag. Otherwise a later AUDIOFOCUS_GAIN
                    // callback resumes playback.
                    mPlayOnFocusGain=true;
                    tryToGetAudioFocus();
                    mMediaPlayer.start();
                    // Registering here means unplugging headphones pauses only while audio is
                    // actually playing.
                    registerAudioNoisyReceiver();
                    // Restarts the once-a-second progress refresh that stopped when playback
                    // paused.
                    mHandler.post(mRunnable);
                    if (stopIcon!=null){
                        stopIcon.setImageResource(R.drawable.paycolumn_icon_stop);
                    }
                    // Resumes the cover rotation only from a paused state. The first start comes
                    // from onPrepared instead.
                    if (animator!=null&&animator.isPaused()) {
                        animator.resume();
                    }
                    if (imageView!=null){
                        imageView.setImageResource(R.drawable.audio_play_animation);
                        // This local animator hides the field of the same name. Each call stops
                        // the earlier wave animation before starting a new infinite one.
                        if (waveAnimator!=null) {
                            waveAnimator.cancel();
                        }
                        ObjectAnimator animator = ObjectAnimator.ofInt(imageView, "imageLevel",
                                1,5);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setRepeatMode(ValueAnimator.RESTART);
                        animator.setDuration(1000);
                        animator.start();
                        waveAnimator=animator;
                    }
                    // The broadcast and the "playMusic" bus event let other screens mirror the
                    // playing state.
                    Intent intent=new Intent("net.duohuo.magapp.music.play");
                    getBaseContext().sendBroadcast(intent);
                    Ioc.get(EventBus.class).fireEvent("playMusic");
                }
            }
        }

        /*
        * 暂停音频
         */
        public void pauseMusic(){
            if (mMediaPlayer!=null){
                // Acts only while playing. It shows the play icon and a static wave frame, and
                // pauses rather than cancels the rotation so it can resume from the same angle.
                // The progress runnable ends on its next tick because isplaying is then false.
                if ( mMediaPlayer.isPlaying()){
                    mMediaPlayer.pause();
                    if (stopIcon!=null) {
                        stopIcon.setImageResource(R.drawable.paycolumn_icon_play);
                    }
                    if (imageView!=null) {
                        imageView.setImageResource(R.drawable.paycolumn_audio_wave1);
                    }
                    if (animator!=null) {
                        animator.pause();
                    }
                    Intent intent=new Intent("net.duohuo.magapp.music.pause");
                    getBaseContext().sendBroadcast(intent);
                    Ioc.get(EventBus.class).fireEvent("pauseMusic");
                }
            }
        }
        /*
         * 重置音频
         */
        public void resetMusic(){
            // Resets only a player that is not playing, then reloads the current url.
            if (mMediaPlayer!=null){
                if (!mMediaPlayer.isPlaying()){
                    mMediaPlayer.reset();
                    iniMediaPlayerFile();
                }
            }
        }
        // 关闭音频
        public void closeMedia(){
            if (mMediaPlayer!=null){
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        }
        /**
         * Stopping leaves the player needing a new prepare before it can start. The noisy receiver
         * is dropped because nothing is playing.
         */
        public void stop(){
            if (mMediaPlayer!=null){
                mMediaPlayer.stop();
                unregisterAudioNoisyReceiver();
            }
        }


        /*
        * 下一首
         */
        public void nextMusic(){
            // Reloads from the current url. init sets url to the next lesson's audio before
            // calling this.
            if (mMediaPlayer!=null){
                iniMediaPlayerFile();
            }
        }

        /*
        * 上一首
         */
        public void preciousMusic(){
            // Same as nextMusic: it reloads whatever url currently holds.
            if (mMediaPlayer!=null){
                iniMediaPlayerFile();
            }
        }

        /**
         * Returns the duration in milliseconds, not a position. mRunnable uses it as the
         * denominator.
         */
        public   int getProgress(){
            if (mMediaPlayer!=null) {
                return mMediaPlayer.getDuration();
            }
            return 0;
        }

        /**
         * Current playback position in milliseconds, or 0 without a player.
         */
        public   int getPlayPosition(){
            if (mMediaPlayer!=null){
                return  mMediaPlayer.getCurrentPosition();
            }
            return 0;
        }

        //播放跳到任意位置
        public void   seekToPositon(int arg){

            // Seeks in milliseconds and then starts playback. If audio is already playing,
            // playMusic does nothing, so the call just jumps.
            if (mMediaPlayer!=null){
                mMediaPlayer.seekTo(arg);
                playMusic();
            }

        }

        public boolean isplaying(){
            if (mMediaPlayer==null){
                return false;
            }
            return   mMediaPlayer.isPlaying();
        }

        /**
         * Removes every pending callback, including the progress runnable.
         */
        public void cancleHander(){
            if (mHandler!=null){
                mHandler.removeCallbacksAndMessages(null);
            }
        }

        /**
         * Holds one listener; each call replaces the previous one.
         */
        public void setOnPreparedListener(
                OnPreparedListener onPreparedListener) {
            FloatViewService.this.onPreparedListener = onPreparedListener;
        }


    }

    /**
     * Every client receives the same binder instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        isStarted=true;
        bus= Ioc.get(EventBus.class);
        maediaNotificationManager=new MagMediaNotificationManager(FloatViewService.this);
        try {
            // If this lookup fails, mAudioManager stays null and tryToGetAudioFocus treats focus
            // as already gained.
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a restart by the system, skips loading and keeps the current state.
        if (intent != null) {
            object = SafeJsonUtil.parseJSONObject(intent.getStringExtra("data"));
            // The same lesson only asks the UI to redraw. The player is not reloaded, so playback
            // that is running continues.
            if (id.equals(SafeJsonUtil.getString(object,"id"))){
                Ioc.get(EventBus.class).fireEvent("redraw");
                return super.onStartCommand(intent, flags, startId);
            }
            // A new lesson: record its id and audio url, then build the window and load the
            // player.
            id=SafeJsonUtil.getString(object,"id");
            url= SafeJsonUtil.getString(object,"audio");
            showFloatingWindow();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same simple-name tag that showFloatingWindow registered these three listeners
        // with.
        bus.unregisterListener("closefloatviewservice",getClass().getSimpleName());
        bus.unregisterListener("loginOut", getClass().getSimpleName());
        bus.unregisterListener("notification_next", getClass().getSimpleName());
        isStarted=false;
        if (maediaNotificationManager!=null) {
            maediaNotificationManager.stopNotification();
        }
        // Drops audio focus and the noisy receiver so neither calls back into the destroyed
        // service.
        giveUpAudioFocus();
        unregisterAudioNoisyReceiver();
    }

    /**
     * 显示悬浮窗
     */
    private void showFloatingWindow() {
        // Views are looked up and the listener is set only when add() returns non-null. The
        // animator, bus listeners and player load below run either way.
        if (FloatingView.get().add() != null) {
           final  View menuShrinkV=FloatingView.get().getView().findViewById(R.id.menu_shrink);
           final  View menuBox=FloatingView.get().getView().findViewById(R.id.menu_box);
            circularProgressView=FloatingView.get().getView().findViewById(R.id.circularprogressview);
            imageView=FloatingView.get().getView().findViewById(net.duohuo.core.R.id.image);
            FloatingView.get().getView().findViewById(butterknife.R.id.icon);
            progressView=FloatingView.get().getView().findViewById(R.id.progressview);
            imageIcon=FloatingView.get().getView().findViewById(R.id.icon_image);
            FloatingView.get().getView().findViewById(com.haodanku.sdk.R.id.stop);
            stopIcon=FloatingView.get().getView().findViewById(R.id.stop_icon);
            View  nextV=   FloatingView.get().getView().findViewById(R.id.next);
            FloatingView.get().getView().findViewById(R.id.close);
            imageEmpty=FloatingView.get().getView().findViewById(R.id.image_empty);
            // In this service the bubble shows the cover icon, divider and next button and hides
            // the empty placeholder.
            imageEmpty.setVisibility(View.GONE);
            FloatingView.get().getView().findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            imageIcon.setVisibility(View.VISIBLE);
            imageIcon.loadView(SafeJsonUtil.getString(object,"pic_cover"),R.color.image_def,true);
            nextV.setVisibility(View.VISIBLE);
            // Handles the window's controls: remove, expand, icon, play/stop and next.
            FloatingView.get().listener(new MagnetViewListener() {
                @Override
                public void onRemove(FloatingMagnetView magnetView) {
                    // Removing the window releases the player and nulls it. This prevents the
                    // binder from reaching a released instance. The id is cleared too, so the same
                    // lesson started again shows the window and loads a new player.
                    id="";
                    // Cancels the progress refresh before the player it reads from is released.
                    mHandler.removeCallbacksAndMessages(null);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release(); // 释放
                        mMediaPlayer = null;
                        unregisterAudioNoisyReceiver();
                    }
                    FloatingView.get().remove();
                    maediaNotificationManager.stopNotification();
                    // Tells the bound client that playback has ended.
                    if (onPreparedListener != null) {
                        onPreparedListener.onFinish();
                    }
                }

                @Override
                public void onClickMenuShrink(FloatingMagnetView magnetView) {
                    // Swaps the shrink button for the full menu box, then updateView refreshes the
                    // window.
                    menuShrinkV.setVisibility(View.GONE);
                    menuBox.setVisibility(View.VISIBLE);
                    FloatingView.get().add().updateView();
                }

                @Override
                public void onClickIcon(FloatingMagnetView magnetView) {
                    // Opens the lesson detail screen. NEW_TASK is needed because a service, not an
                    // activity, starts it.
                    Intent intent = new Intent(getBaseContext(), VoiceCourseDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("contentId", SafeJsonUtil.getString(object, "id"));
                    getApplication().startActivity(intent);
                }

                @Override
                public void onClickStop(FloatingMagnetView magnetView) {
                    // Toggles on the player's actual state. The icon is set here and set again
                    // inside the binder call.
                    if (mMediaPlayer!=null && mMediaPlayer.isPlaying()){
                        stopIcon.setImageResource(R.drawable.paycolumn_icon_play);
                        mBinder.pauseMusic();
                    }else{
                        stopIcon.setImageResource(R.drawable.paycolumn_icon_stop);
                        mBinder.playMusic();
                    }
                }

                @Override
                public void onClickNext(FloatingMagnetView magnetView) {
                    // With more than one entry, the entry read with key "1" becomes the next
                    // lesson and is loaded. Otherwise the current lesson is played again, which
                    // does nothing if it is already playing.
                    JSONArray array = SafeJsonUtil.getJSONArray(object, "audio_list");
                    if (array.size()>1){
                        String nextId=SafeJsonUtil.getString(array, "1");
                        // The id is updated before the network result arrives, so a start for that
                        // id meanwhile is treated as the same lesson.
                        id=nextId;
                        init(nextId);
                    }else {
                        mBinder.playMusic();
                    }
                }

                @Override
                public void onClick(FloatingMagnetView magnetView) {

                }
            });

        }
        // Created only once per service and bound to the imageIcon found at that time. Later
        // windows reuse it.
        if (animator==null) {
            animator = ObjectAnimator.ofFloat(imageIcon, "rotation", 0f, 360f);
            animator.setDuration(36000);
            animator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复模式：循环
            animator.setRepeatMode(ValueAnimator.RESTART);//设置动画循环模式。
            animator.setInterpolator( interpolator );
        }
        // On logout: stop the refresh, stop the service through the detail screen's intent, stop
        // the player without releasing it, and remove the window.
        bus.registerListener("loginOut", FloatViewService.this.getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                mHandler.removeCallbacksAndMessages(null);
                if (VoiceCourseDetailActivity.intent!=null){
                    stopService(VoiceCourseDetailActivity.intent);
                }
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    unregisterAudioNoisyReceiver();
                }
                FloatingView.get().remove();
                return super.doInUI(event);
            }
        });

        // The notification's next action follows the same rule as the window's next button.
        bus.registerListener("notification_next", FloatViewService.this.getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                JSONArray array = SafeJsonUtil.getJSONArray(object, "audio_list");
                if (array.size()>1){
                    String nextId=SafeJsonUtil.getString(array, "1");
                    id=nextId;
                    init(nextId);
                }else {
                    mBinder.playMusic();
                }

                return super.doInUI(event);
            }
        });

        Ioc.get(EventBus.class).clearEvents("closefloatviewservice");

        // Releases and nulls the player but keeps the window. It then fires "startaudioservice"
        // and notifies the client. Any exception is swallowed.
        bus.registerListener("closefloatviewservice", FloatViewService.this.getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                try {
                    mHandler.removeCallbacksAndMessages(null);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release(); // 释放
                        mMediaPlayer = null;
                        unregisterAudioNoisyReceiver();
                    }
                    Ioc.get(EventBus.class).fireEvent("startaudioservice");
                    if (onPreparedListener != null) {
                        onPreparedListener.onFinish();
                    }
                } catch (Exception e) {
                }

                return super.doInUI(event);
            }
        });
        // Loads the player last, so the views, animator and listeners above are ready before
        // onPrepared fires.
        iniMediaPlayerFile();
    }
    /**
     * 通过AudioManager监听音频焦点的变化
     */
    private void tryToGetAudioFocus() {
        // Without an AudioManager, focus is handled as if a GAIN callback had arrived.
        if (mAudioManager == null) {
            onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        } else {
            // 尝试获取焦点
            int result = mAudioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            // On a grant, record the gain and clear the pending-play flag, because playMusic
            // starts playback itself. On a refusal, the flag stays set.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = AudioManager.AUDIOFOCUS_GAIN;
                mPlayOnFocusGain = false;
            }
        }
    }
    /**
     * Does nothing without a manager. The state becomes LOSS only when abandoning succeeds.
     */
    private void giveUpAudioFocus() {
        if (mAudioManager == null) {
            return;
        }
        // 尝试放弃焦点
        if (mAudioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // 放弃成功，状态置为-1
            mAudioFocus = AudioManager.AUDIOFOCUS_LOSS;
        }
    }

    /**
     * 当焦点改变的时候，我们根据焦点的状态来决定播放状态
     *
     * @param focusChange 状态改变的Code
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Records the new focus state and lets configMediaPlayerState react to it.
        mAudioFocus = focusChange;
        configMediaPlayerState();
    }

    /**
     * 配置媒体播放器状态
     */
    private void configMediaPlayerState() {
        // 配置媒体播放器
        if (mMediaPlayer == null) {
            // The values 0 and 3 mirror the idle and playing playback-state codes. This is the
            // only write to mPlaybackState, so the duck check below never matches here.
            mPlaybackState = 0; // playback state = idle
            return;
        }
        try {
            // 焦点状态
            switch (mAudioFocus) {
                // Gaining focus restores full volume and resumes only if a play was pending.
                case AudioManager.AUDIOFOCUS_GAIN: // 获得音频焦点
                    registerAudioNoisyReceiver();
                    mMediaPlayer.setVolume(VOLUME_NORMAL, VOLUME_NORMAL); // 设置正常音量
                    // 如果需要，我们开始播放音乐
                    if (mPlayOnFocusGain) {
                        if (getmBinder()!=null) {
                            getmBinder().playMusic(); // 开始播放
                        }
                        // Cleared after resuming, so a later gain will not restart audio the user
                        // paused.
                        mPlayOnFocusGain = false;  // 标记焦点的是否获得状态置为false
                    }
                    break;
                // Permanent loss pauses without setting the pending flag, so regaining focus will
                // not resume by itself.
                case AudioManager.AUDIOFOCUS_LOSS: // 焦点丢失
                    if (getmBinder() != null) {

                        getmBinder().pauseMusic(); // 暂停音频

                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: // 短暂失去焦点，可以明显降低音量（混音）
                    if (mPlaybackState == 3) {            // playback state = playing
                        mMediaPlayer.setVolume(VOLUME_DUCK, VOLUME_DUCK); // 降低音量
                    }
                    break;
                // A short loss remembers to resume only if audio was playing, then pauses. The
                // next GAIN restarts it.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 短暂失去焦点，直接暂停播放
                    if (mMediaPlayer.isPlaying()) {
                        mPlayOnFocusGain = true;          // 标记焦点的是否获得状态为待播放状态
                    }

                    if (getmBinder() != null) {

                        getmBinder().pauseMusic();
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }
    private void registerAudioNoisyReceiver() {
        // 注册插拔耳机监听
        if (!mAudioNoisyReceiverRegistered) {
            // Registered on the service context; the flag below keeps this from happening twice.
            registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter);
            mAudioNoisyReceiverRegistered = true;
        }
    }

    private void unregisterAudioNoisyReceiver() {
        // 注销插拔耳机监听,如果已经监听耳机,注销监听
        if (mAudioNoisyReceiverRegistered) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the flag check must come first.
            unregisterReceiver(mAudioNoisyReceiver);
            mAudioNoisyReceiverRegistered = false;
        }
    }

    /**
     * 初始化音频，加载音频
     * @param contentId
     */
    public void init(String contentId) {
       // Fetches the lesson with this id from the content API, with error toasts turned off.
       Net request=Net.url(API.SpecialColumn.contentView);
        request.param("id", contentId);
        request.showToast(false);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only a successful result replaces the lesson JSON, cover, url and player source.
                // Because object is replaced, the next tap on next reads the new lesson's
                // audio_list. On failure everything stays as it was.
                if (result.success()){
                    object=result.getData();
                    imageIcon.loadView(SafeJsonUtil.getString(object,"pic_cover"),R.color.image_def,true);
                    url=SafeJsonUtil.getString(object,"audio");
                    mBinder.nextMusic();
                    stopIcon.setImageResource(R.drawable.paycolumn_icon_stop);
                    // Passes the whole result to listeners so detail screens can show the new
                    // lesson.
                    Ioc.get(EventBus.class).fireEvent("updateUI",result);
                }
            }
        });
    }
    /*
    * iniMediaPlayerFile(初始化音频)
     */
    private void iniMediaPlayerFile() {
        try {
            // Recreates the player after it was released and nulled by removal or the close event.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            if (mMediaPlayer.isPlaying()) {//标识：表明当前处于播放音乐状态
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);//使音乐重头开始播放
            }

            // Reset returns the player to idle, so setDataSource is legal whatever state it was
            // in.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            // Prepares in the background. onPrepared notifies the client, starts the rotation and
            // shows the notification, but does not call start itself.
            mMediaPlayer.prepareAsync();//准备音频
            mMediaPlayer
                    .setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
                        /*
                         * 当音频准备好的时候调用这个方法
                         */
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            /*
                             * 当资源准备好播放的时候通知观察者对象调用相对应的回调函数
                             */
                            if (onPreparedListener != null) {
                                onPreparedListener.onPreparedListener();
                            }
                            // start restarts the rotation from 0 degrees for each newly prepared
                            // source.
                            if (animator!=null) {
                                animator.start();
                            }
                            if (maediaNotificationManager!=null) {
                                maediaNotificationManager.startNotification();
                            }

                        }
                    });
            mMediaPlayer
                    .setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            // On completion, only the linear bar is reset to 0. The player rewinds
                            // and "isMediaPlayer" is fired.
                            progressView.setProgress(0);
                            mMediaPlayer.seekTo(0); // 在播放完毕被回调
                            Ioc.get(EventBus.class).fireEvent("isMediaPlayer");
                        }
                    });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调函数接口对象
     */
    public interface OnPreparedListener {
        /**
         * 当资源准备好通知调用接口中此方法
         */
        public void onPreparedListener();

        /**
         * Called when the player has been released, either by removing the window or by the close
         * event.
         */
        public void onFinish();
    }


}
