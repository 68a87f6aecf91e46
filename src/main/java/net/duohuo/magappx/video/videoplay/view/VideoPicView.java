/*
 * Shows a cover picture over a video and plays the video once a playable file is at hand.
 * downVideo picks the source: a non-http path plays directly, and a cached copy plays at once.
 * Otherwise OkHttp downloads the URL on its own thread and posts the result back to the main
 * thread, where play hides the cover and starts the player. Failed steps and player errors go to
 * the error listener, and completion goes to the finish listener. onRelease cancels the latest
 * download and stops playback.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays one video full size: the cover picture shows while the file downloads to the cache, then
 * the video plays from the file. A local path plays at once.
 */
public class VideoPicView extends FrameLayout {
    private final VideoView videoView;
    private final FrescoImageView coverV;
    /**
     * Network callbacks run off the main thread, so every view change and listener call made from
     * them is posted through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayFinishListener onPlayFinishListener;
    private OnPlayErrorListener onPlayErrorListener;
    /**
     * Only the most recent download is kept, so onRelease cancels that one.
     */
    private Call call;

    public VideoPicView(Context context) {
        this(context, null);
    }

    public VideoPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // Added first so that the cover, added next, draws over it in the frame.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        coverV = new FrescoImageView(context);
        addView(coverV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onPlayFinishListener != null) onPlayFinishListener.OnFinish();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                error();
                // Returning true marks the error as handled, so the player does not also report
                // completion.
                return true;
            }
        });
    }

    /**
     * Shows the cover (when given) and plays the video, downloading it first when it is a URL.
     */
    public void downVideo(String url, String picUrl) {
        coverV.setVisibility(TextUtils.isEmpty(picUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(picUrl)) {
            coverV.loadView(picUrl, R.color.image_def);
        }
        if (TextUtils.isEmpty(url)) {
            error();
            return;
        }
        // Both http and https URLs take the download path; anything else is played as a file path.
        if (!url.startsWith("http")) {
            play(url);
            return;
        }
        // The cache name comes from the URL's hash in hex, so the same URL finds its earlier
        // download. For example, a hash of 255 gives video_ff.mp4.
        final File file = new File(getContext().getCacheDir(), "video_" + Integer.toHexString(url.hashCode()) + ".mp4");
        if (file.exists()) {
            play(file.getAbsolutePath());
            return;
        }
        call = Ioc.get(OkHttpClient.class).newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                handler.post(VideoPicView.this::error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Bytes go to a .part file, which is renamed only after the whole body is read.
                // This way the exists check above never sees a half-written video.
                File part = new File(file.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                } catch (Exception e) {
                    handler.post(VideoPicView.this::error);
                    return;
                }
                // A failed status or a failed rename reports an error instead of playing.
                if (!response.isSuccessful() || !part.renameTo(file)) {
                    handler.post(VideoPicView.this::error);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        play(file.getAbsolutePath());
                    }
                });
            }
        });
    }

    private void play(String path) {
        // The cover is hidden only once playback starts, so it covers the wait for the download.
        coverV.setVisibility(View.GONE);
        videoView.setVideoPath(path);
        videoView.start();
    }

    private void error() {
        if (onPlayErrorListener != null) onPlayErrorListener.OnError();
    }

    public void onRelease() {
        if (call != null) call.cancel();
        videoView.stopPlayback();
    }

    public void setOnPlayFinishListener(OnPlayFinishListener onPlayFinishListener) {
        this.onPlayFinishListener = onPlayFinishListener;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener onPlayErrorListener) {
        this.onPlayErrorListener = onPlayErrorListener;
    }

    public interface OnPlayFinishListener {
        void OnFinish();
    }

    public interface OnPlayErrorListener {
        void OnError();
    }
}
