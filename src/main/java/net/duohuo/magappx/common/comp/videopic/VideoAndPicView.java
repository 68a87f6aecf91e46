/*
 * Shows one Pic either as a zoomable image or as a playing video, chosen by whether the pic has a
 * video URL. loadView switches which views are visible. For an image, it loads through a Fresco
 * controller that resizes the view when the final image arrives. For a video, it sets the video
 * URI and starts playback, and onPrepared then hides the loading circle and sizes the video to the
 * screen. Photo taps go to an optional PicClickListener.
 */
package net.duohuo.magappx.common.comp.videopic;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.view.LoadingCircleView;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

import uk.co.senab.photoview.lately.OnPhotoTapListener;

public class VideoAndPicView extends FrameLayout implements
        MediaPlayer.OnPreparedListener, OnPhotoTapListener {
    private Context context;
    private MyVideoView videoView;
    private PhotoDraweeView frescoImageView;
    private int itemWidth;
    private boolean isEmptyVideo;
    private LoadingCircleView loadingCircleView;
    private ProgressBar progressBar;
    private PicClickListener picClickListener;

    /**
     * Only this constructor inflates the layout and finds the child views, which loadView and the
     * callbacks rely on.
     */
    public VideoAndPicView(Context context) {
        super(context);
        this.context = context;
        itemWidth = IUtil.getDisplayWidth();
        View view = LayoutInflater.from(context).inflate(R.layout.user_video_pic_view, null);
        videoView = (MyVideoView) view.findViewById(R.id.videoView);
        frescoImageView = (PhotoDraweeView) view.findViewById(R.id.frescoView);
        loadingCircleView = (LoadingCircleView) view.findViewById(R.id.loading);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        addView(view);
    }

    /**
     * This constructor inflates nothing, leaving the child view fields null.
     */
    public VideoAndPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void loadView(Pic pic) {
        // A null pic leaves the view as it was.
        if (pic == null) {
            return;
        }
        pic.getUrl();
        String vurl = pic.getVideoUrl();
        // An empty or null video URL selects image mode. The loading circle goes with video and
        // the progress bar with the image.
        isEmptyVideo = TextUtils.isEmpty(vurl);
        videoView.setVisibility(!isEmptyVideo ? View.VISIBLE : View.GONE);
        frescoImageView.setVisibility(isEmptyVideo ? View.VISIBLE : View.GONE);
        loadingCircleView.setVisibility(isEmptyVideo ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isEmptyVideo ? View.VISIBLE : View.GONE);
        videoView.setOnPreparedListener(this);
        frescoImageView.setOnPhotoTapListener(this);
        if (isEmptyVideo) {

            setPicLayout(pic);
            // In image mode the video is paused, so a clip loaded by an earlier call does not keep
            // playing behind the picture.
            setVideoPause();
        } else {
            videoView.setVideoURI(Uri.parse(vurl));
            loadingCircleView.setProgerss(videoView.getDuration(), true);
            loadingCircleView.startAnimAutomatic(true);
            startVideo();
        }

    }

    private void setPicLayout(Pic pic) {
        //加载图片动画
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(Uri.parse(pic.getUrl()));
        controller.setAutoPlayAnimations(true);//自动播放动图
        // Passing the old controller lets Fresco reuse it for the new request.
        controller.setOldController(frescoImageView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // A null imageInfo leaves the progress bar showing and the size unchanged.
                if (imageInfo == null) {
                    return;
                }
                progressBar.setVisibility(GONE);
                // The view is resized to the decoded image's pixel width and height.
                frescoImageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                imageInfo.getQualityInfo();
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
            }
        });
        frescoImageView.setController(controller.build());
    }

    public void setVideoPause() {
        videoView.pause();
    }

    public void startVideo() {
        videoView.start();
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        loadingCircleView.setVisibility(View.GONE);
        loadingCircleView.stopAnimAutomatic();
        mp.start();
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The division is done in float, so a 1080x1920 screen gives about 1.78.
        float max = (float) height / width;
        // If either video dimension is zero, the size is left as it was.
        if (videoWidth != 0 && videoHeight != 0) {
            // A portrait clip gets the screen width by height / max, which comes back to about the
            // width: on 1080x1920, 1920 / 1.78 is about 1080, giving a box of about 1080 by 1080.
            // A landscape clip keeps its native size.
            if (videoHeight > videoWidth) {
                videoView.setVideoWH(width, (int) (height / max));
            } else {
                videoView.setVideoWH(videoWidth, videoHeight);
            }
        }
    }


    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Taps do nothing until a listener has been set.
        if (picClickListener != null) {
            picClickListener.picClick();
        }
    }

    public interface PicClickListener {
        void picClick();
    }

}
