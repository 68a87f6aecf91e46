/*
 * Lets the caller fix this view's measured size. setVideoWH stores a width and height in px and
 * requests a new layout. onMeasure then reports exactly that size.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView whose size the caller sets to the video's, instead of the default measuring.
 */
public class MyVideoView extends VideoView {
    private int videoWidth;
    private int videoHeight;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoWH(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides must be positive. With either at 0, the start value, the platform's own
        // measuring is used. The stored size ignores the parent's specs.
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
