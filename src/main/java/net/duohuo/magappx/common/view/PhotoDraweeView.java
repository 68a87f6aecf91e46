/*
 * Keeps a Matrix and a scale factor that onDraw applies around the Drawee's normal drawing, so
 * zoom and pan happen on the canvas and leave the image hierarchy alone. onTouchEvent feeds every
 * event to a pinch detector and a gesture detector. Pinch and double tap change the scale about
 * the touch point, a drag pans only while zoomed, and single taps go to the tap listeners. Every
 * change passes through fix(), and update() resets the zoom for a new image.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import uk.co.senab.photoview.lately.OnPhotoTapListener;
import uk.co.senab.photoview.lately.OnViewTapListener;

/**
 * 可缩放的图片: 双指缩放(1~3 倍), 双击放大/还原, 放大后可拖动; 单击回调 OnViewTapListener / OnPhotoTapListener
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private OnPhotoTapListener onPhotoTapListener;
    private OnViewTapListener onViewTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new scale is clamped to 1..3, and postScale applies only its ratio to the
                // current scale. Example: scale 2 with factor 2 gives 4, which is clamped to 3, so
                // the matrix scales by 1.5 about the focus.
                float s = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                matrix.postScale(s / scale, s / scale, d.getFocusX(), d.getFocusY());
                scale = s;
                fix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                if (onPhotoTapListener != null && getWidth() > 0 && getHeight() > 0) {
                    // Photo-tap coordinates are fractions of the view size from 0 to 1, not of the
                    // image; the size check avoids dividing by zero before layout.
                    onPhotoTapListener.onPhotoTap(PhotoDraweeView.this, e.getX() / getWidth(), e.getY() / getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 returns to 1; otherwise the image zooms to 2 about the tap
                // point.
                float s = scale > 1f ? 1f : 2f;
                matrix.postScale(s / scale, s / scale, e.getX(), e.getY());
                scale = s;
                fix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                // GestureDetector reports the distance as previous minus current position, so it
                // is negated to move the content with the finger.
                matrix.postTranslate(-dx, -dy);
                fix();
                return true;
            }
        });
    }

    /** 把放大后的图限制在视图内 */
    private void fix() {
        float[] v = new float[9];
        matrix.getValues(v);
        // The scaled content is width*scale wide, so the translation must stay between
        // width*(1-scale) and 0 to keep the view covered. Example: width 1000 at scale 2 keeps x
        // within -1000..0.
        float minX = getWidth() * (1 - scale), minY = getHeight() * (1 - scale);
        v[Matrix.MTRANS_X] = Math.max(minX, Math.min(0, v[Matrix.MTRANS_X]));
        v[Matrix.MTRANS_Y] = Math.max(minY, Math.min(0, v[Matrix.MTRANS_Y]));
        matrix.setValues(v);
        // The parent is kept from intercepting only while zoomed, so a zoomed image pans instead
        // of the parent scrolling; at 1x the parent can take the drag again.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        invalidate();
    }

    /** 图片加载完成后缩放还原; 宽高比只在视图一边为 wrap_content 时定尺寸, 两边定死时由 FIT_CENTER 整图显示 */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        // Only positive sizes set the aspect ratio; zero or negative sizes leave it unchanged,
        // while the zoom is still reset.
        if (imageInfoWidth > 0 && imageInfoHeight > 0) setAspectRatio(imageInfoWidth / (float) imageInfoHeight);
        matrix.reset();
        scale = 1f;
        invalidate();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // super still sees every event, and returning true keeps the rest of the gesture coming to
        // this view.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix wraps only the super draw and is restored afterwards, so it does not affect
        // later drawing on the canvas.
        int save = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
