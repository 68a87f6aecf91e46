// Stand-in for PhotoView's PhotoViewAttacher (uk.co.senab.photoview): pinch, double-tap zoom and pan on an ImageView's matrix.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView mView;
    private final Matrix mBase = new Matrix();
    private final Matrix mSupp = new Matrix();
    private final Matrix mDraw = new Matrix();
    private final RectF mRect = new RectF();
    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScaleGestures;
    private float mMaxScale = 3f;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView view) {
        mView = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol || b - t != ob - ot) {
                    update();
                }
            }
        });
        mScaleGestures = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(1f, Math.min(mMaxScale, scale * detector.getScaleFactor()));
                mSupp.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        // No onFling is handled here, so a pan stops when the finger lifts, whereas PhotoView
        // keeps scrolling with momentum.
        mGestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1f && !mScaleGestures.isInProgress()) {
                    RectF before = new RectF(displayRect());
                    mSupp.postTranslate(-dx, -dy);
                    apply();
                    // at a side edge the parent (e.g. a pager) may take the gesture
                    ViewParent parent = mView.getParent();
                    if (parent != null && Math.abs(dx) > Math.abs(dy) && before.equals(displayRect())) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Double tap toggles between 1 and 2 (or the maximum, if that is lower). PhotoView
                // instead cycles through its minimum, medium (1.75 by default) and maximum scales.
                float target = scale > 1.01f ? 1f : Math.min(2f, mMaxScale);
                mSupp.postScale(target / scale, target / scale, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF r = displayRect();
                if (mPhotoTapListener != null && r.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(mView, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setMaximumScale(float maximumScale) {
        // Values below 1 are raised to 1 here, whereas PhotoView throws IllegalArgumentException
        // when the maximum is not above the medium scale.
        mMaxScale = Math.max(1f, maximumScale);
    }

    public float getScale() {
        float[] values = new float[9];
        mSupp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** fits the drawable into the view again and drops the zoom */
    public void update() {
        Drawable d = mView.getDrawable();
        int vw = mView.getWidth() - mView.getPaddingLeft() - mView.getPaddingRight();
        int vh = mView.getHeight() - mView.getPaddingTop() - mView.getPaddingBottom();
        mBase.reset();
        mSupp.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private RectF displayRect() {
        Drawable d = mView.getDrawable();
        mRect.set(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        mDraw.mapRect(mRect);
        return mRect;
    }

    private void apply() {
        RectF r = displayRect();
        float vw = mView.getWidth() - mView.getPaddingLeft() - mView.getPaddingRight();
        float vh = mView.getHeight() - mView.getPaddingTop() - mView.getPaddingBottom();
        float dx = r.width() <= vw ? (vw - r.width()) / 2 - r.left : r.left > 0 ? -r.left : r.right < vw ? vw - r.right : 0;
        float dy = r.height() <= vh ? (vh - r.height()) / 2 - r.top : r.top > 0 ? -r.top : r.bottom < vh ? vh - r.bottom : 0;
        mSupp.postTranslate(dx, dy);
        displayRect();
        mView.setImageMatrix(mDraw);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        mScaleGestures.onTouchEvent(event);
        mGestures.onTouchEvent(event);
        return true;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
