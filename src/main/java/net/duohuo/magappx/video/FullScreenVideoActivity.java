/*
 * Plays one video full screen from the picurl and videourl intent extras using the Aliyun player
 * view. onCreate sets the layout, then setVideo configures replay, keep-screen-on, theme, fill
 * scaling and autoplay, sets the cover and hands the URL source over after a short delay. onStop
 * halts playback only while something is playing, and onDestroy releases the player.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayer.theme.Theme;
import com.aliyun.player.aliyunplayer.view.tipsview.TipsView;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.aliyun.player.source.UrlSource;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class FullScreenVideoActivity extends MagBaseActivity {

    @BindView(R.id.videoView)
    AliyunVodPlayerView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);
        setVideo(getIntent().getStringExtra("picurl"), getIntent().getStringExtra("videourl"));
        // Runs after setVideo and turns off the player's full-screen bar.
        videoView.getControlView().setFullBarCanShow(false);
    }

    public void setVideo(String picUrl, String videoUrl) {
        UrlSource urlSource = new UrlSource();
        videoView.clearFocus();
        //是否展示重播按钮

        videoView.setShowReplay(true);

        //是否保持屏幕常亮，在播放时就看不到待机画面
        videoView.setKeepScreenOn(true);

        //设置播放皮肤
        videoView.setTheme(Theme.Red);

        //设置视频显示比例类型 ，强制充满全屏
        videoView.setScaleMode( IPlayer.ScaleMode.SCALE_TO_FILL);

        // The player's orientation watcher is stopped before the source is set.
        videoView.getmOrientationWatchDog().stopWatch();
        //设置是否自动播放
        videoView.setAutoPlay(true);

        //设置视频封面
        videoView.setCoverUri(picUrl);

        //设置视频源，url方式
        urlSource.setUri(videoUrl);
        // The source is handed over 100 ms after setup rather than immediately, and autoplay then
        // starts it.
        postDelay(new Runnable() {
            @Override
            public void run() {
                videoView.setLocalSource(urlSource);
            }
        }, 100);

        //设置tipview的item点击事件
        videoView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
            }

            @Override
            public void onRefreshSts() {
            }

            // Replay is the only tip that acts. The null check covers a tap that arrives after the
            // field has been cleared.
            @Override
            public void onReplay() {
                if(videoView != null) {
                    videoView.rePlay();
                }
            }

            @Override
            public void onWait() {
            }

            @Override
            public void onStopPlay() {
            }

            @Override
            public void onExit() {
            }

            @Override
            public void onRetryPlay(int type) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 离开前台时停止播放
        if (videoView != null && videoView.isPlaying()) {
            videoView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed.
        videoView.onDestroy();
    }
}
