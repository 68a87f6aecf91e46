/*
 * Saves a remote video to the device's camera folder, optionally burning a watermark into it
 * first. downloadVideo fetches download settings from the server and then downloads the file, and
 * the settings' video_watermark value decides whether the file is kept as is or passed to a
 * TXVideoEditer. The editor and the video info are shared through the TCVideoEditerWrapper
 * singleton: a background thread reads the info and posts to VideoMainHandler, which calls
 * loadVideoSuccess; startGenerateVideo then adds the watermark, and onGenerateComplete scans the
 * output and calls releaseVideo. While the wrapper holds an editor, downloadVideo refuses new
 * jobs, so releaseVideo has to run after each job for later saves to work.
 */
package net.duohuo.magappx.video.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.qq.e.R;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.lang.ref.WeakReference;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.video.videoedit.TCVideoEditerWrapper;

/**
 * Also acts as the editor's generate listener, so the result of watermark generation comes back to
 * onGenerateComplete on this object.
 */
public class VideoDownLoad implements TXVideoEditer.TXVideoGenerateListener {

    private TXVideoEditer mTXVideoEditer;
    private VideoMainHandler mVideoMainHandler;
    private Thread mLoadBackgroundThread;
    /**
     * Path of the watermarked result; mInVideoPath below is where the downloaded source is
     * written.
     */
    private String mVideoOutputPath;
    private TXVideoEditConstants.TXVideoInfo mTXVideoInfo;
    private Context mContext;
    private String mInVideoPath;
    private int mCurrentState = 0;
    private int mVideoResolution = -1;
    private String userName;
    private String videoUrl;
    /**
     * Server settings from loadVideoDownloadInfo, read later for the video_watermark mode and the
     * watermark picture's url, width and height.
     */
    private JSONObject dataJson = null;

    /**
     * Cleanup on destroy is registered only when the context is a MagBaseActivity; with any other
     * context, the caller has to call releaseVideo itself.
     */
    public VideoDownLoad(Context context) {
        mContext = context;
        VideoObserver observer = new VideoObserver();
        if (mContext instanceof MagBaseActivity) {
            ((MagBaseActivity) mContext).getLifecycle().addObserver(observer);
        }
    }

    public class VideoObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestory() {
            releaseVideo();
        }

    }

    /**
     * The listener is detached before release so no completion callback reaches a released editor.
     * Clearing the wrapper lets downloadVideo's in-progress guard pass again. The loader thread is
     * interrupted only if it is still alive.
     */
    public void releaseVideo() {
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setVideoGenerateListener(null);
            mTXVideoEditer.release();
            mTXVideoEditer = null;
        }
        TCVideoEditerWrapper.getInstance().clear();
        if (mLoadBackgroundThread != null
                && !mLoadBackgroundThread.isInterrupted()
                && mLoadBackgroundThread.isAlive()) {
            mLoadBackgroundThread.interrupt();
            mLoadBackgroundThread = null;
        }
    }

    /**
     * Returns silently on a null context, an empty URL, a job already holding the wrapper's
     * editor, or missing storage permission. The permission check uses the current activity from
     * Ioc, not mContext. A null or empty userName becomes "", so the watermark text never shows
     * "null".
     */
    public void downloadVideo(String videoUrl, String userName) {
        if (mContext == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (TCVideoEditerWrapper.getInstance().getEditer() != null) {
            return;
        }
        PermissionChecker checker = new PermissionChecker(Ioc.getCurrentActivity());
        if (!checker.isStoragePermissionOK()) {
            return;
        }
        this.videoUrl = videoUrl;
        this.userName = TextUtils.isEmpty(userName) ? "" : userName;

        getSaveVideoParam();
    }

    /**
     * Only a successful settings response continues the chain; on failure nothing is downloaded
     * and no message is shown.
     */
    private void getSaveVideoParam() {
        Net net = Net.url("https://app.site.example/mag/circle/v1/circle/loadVideoDownloadInfo");
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    dataJson = result.getData();
                    mInVideoPath = generateVideoPath(videoUrl + "origin");
                    downloadFromNet();
                }
            }
        });
    }


    public void showSuccessToast(){
        Ioc.get(IDialog.class).showToastShort(mContext, "保存成功");
    }

    /**
     * video_watermark "-1" keeps the download as is and scans it, "1" first fetches the watermark
     * picture, and "2" watermarks straight away. Any other value leaves the downloaded file in
     * place with no toast and no scan.
     */
    private void downloadFromNet() {
        Net net = Net.url(videoUrl);
        net.showProgress(false);
        net.download(mInVideoPath, new Task() {
            @Override
            public void onResult(Object obj) {
                String video_watermark = SafeJsonUtil.getString(dataJson, "video_watermark");
                if ("-1".equals(video_watermark)) {
                    showSuccessToast();
                    scanFile(mContext, mInVideoPath);
                } else if ("1".equals(video_watermark)) {
                    getPicFromNet();
                } else if ("2".equals(video_watermark)) {
                    startWatermarkVideo();
                }
            }
        });
    }

    /**
     * Watermarking starts only if the picture file comes back and exists; otherwise the downloaded
     * source stays unwatermarked and no editor is created.
     */
    private void getPicFromNet() {
        Ioc.get(SiteConfig.class).saveVideoWatermarkPic(SafeJsonUtil.getString(dataJson, "video_watermark_pic.url"), "1", new Task<File>() {
            @Override
            public void onResult(File obj) {
                 if (obj != null && obj.exists()) {
                    startWatermarkVideo();
                }
            }
        });
    }

    /**
     * Registering the editor in the wrapper before the thread starts is what makes
     * loadVideoSuccess find it later, and it also blocks new downloads. The handler is created on
     * the thread running this callback.
     */
    private void startWatermarkVideo() {
        mTXVideoEditer = new TXVideoEditer(mContext);
        mTXVideoEditer.setVideoPath(mInVideoPath);
        TCVideoEditerWrapper.getInstance().setEditer(mTXVideoEditer);
        mVideoMainHandler = new VideoMainHandler(this);
        mLoadBackgroundThread = new Thread(new LoadVideoRunnable(this));
         mLoadBackgroundThread.start();
    }



    // 扫描指定文件
    private void scanFile(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // Without this broadcast, the saved file may not appear in the gallery until the media
        // store rescans the folder.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);   // file就是保存得到的媒体文件
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * If building the watermark throws, the error is only logged and the video is still generated.
     * Cutting from 0 to the full duration keeps the whole clip. The default of -1 takes the same
     * preset as the low-compression case.
     */
    private void startGenerateVideo() {
        mCurrentState = 8;
        mVideoOutputPath = generateVideoPath(videoUrl);
        try {
            addWaterMark();
        } catch (Exception e) {
            LogUtil.d("watermark", e.getMessage());
        }
        mTXVideoEditer.setCutFromTime(0, mTXVideoInfo.duration);
        // The listener must be set before generateVideo so the completion callback reaches
        // onGenerateComplete.
        mTXVideoEditer.setVideoGenerateListener(this);
        if (mVideoResolution == -1) { // 默认
            mTXVideoEditer.generateVideo(3, mVideoOutputPath);
        } else if (mVideoResolution == 0) { // 高压缩
            mTXVideoEditer.generateVideo(0, mVideoOutputPath);
        } else if (mVideoResolution == 1) { // 中压缩
            mTXVideoEditer.generateVideo(2, mVideoOutputPath);
        } else if (mVideoResolution == 2) { // 低压缩
            mTXVideoEditer.generateVideo(3, mVideoOutputPath);
        }
    }


    private void addWaterMark() {
        TXVideoEditConstants.TXVideoInfo videoInfo = TCVideoEditerWrapper.getInstance().getTXVideoInfo();
        TXVideoEditConstants.TXRect watermarkRect = new TXVideoEditConstants.TXRect();
        // Widths are fractions of the video width: 0.25 for the app-name text, 0.15 for the merged
        // picture and user name.
        watermarkRect.width = 0.25f;
        Bitmap watermarkLogoBitmap = null;
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        boolean video_watermark_user = "1".equals(SafeJsonUtil.getString(dataJson,"video_watermark"));
        boolean video_watermark_app = "2".equals(SafeJsonUtil.getString(dataJson,"video_watermark"));
        if ( video_watermark_user) {
            Bitmap bitmap = ImageUtil.creatCodeBitmap("@" + userName,mContext,14);
            Bitmap bitmap2 = siteConfig.getBitmap(SafeJsonUtil.getString(dataJson, "video_watermark_pic.url"),SafeJsonUtil.getInteger(dataJson, "video_watermark_pic.width"),SafeJsonUtil.getInteger(dataJson, "video_watermark_pic.height"));
            // If either bitmap is null, the merge returns null, and the video is generated without
            // a watermark.
            watermarkLogoBitmap = mergeBitmap(bitmap2,bitmap);
            watermarkRect.width = 0.15f;
        }
        if(video_watermark_app){
            watermarkLogoBitmap = ImageUtil.creatCodeBitmap(mContext.getResources().getString(R.string.app_name) +"\n@"+ userName,mContext,14);
        }

        if (watermarkLogoBitmap != null){
            float bitmapWidth = (float) watermarkLogoBitmap.getWidth();
            float bitmapHeight = (float) watermarkLogoBitmap.getHeight();

            float ratio = bitmapWidth / bitmapHeight;
            // Places the mark at the bottom right, 4% of the width in from the right edge and 2%
            // of the height up from the bottom. Example: a 720x1280 video with width 0.25 and a
            // 200x100 bitmap (ratio 2) gives x = 1 - 0.25 - 0.04 = 0.71 and a mark height of
            // 720*0.25/2 = 90 px, so y = (1280-90)/1280 - 0.02 ≈ 0.91.
            watermarkRect.x = (videoInfo.width - videoInfo.width * watermarkRect.width) / (videoInfo.width * 1.0f) - 0.04f;
            watermarkRect.y = (videoInfo.height - (videoInfo.width * watermarkRect.width / ratio)) / (videoInfo.height * 1.0f) - 0.02f;
            mTXVideoEditer.setWaterMark(watermarkLogoBitmap, watermarkRect);
        }
    }


    /**
     * 将 mbitmap 拼接到 mBitmap 的下方，两者右对齐，
     * 返回一个新的bitmap；任一为空时返回null
     */
    private Bitmap mergeBitmap(Bitmap mBitmap, Bitmap mbitmap) {
        if (mBitmap == null || mbitmap == null) {
            return null;
        }
        // The result is as wide as the wider input and as tall as both together. Example: 100x40
        // over 60x20 gives 100x60, with the lower image drawn at x 40..100, y 40..60. Both inputs
        // are recycled, so callers must not use them afterwards.
        int width = mBitmap.getWidth() > mbitmap.getWidth() ? mBitmap.getWidth() : mbitmap.getWidth();
        int height = mBitmap.getHeight() + mbitmap.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap); //用Bitmap来得到画布
        canvas.drawBitmap(mBitmap, new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), new Rect(width - mBitmap.getWidth(), 0, width, height - mbitmap.getHeight()), null);
        canvas.drawBitmap(mbitmap, new Rect(0, 0, mbitmap.getWidth(), mbitmap.getHeight()), new Rect(width - mbitmap.getWidth(), height - mbitmap.getHeight(), width, height), null);
        mBitmap.recycle();
        mbitmap.recycle();
        return bitmap;
    }

    /**
     * The returned path depends only on the external storage root and the current time in
     * milliseconds, for example …/DCIM/Camera/VIDEO_<millis>.mp4.
     */
    private String generateVideoPath(String url) {
        String dirPath = FileUtil.getVideoDir();
        dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        return dirPath + "/VIDEO_" + System.currentTimeMillis() + ".mp4";
    }

    @Override
    public void onGenerateProgress(float progress) {

    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // Both branches release the editor, so the wrapper is cleared and the next download can
        // start whatever the outcome.
        if (result.retCode == 0) {
            // The source file is deleted only on success. On failure it stays on disk.
            FileUtil.deleteFile(mInVideoPath);
            showSuccessToast();
            scanFile(mContext, mVideoOutputPath);
            releaseVideo();
        } else {
            Toast.makeText(mContext, result.descMsg, Toast.LENGTH_SHORT).show();
            releaseVideo();
        }
    }

    /**
     * The weak reference keeps the background thread from holding the downloader alive. Reading
     * the file info here keeps that work off the thread that started the job.
     */
    private static class LoadVideoRunnable implements Runnable {
        private WeakReference<VideoDownLoad> downLoadRef;

        LoadVideoRunnable(VideoDownLoad downLoad) {
            downLoadRef = new WeakReference<>(downLoad);

        }

        @Override
        public void run() {
            if (downLoadRef == null || downLoadRef.get() == null) {
                return;
            }
            VideoDownLoad downLoad = downLoadRef.get();
            if (downLoad == null) {
                return;
            }
            TXVideoEditConstants.TXVideoInfo txVideoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(downLoad.mInVideoPath);
            if (txVideoInfo == null) {
                downLoad.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_ERROR);
            } else {
                // The info is stored in the wrapper before posting, because loadVideoSuccess reads
                // it from there rather than from the message.
                TCVideoEditerWrapper.getInstance().setTXVideoInfo(txVideoInfo);
                downLoad.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_SUCCESS);
            }
        }
    }

    /**
     * The editor is re-read from the wrapper; if releaseVideo ran in between, the wrapper has been
     * cleared and generation does not start.
     */
    public void loadVideoSuccess() {
        mTXVideoEditer = TCVideoEditerWrapper.getInstance().getEditer();
        if (mTXVideoEditer == null || TCVideoEditerWrapper.getInstance().getTXVideoInfo() == null) {
            return;
        }
        mTXVideoInfo = TCVideoEditerWrapper.getInstance().getTXVideoInfo();
        startGenerateVideo();
    }

    /**
     * Delivers the loader thread's result to the handler's looper thread through the message's
     * what code, holding the downloader only weakly.
     */
    private static class VideoMainHandler extends Handler {
        static final int LOAD_VIDEO_SUCCESS = 0;
        static final int LOAD_VIDEO_ERROR = -1;
        private WeakReference<VideoDownLoad> downLoadRef;

        VideoMainHandler(VideoDownLoad downLoad) {
            this.downLoadRef = new WeakReference<>(downLoad);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoDownLoad downLoad = downLoadRef.get();
            if (downLoad == null) {
                return;
            }
            switch (msg.what) {
                case LOAD_VIDEO_SUCCESS:
                    downLoad.loadVideoSuccess();
                    break;
                case LOAD_VIDEO_ERROR:
                    // A load error shows no message; the editor is released so later saves can run.
                    downLoad.releaseVideo();
                    break;
            }
        }
    }
}
