/*
 * Draws a dark filled rounded rectangle with a triangular pointer centred on one side, behind its
 * children. One arrow size of 8 dp is used as the corner radius, the triangle depth and half its
 * base. setDirection pads the pointer side by that size so children stay inside the rectangle, and
 * onDraw shrinks the rectangle on the same side to leave room for the triangle.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.duohuo.core.util.IUtil;

/**
 * 气泡背景: 圆角矩形加一个居中的小三角; direction 1 左, 2 上, 3 右, 4 下(三角所在的边)
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int arrow;
    private int direction = 4;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        paint.setColor(0xff333333);
        arrow = IUtil.dip2px(context, 8);
        setDirection(direction);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        // Only the pointer side gets padding, and this replaces any padding set before, including
        // from XML attributes.
        setPadding(direction == 1 ? arrow : 0, direction == 2 ? arrow : 0, direction == 3 ? arrow : 0, direction == 4 ? arrow : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        RectF r = new RectF(direction == 1 ? arrow : 0, direction == 2 ? arrow : 0, w - (direction == 3 ? arrow : 0), h - (direction == 4 ? arrow : 0));
        path.reset();
        path.addRoundRect(r, arrow, arrow, Path.Direction.CW);
        float cx = w / 2f, cy = h / 2f;
        switch (direction) {
            // Each case draws a triangle whose tip touches the view edge and whose base, twice the
            // arrow size wide, sits on the rectangle's edge.
            case 1: path.moveTo(0, cy); path.lineTo(arrow, cy - arrow); path.lineTo(arrow, cy + arrow); break;
            case 2: path.moveTo(cx, 0); path.lineTo(cx - arrow, arrow); path.lineTo(cx + arrow, arrow); break;
            case 3: path.moveTo(w, cy); path.lineTo(w - arrow, cy - arrow); path.lineTo(w - arrow, cy + arrow); break;
            default: path.moveTo(cx, h); path.lineTo(cx - arrow, h - arrow); path.lineTo(cx + arrow, h - arrow);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
