/*
 * For ALIGN_MIDDLE, getSize reports the text's own line metrics and draw centres the image between
 * ascent and descent; every other alignment goes to ImageSpan unchanged.
 */
package net.duohuo.core.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * verticalAlignment 为 ALIGN_MIDDLE 时图片与文字垂直居中，其余按 ImageSpan 处理
 */
public class QMUIAlignMiddleImageSpan extends ImageSpan {

    /**
     * Differs from ImageSpan's own alignment constants, so the checks below can tell it apart.
     */
    public static final int ALIGN_MIDDLE = -100;

    public QMUIAlignMiddleImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mVerticalAlignment != ALIGN_MIDDLE) {
            return super.getSize(paint, text, start, end, fm);
        }
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Copies the paint's metrics so a tall image does not enlarge the line; the span's
            // width is the drawable's right bound.
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment != ALIGN_MIDDLE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of ascent and descent relative to baseline y, minus half the image
        // height. With ascent -30, descent 8 and height 20, the top is at y - 11 - 10 = y - 21.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        // save and restore undo the translate for later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
