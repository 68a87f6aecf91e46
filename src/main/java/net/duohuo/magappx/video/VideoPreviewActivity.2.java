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

/**
 * Shows one captured file before it is returned. An empty or missing "name" extra means a still
 * image, with only the bottom bar. Any other value means a video previewed with that built-in
 * filter.
 */
public class VideoPreviewActivity extends MagBaseActivity {
    @BindView(R.id.filter_text)
    TextView filterTextV;
    @BindView(R.id.filter_icon)
    View fileterIconV;
    @BindView(R.id.music_text)
    TextView musicTextV;
    @BindView(R.id.music_icon)
    View musicIconV;
    @BindView(R.id.bottom_item)
    View bottomItemV;
    @BindView(R.id.right_item)
    View rightItemV;
    @BindView(R.id.next)
    View nextV;
    @BindView(R.id.preview_video)
    GLSurfaceView preview;
    @BindView(R.id.pic)
    ImageView picV;
    /**
     * Null in image mode, because onCreate returns before this editor is built. Every later use
     * that is not guarded reaches it through a handler that only video mode shows.
     */
    private PLShortVideoEditor plShortVideoEditor;
    private PLVideoEditSetting setting;

    private CustomProgressDialog mProcessingDialog;

    String filePath="";
    String name="";
    int color=R.color.grey_shallow;
    private MusicPopWindow musicPopWindow;



    /**
     * Tracks the editor so startPlayback can pick between a fresh start and a resume. stopPlayback
     * always moves it back to Idle.
     */
    private enum PLShortVideoEditorStatus {
        //空闲
        Idle,
        //回放
        Playing,
        //暂停
        Paused,
    }
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_pop_window);
        setSwipeBackEnable(false);
        // The shadow keeps the white overlay labels readable over bright video frames. Its colour
        // comes from the "color" resource field.
        filterTextV.setShadowLayer(8F, 3F, 3F, getResources().getColor(color));
        musicTextV.setShadowLayer(8F, 3F, 3F, getResources().getColor(color));
        filePath=getIntent().getStringExtra("path");
        name=getIntent().getStringExtra("name");
        // Image mode ends here, so musicPopWindow, setting, plShortVideoEditor and
        // mProcessingDialog all stay null.
        if(TextUtils.isEmpty(name)){
            preview.setVisibility(View.GONE);
            picV.setVisibility(View.VISIBLE);
            picV.setImageBitmap(getLoacalBitmap(filePath));
            rightItemV.setVisibility(View.GONE);
            nextV.setVisibility(View.GONE);
            bottomItemV.setVisibility(View.VISIBLE);
            return;
        }
        // Gets the position of the last chosen track, so the list can open at that track. On the
        // first open it is 0.
        musicPopWindow=new MusicPopWindow(getActivity(),musicPosition);

        preview.setVisibility(View.VISIBLE);
        picV.setVisibility(View.GONE);
        // The filter choice is shown only when the video came in as "normal". Any other built-in
        // filter is locked in here.
        filterTextV.setVisibility("normal".equals(name)?View.VISIBLE:View.GONE);
        fileterIconV.setVisibility("normal".equals(name)?View.VISIBLE:View.GONE);
        SiteConfig config = Ioc.get(SiteConfig.class);
        // The music choice is shown only when the site config turns it on. If the flag is missing
        // or false, it is hidden.
        musicTextV.setVisibility(SafeJsonUtil.getBoolean(config.globalCirlceSeniorShootVoice)?View.VISIBLE:View.GONE);
        musicIconV.setVisibility(SafeJsonUtil.getBoolean(config.globalCirlceSeniorShootVoice)?View.VISIBLE:View.GONE);
        nextV.setVisibility(View.VISIBLE);
        bottomItemV.setVisibility(View.GONE);

        setting = new PLVideoEditSetting();
        setting.setSourceFilepath(filePath);
        setting.setDestFilepath(Config.EDITED_FILE_PATH);
        // The edit goes to Config.EDITED_FILE_PATH and the source file is kept. So the "no change"
        // path in nextClick can still return filePath.
        setting.setKeepOriginFile(true);
        plShortVideoEditor = new PLShortVideoEditor(preview, setting);
        // This must come after the editor is built and before playback, so the first frame already
        // has the filter.
        plShortVideoEditor.setBuiltinFilter(name);
        // 开始播放
        startPlayback();
        mProcessingDialog = new CustomProgressDialog(getActivity(),"处理中...");
        // Backing out of the progress dialog stops the export in progress.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                plShortVideoEditor.cancelSave();
            }
        });
        plShortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                        // The save callback can run off the UI thread. Anything that touches the
                        // Activity result or finish is posted with runOnUiThread.
                        mProcessingDialog.dismiss();
                        LogUtil.i("xsx","s："+s);

                        // The duration is read before stopPlayback, while the editor still has the
                        // source loaded.
                        long time = plShortVideoEditor.getDurationMs();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = getIntent();
                                intent.putExtra("video", s);
                                intent.putExtra("duration", time);
                                setResult(RESULT_OK, intent);
                                stopPlayback();
                                finish();
                            }
                        });

            }

            @Override
            public void onSaveVideoFailed(int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("xsx","错误码： "+i);


                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                LogUtil.i("xsx","取消");
            }

            @Override
            public void onProgressUpdate(float v) {
                // The SDK gives progress as a fraction. 0.42 becomes 42 on the dialog's 0 to 100
                // scale.
                mProcessingDialog.setProgress((int) (100 * v));
            }
        });
    }

    @OnClick(R.id.black)
    public void blackClick(){
        // In image mode there is no editor, so playback is stopped only for video.
        if(!TextUtils.isEmpty(name)) {
            stopPlayback();
        }
        finish();
    }

    @OnClick({R.id.filter_text, R.id.filter_icon})
    public void filterClick(){
        ShortPopWindow shortPopWindow=new ShortPopWindow(getActivity(),2,1);
        shortPopWindow.show(getActivity());
        shortPopWindow.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String mName) {
                name=mName;
                // The filter is applied to the live preview right away. clickFilter makes
                // nextClick export instead of returning the source file.
                plShortVideoEditor.setBuiltinFilter(name);
                clickFilter =true;
            }
        });
    }
    private boolean clickFilter=false;
    //打开选择背景音乐popWindow
    private int musicPosition=0;
    @OnClick({R.id.music_text, R.id.music_icon})
    public void musicClick(){
        if(musicPopWindow==null){
            return;
        }
        musicPopWindow.show(getActivity());
        musicPopWindow.setAddOnClickListener(new MusicPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String musicPath, int position) {
                // Clearing the mix file first drops the previous track before the new one is set.
                plShortVideoEditor.setAudioMixFile(null);
                plShortVideoEditor.setAudioMixFile(musicPath);
                musicPosition=position;
                clickMusic=true;
            }
        });
    }
    private boolean clickMusic=false;
    @OnClick(R.id.next)
    public void nextClick(){
        // A click in image mode has no editor, so nothing happens.
        if(plShortVideoEditor == null){
            return;
        }
        // An export is needed only if the user changed the filter or the music. Otherwise the
        // untouched source path and its duration go back.
        if(clickFilter ||clickMusic){
            mProcessingDialog.show();
            plShortVideoEditor.save();
        }else{//没有设置操作
            Intent intent = getIntent();
            intent.putExtra("video", filePath);
            intent.putExtra("duration",plShortVideoEditor.getDurationMs());
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @OnClick(R.id.delete_video)
    public void deleteVideoClick(){
        finish();
    }

    @OnClick(R.id.concat)
    public void concatClick(){
        // Returns RESULT_OK with the incoming intent unchanged. The caller sees no "video" extra
        // in it.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * 开始预览视频内容
     */
    private void startPlayback() {
        // In image mode this does nothing. When already Playing, it also does nothing, so a second
        // call cannot restart the video.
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

    /**
     * 停止播放视频内容
     */
    private void stopPlayback() {
        // Resets to Idle. The next startPlayback after onRestart then starts over instead of
        // resuming.
        if (plShortVideoEditor != null) {
            plShortVideoEditor.stopPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Pairs with onStop. The video starts again from Idle whenever the screen comes back.
        startPlayback();
    }
    @Override
    protected void onStop() {
        super.onStop();
        stopPlayback();
    }

    /**
     * 暂停播放视频内容
     */
    private void pausePlayback() {
        plShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }


    /**
     * Returns null when the file cannot be opened. The ImageView then just shows no image. The
     * stream is not closed here.
     */
    public static Bitmap getLoacalBitmap(String url) {

        try {
            return BitmapFactory.decodeStream(
                    new FileInputStream(url));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.i("xsx","error: " +e.getMessage());
            return null;
        }
    }
    @Override
    public void onBackPressed() {
        if(!TextUtils.isEmpty(name)){
        stopPlayback();
        }
        finish();
    }
}
