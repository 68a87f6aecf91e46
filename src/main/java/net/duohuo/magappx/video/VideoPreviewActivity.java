/*
 * Previews a newly captured item and returns it to the caller. An empty "name" extra selects
 * picture mode: the file at "path" is decoded into an ImageView and the bottom actions are shown.
 * Otherwise video mode starts a short-video editor on the file, with "name" as its built-in
 * filter, plays it, and offers filter and music pickers. Next returns the original path when
 * neither picker was used; otherwise it saves an edited copy behind a progress dialog. Either way
 * the launch Intent is returned with "video" and "duration" extras. Playback state lives in an
 * enum field, so lifecycle callbacks can choose between starting and resuming.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.view.ShortPopWindow;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;
import net.duohuo.magappx.video.widget.MusicPopWindow;

public class VideoPreviewActivity extends MagBaseActivity {

    @BindView(R.id.preview_video)
    GLSurfaceView preview;
    private PLShortVideoEditor plShortVideoEditor;
    @BindView(R.id.next)
    View nextV;
    @BindView(R.id.filter_icon)
    View fileterIconV;
    @BindView(R.id.music_icon)
    View musicIconV;
    @BindView(R.id.filter_text)
    TextView filterTextV;
    @BindView(R.id.music_text)
    TextView musicTextV;
    String filePath = "";
    String name = "";
    /**
     * A color resource ID, not a color value; onCreate resolves it with getColor for the text
     * shadows.
     */
    int color = R.color.grey_shallow;
    private PLVideoEditSetting setting;
    private CustomProgressDialog mProcessingDialog;
    /**
     * startPlayback reads this to pick start or resume, and stopPlayback resets it to Idle; it
     * changes only through those helpers and pausePlayback.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    @BindView(R.id.pic)
    ImageView picV;
    @BindView(R.id.right_item)
    View rightItemV;
    @BindView(R.id.bottom_item)
    View bottomItemV;
    //特效/音乐
    private boolean clickFilter = false;
    /**
     * Given to MusicPopWindow when it is built and updated on each pick; the popup is built only
     * once, so later values do not reach it.
     */
    private int musicPosition = 0;
    /**
     * Together with clickFilter, this decides whether nextClick must re-encode the video or can
     * hand back the source file as it is.
     */
    private boolean clickMusic = false;
    private MusicPopWindow musicPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_pop_window);
        setSwipeBackEnable(false);
        // Shadow with blur radius 8 and an offset of 3 px right and 3 px down, so the
        // white-on-video labels stay readable.
        filterTextV.setShadowLayer(8, 3, 3, getResources().getColor(color));
        musicTextV.setShadowLayer(8, 3, 3, getResources().getColor(color));
        filePath = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");
        // TextUtils.isEmpty treats both a missing extra and "" as empty, so either one selects
        // picture mode.
        if (TextUtils.isEmpty(name)) {
            preview.setVisibility(View.GONE);
            picV.setVisibility(View.VISIBLE);
            // getLoacalBitmap returns null for a missing file, and setImageBitmap(null) then
            // leaves the ImageView empty instead of crashing.
            Bitmap bitmap = getLoacalBitmap(filePath);
            picV.setImageBitmap(bitmap);
            rightItemV.setVisibility(View.GONE);
            nextV.setVisibility(View.GONE);
            bottomItemV.setVisibility(View.VISIBLE);
        } else {
            // The music popup exists only in video mode, which is why musicClick returns early
            // when it is null.
            musicPopWindow = new MusicPopWindow(getActivity(), musicPosition);
            preview.setVisibility(View.VISIBLE);
            picV.setVisibility(View.GONE);
            // The filter picker is offered only when the initial filter is "normal"; with any
            // other starting filter both filter controls stay hidden.
            filterTextV.setVisibility("normal".equals(name) ? View.VISIBLE : View.GONE);
            fileterIconV.setVisibility("normal".equals(name) ? View.VISIBLE : View.GONE);
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            // Music controls depend on a site setting that SafeJsonUtil reads as a boolean; both
            // icon and label follow the same flag.
            musicTextV.setVisibility(SafeJsonUtil.getBoolean(siteConfig.globalCirlceSeniorShootVoice) ? View.VISIBLE : View.GONE);
            musicIconV.setVisibility(SafeJsonUtil.getBoolean(siteConfig.globalCirlceSeniorShootVoice) ? View.VISIBLE : View.GONE);
            nextV.setVisibility(View.VISIBLE);
            bottomItemV.setVisibility(View.GONE);
            setting = new PLVideoEditSetting();
            setting.setSourceFilepath(filePath);
            // Edits go to a fixed output path, and setKeepOriginFile(true) leaves the source file
            // in place for the no-edit branch of nextClick.
            setting.setDestFilepath(Config.EDITED_FILE_PATH);
            setting.setKeepOriginFile(true);
            plShortVideoEditor = new PLShortVideoEditor(preview, setting);
            plShortVideoEditor.setBuiltinFilter(name);
            // The status starts at Idle, so this first call uses startPlayback rather than
            // resumePlayback.
            startPlayback();
            mProcessingDialog = new CustomProgressDialog(getActivity(), "处理中...");
            // Dismissing the dialog by cancel stops an unfinished save, and the editor then
            // reports through onSaveVideoCanceled.
            mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    plShortVideoEditor.cancelSave();
                }
            });
            plShortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(final String path) {
                    // The save callback may arrive off the main thread, so the result Intent and
                    // finish are posted through runOnUiThread below.
                    mProcessingDialog.dismiss();
                    LogUtil.i("xsx", "s：" + path);
                    // The duration is read here and captured as a final, so the posted Runnable
                    // does not touch the editor again.
                    final long time = plShortVideoEditor.getDurationMs();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The launch Intent is sent back as the result, so the caller gets its
                            // own extras plus "video" and "duration".
                            Intent intent = getIntent();
                            intent.putExtra("video", path);
                            intent.putExtra("duration", time);
                            setResult(RESULT_OK, intent);
                            stopPlayback();
                            finish();
                        }
                    });
                }

                @Override
                public void onSaveVideoFailed(final int errorCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("xsx", "错误码： " + errorCode);
                        }
                    });
                }

                @Override
                public void onSaveVideoCanceled() {
                    LogUtil.i("xsx", "取消");
                }

                @Override
                public void onProgressUpdate(float percent) {
                    // The editor reports progress as a fraction from 0 to 1; for example 0.42
                    // becomes 42 on the dialog.
                    mProcessingDialog.setProgress((int) (100 * percent));
                }
            });
        }
    }

    @OnClick(R.id.black)
    public void blackClick() {
        // In picture mode no editor exists, so stopping playback is skipped and the screen just
        // closes.
        if (!TextUtils.isEmpty(name)) {
            stopPlayback();
        }
        finish();
    }

    @OnClick({R.id.filter_icon, R.id.filter_text})
    public void filterClick() {
        ShortPopWindow shortPopWindow = new ShortPopWindow(getActivity(), 2, 1);
        shortPopWindow.show(getActivity());
        // The chosen filter replaces name and is applied at once to the live preview; setting
        // clickFilter makes the next tap on Next save an edited copy.
        shortPopWindow.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String nameStr) {
                name = nameStr;
                plShortVideoEditor.setBuiltinFilter(name);
                clickFilter = true;
            }
        });

    }

    @OnClick({R.id.music_icon, R.id.music_text})
    public void musicClick() {
        if (musicPopWindow == null) {
            return;
        }
        musicPopWindow.show(getActivity());
        musicPopWindow.setAddOnClickListener(new MusicPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String path, int position) {
                // The mix file is cleared first and then set, so the new track replaces any
                // earlier pick.
                plShortVideoEditor.setAudioMixFile(null);
                plShortVideoEditor.setAudioMixFile(path);
                musicPosition = position;
                clickMusic = true;
            }
        });
    }

    @OnClick(R.id.next)
    public void nextClick() {
        // The editor is null in picture mode, so Next does nothing there.
        if (plShortVideoEditor == null) {
            return;
        }
        // With no filter or music change the source file is returned as is, with no re-encode, and
        // its duration still comes from the editor.
        if (!clickFilter && !clickMusic) {
            Intent intent = getIntent();
            intent.putExtra("video", filePath);
            intent.putExtra("duration", plShortVideoEditor.getDurationMs());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            mProcessingDialog.show();
            plShortVideoEditor.save();
        }
    }

    @OnClick(R.id.delete_video)
    public void deleteVideoClick() {
        finish();
    }

    @OnClick(R.id.concat)
    public void concatClick() {
        // Returns the launch Intent unchanged with RESULT_OK and adds no extras, unlike Next.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Called while status is Playing, this does nothing, so repeated calls never restart a running
     * preview.
     */
    private void startPlayback() {
        if (plShortVideoEditor != null) {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
                plShortVideoEditor.startPlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
                plShortVideoEditor.resumePlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            }
        }
    }

    private void stopPlayback() {
        if (plShortVideoEditor != null) {
            plShortVideoEditor.stopPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        }
    }

    /**
     * onStop sets the status to Idle, so returning to the screen starts playback again instead of
     * resuming.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlayback();
    }

    /**
     * Setting Paused here makes the next startPlayback call resumePlayback. This method does not
     * null-check the editor, so it needs video mode.
     */
    private void pausePlayback() {
        plShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    /**
     * Returns null when the file cannot be opened; BitmapFactory.decodeStream also returns null
     * for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.i("xsx", "error: " + e.getMessage());
            return null;
        }
    }

    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    /**
     * Back behaves like the black close button: playback stops in video mode and the activity
     * finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(name)) {
            stopPlayback();
        }
        finish();
    }
}
