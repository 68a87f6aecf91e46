// Stand-in for Aliyun player widget AliyunVodPlayerView: a plain view with no player behind it; a set
// source reports prepared, nothing plays.
package com.aliyun.player.aliyunplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayer.theme.Theme;
import com.aliyun.player.aliyunplayer.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayer.util.OrientationWatchDog;
import com.aliyun.player.aliyunplayer.view.control.ControlView;
import com.aliyun.player.aliyunplayer.view.tipsview.TipsView;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliyunVodPlayerView extends FrameLayout {
    public boolean isHideNetChangeView;
    private final OrientationWatchDog orientationWatchDog = new OrientationWatchDog();
    private final ControlView controlView = new ControlView();
    private PlayerConfig playerConfig = new PlayerConfig();
    private IPlayer.OnPreparedListener preparedListener;

    public interface OnFullClickListener {
        void onFullClickListener(AliyunScreenMode mode);
    }

    public interface OnVideoCurrentPosition {
        void onVideoCurrentPosition(long currentPosition);
    }

    public interface OnVideoPlayerStateChangedListener {
        void onVideoState(int playState);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The source is never loaded, unlike the real view. onPrepared is posted for any source.
     */
    public void setLocalSource(UrlSource source) {
        post(new Runnable() {
            @Override
            public void run() {
                if (preparedListener != null) preparedListener.onPrepared();
            }
        });
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
    }

    public void setOnFullClickListener(OnFullClickListener listener) {
    }

    public void setOnVideoCurrentPosition(OnVideoCurrentPosition listener) {
    }

    public void setOnVideoPlayerStateChangedListener(OnVideoPlayerStateChangedListener listener) {
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(PlayerConfig config) {
        playerConfig = config;
    }

    public ControlView getControlView() {
        return controlView;
    }

    public OrientationWatchDog getmOrientationWatchDog() {
        return orientationWatchDog;
    }

    /**
     * This is always Small here, even after setFullScreen(true), unlike the real view.
     */
    public AliyunScreenMode getmCurrentScreenMode() {
        return AliyunScreenMode.Small;
    }

    /** Keys reach the player first; it never leaves small mode here, so it takes none for itself. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public boolean ismIsFullScreenLocked() {
        return false;
    }

    /**
     * This returns null here, where the real view returns its surface view.
     */
    public SurfaceView getPlayerView() {
        return null;
    }

    /**
     * This is always false here, even after start(). The real view reports its player's state.
     */
    public boolean isPlaying() {
        return false;
    }

    /**
     * This is 0 for every source, where the real view gives the loaded video's length.
     */
    public int getDuration() {
        return 0;
    }

    public int getVideoPosition() {
        return 0;
    }

    public void setScaleMode(IPlayer.ScaleMode mode) {
    }

    public void setTheme(Theme theme) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setCirclePlay(boolean circlePlay) {
    }

    public void setShowReplay(boolean showReplay) {
    }

    public void setControlBarCanShow(boolean canShow) {
    }

    public void setisOpenFullS(boolean open) {
    }

    public void setCoverUri(String uri) {
    }

    public void setCurrentVolume(float volume) {
    }

    public void setPlayStyle(String playStyle) {
    }

    public void setSeekBar(SeekBar seekBar) {
    }

    public void setViewGroup(ViewGroup viewGroup) {
    }

    public void setFrameLayout(ViewGroup frameLayout) {
    }

    public void setPlaceholder(ViewGroup placeholder) {
    }

    public void setFullScreen(boolean fullScreen) {
    }

    public void lockScreen(boolean lock) {
    }

    public void escFull() {
    }

    public void changedToPortrait(boolean fromPort) {
    }

    public void prohibitOther(String contentId, Activity activity, String playStyle) {
    }

    public void startVideoWatermark(String text) {
    }

    public void removeVideoWatermark() {
    }

    public void start() {
    }

    public void pause() {
    }

    public void seekTo(int position) {
    }

    public void rePlay() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
