/*
 * Shows one video in a 16:9 box sized from the display width, with a cover image, autoplay and a
 * replay option, and lets the user move it into picture-in-picture. onCreate sizes the box and
 * then calls init, which configures the player and its tip listener; a retry from the tips runs
 * init again. Rotations reach onConfigurationChanged, which toggles the blank view, the action bar
 * and the window's full-screen flags. A back press first leaves the player's full-screen mode and
 * finishes the activity only after that. The resume, stop and destroy callbacks are passed on to
 * the player.
 */
package net.duohuo.magappx;

import android.app.ActionBar;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayer.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayer.view.tipsview.TipsView;
import com.aliyun.player.aliyunplayer.widget.MagVideoView;
import com.aliyun.player.source.UrlSource;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class MainActivity extends MagBaseActivity {
    private final String videoPath = "http://vfx.mtime.cn/Video/2019/03/09/mp4/190309153658147087.mp4";
    private final String pic = "https://seopic.699pic.com/photo/50121/4224.jpg_wh1200.jpg";

    @BindView(R.id.blank_for_statue)
    View blankForStatueV;

    @BindView(R.id.videoview_box)
    ViewGroup videoviewBoxV;

    @BindView(R.id.videoview)
    MagVideoView videoView;

    /**
     * Reused by every init call, which sets its URI again before handing it to the player.
     */
    private UrlSource urlSource = new UrlSource();

    /**
     * Stays false until the first onConfigurationChanged, because onCreate does not set it.
     */
    private boolean portrait; //是否是竖屏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // On API 23 and later, the flags below let content lay out behind the status bar. This
        // view is painted black, and onConfigurationChanged shows it only in portrait.
        blankForStatueV.setBackgroundColor(Color.BLACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        setSwipeBackEnable(false);

        videoView.setViewGroup(videoviewBoxV);
        videoView.getmOrientationWatchDog().stopWatch();
        ViewGroup.LayoutParams layoutParams = videoviewBoxV.getLayoutParams();
        layoutParams.width = IUtil.getDisplayWidth();
        // Multiplying before dividing keeps a single rounding step. For example, a 1080 px wide
        // display gives 1080 * 9 = 9720, and 9720 / 16 = 607 px after integer division.
        layoutParams.height = IUtil.getDisplayWidth()*9/16;
        videoviewBoxV.setLayoutParams(layoutParams);
        init();
    }

    /**
     * Turns on autoplay, aspect-fit scaling, the cover image and the replay option, then gives the
     * player the URL source. The URI is set first, so the source already points at the video when
     * setLocalSource receives it.
     */
    private void init() {
        videoView.setAutoPlay(true);
        videoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        videoView.setCoverUri(pic);
        urlSource.setUri(videoPath);
        videoView.setLocalSource(urlSource);
        videoView.setShowReplay(true);
        videoView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onStopPlay() {

            }

            @Override
            public void onContinuePlay() {

            }

            @Override
            public void onRefreshSts() {

            }

            @Override
            public void onWait() {

            }

            @Override
            public void onExit() {

            }

            // A retry runs the whole of init again, which resends the source and installs a new
            // tip listener.
            @Override
            public void onRetryPlay(int position) {
                init();
            }

            @Override
            public void onReplay() {
                videoView.rePlay();
            }
        });
    }

    /**
     * Picture-in-picture exists only from API 24, so below that the click does nothing.
     */
    @OnClick(R.id.tts_play)
    public void ttsPlayClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.enterPictureInPictureMode();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();

        videoView.onResume();

        // In picture-in-picture, both the button and the blank view are hidden. Otherwise only the
        // button is made visible again, and the blank keeps whatever visibility
        // onConfigurationChanged gave it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode()) {
            LogUtil.i("xsx", "进入画中画");
            findViewById(R.id.tts_play).setVisibility(View.GONE);
            blankForStatueV.setVisibility(View.GONE);
        } else {
            LogUtil.i("xsx", "退出画中画");
            findViewById(R.id.tts_play).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player handles the key first. When it returns false, the activity also returns false
        // and skips super, so the default key handling runs only after a true result from the
        // player or when there is no player.
        if (videoView != null && !videoView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, landscape included, is treated as full screen.
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        blankForStatueV.setVisibility(portrait ? View.VISIBLE : View.GONE);
        tryFullScreen(!portrait);
        videoModeChange(!portrait);
    }


    /**
     * Hides the action bar in full screen and shows it otherwise, when the activity has one, then
     * updates the window flags.
     */
    private void tryFullScreen(boolean fullScreen) {
        //设置全屏
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (fullScreen) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
        setFullScreen(fullScreen);
    }


    private void setFullScreen(boolean fullScreen) {
        // FLAG_FULLSCREEN is toggled in the attributes object and written back.
        // FLAG_LAYOUT_NO_LIMITS is set with addFlags or cleared with clearFlags. Leaving full
        // screen removes both flags.
        WindowManager.LayoutParams attr = getWindow().getAttributes();

        if (fullScreen) {
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 返回按钮事件，取消全屏展示
     */
    @Override
    public void onBackPressed() {
        // While the player is in full screen mode, a back press returns it to portrait and keeps
        // the activity open. A back press in any other mode, or with no player, finishes the
        // activity.
        if (videoView!=null) {
            if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Full) {
                videoView.changedToPortrait(true);
            } else {
                finish();
            }
        } else{
            finish();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the player; onResume starts it again. Picture-in-picture only
        // pauses the activity, so it keeps playing there.
        videoView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.onDestroy();
    }
}
