/*
 * Each frame draws the view last passed to setBlurredView into a cached bitmap at one eighth size.
 * It stretches that bitmap back over this view with bitmap filtering so fine detail is smoothed
 * away, then lays a translucent white over everything. With no source view, or while this view has
 * no size, only the white layer is drawn.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 背景模糊层：绘制被模糊视图的内容（缩小后放大得到模糊效果）并覆盖一层半透明色
 */
public class BlurringView extends View {

    private static final int FACTOR = 8;
    private View blurredView;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && getWidth() > 0 && getHeight() > 0) {
            // Example: a 1080x600 view gives a 135x75 bitmap; Math.max keeps at least one pixel
            // when a side is under 8.
            int w = Math.max(1, getWidth() / FACTOR), h = Math.max(1, getHeight() / FACTOR);
            // The bitmap is reused across frames and reallocated only when the scaled size
            // changes.
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            // Clearing first stops the previous frame's pixels showing through transparent parts
            // of the source view.
            bitmap.eraseColor(Color.TRANSPARENT);
            Canvas small = new Canvas(bitmap);
            small.scale(1f / FACTOR, 1f / FACTOR);
            blurredView.draw(small);
            canvas.save();
            // Scaling up by the same factor stretches the small bitmap over the whole view;
            // FILTER_BITMAP_FLAG on paint smooths the enlargement instead of leaving blocks.
            canvas.scale(FACTOR, FACTOR);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
        }
        // Alpha 0x66 of 0xff gives about 40% white over the result.
        canvas.drawColor(Color.argb(0x66, 0xff, 0xff, 0xff));
    }
}
