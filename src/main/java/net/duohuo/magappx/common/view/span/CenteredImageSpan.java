/*
 * Image span drawn centered on the text's vertical middle rather than on its baseline.
 */
package net.duohuo.magappx.common.view.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的图片 span
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline 100, ascent -30 and descent 10 give a text middle of 90; a drawable 40 high is
        // moved to 70, so it spans 70 to 110.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().bottom / 2;
        // Save and restore keep the translate from shifting text drawn after the span.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
