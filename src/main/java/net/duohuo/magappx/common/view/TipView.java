/*
 * Draws a translucent dark overlay and lets each registered TipPoint cut shapes out of it. Overlay
 * and cutouts go into an offscreen layer, so CLEAR erases only the overlay and shows what lies
 * beneath this view.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导蒙层: 半透明黑底, 每个 TipPoint 画出的区域被挖空(露出下面的控件)
 */
public class TipView extends View {

    public interface TipPoint {
        void atPoint(Canvas canvas, Paint mPaint);
    }

    private final List<TipPoint> points = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTipPoint(TipPoint tipPoint) {
        points.add(tipPoint);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(0xb3000000);
        // Shapes a TipPoint draws with this paint erase pixels instead of adding colour; a
        // TipPoint using its own paint draws normally.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (TipPoint p : points) p.atPoint(canvas, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
    }
}
