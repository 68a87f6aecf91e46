/*
 * Draws one vote option as a rounded bar. It draws an outline or filled background first. When
 * results are shown it adds a fill whose width follows the percentage, and it writes the option
 * label on the left and the vote count and percentage on the right. Setters only store state, and
 * only some of them call invalidate. Order matters: setPercentState copies expired into showResult
 * when it runs, so setExpired must come before it for an expired vote to show results.
 */
package net.duohuo.magappx.circle.vote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

import java.util.List;

/**
 * 投票选项条: 左边 "A 选项文字"; 已投或已过期时按比例填色, 右边显示票数和百分比
 */
public class MatchSupportProgressBar extends View {
    public boolean stateBeSupported;
    /**
     * Corner radius in pixels; it starts at 0, which gives square corners, and onDraw clamps it to
     * half the height.
     */
    public float mProgressRadio;
    private int total;
    private boolean noPic;
    private boolean expired;
    /**
     * True draws the background as a stroked outline, false as a filled shape.
     */
    private boolean drawframe = true;
    private boolean darkColor;
    private String option = "";
    private String optionText = "";
    /**
     * Percentage on a 0 to 100 scale; onDraw divides it by 100 to get the fill width.
     */
    private float percent;
    private String count = "";
    private boolean checked;
    private boolean showResult;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MatchSupportProgressBar(Context context) {
        this(context, null);
    }

    public MatchSupportProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(IUtil.dip2px(context, 14));
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPic(boolean noPic) {
        this.noPic = noPic;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
        invalidate();
    }

    /**
     * Like setTotal, setPic and setDarkColor, this does not call invalidate, so the change appears
     * only at the next redraw triggered elsewhere.
     */
    public void setDrawframe(boolean drawframe) {
        this.drawframe = drawframe;
    }

    public void setDarkColor(boolean darkColor) {
        this.darkColor = darkColor;
    }

    public void setOption(String option) {
        this.option = option;
        invalidate();
    }

    public void setOptionText(String optionText) {
        // Null becomes an empty string, so the label never shows the text "null" after the option
        // letter.
        this.optionText = optionText == null ? "" : optionText;
        invalidate();
    }

    public void setPercentState(List<String> percents, List<String> counts, List<Boolean> checks, boolean showResult) {
        setPercentState(percents, counts, checks, showResult, false);
    }

    /**
     * 每个列表只取第一项; showResult 为 false 时只画选项
     */
    public void setPercentState(List<String> percents, List<String> counts, List<Boolean> checks, boolean showResult, boolean changed) {
        // A null list, empty list, null entry or non-numeric text all throw here, and every case
        // leaves percent at 0.
        try {
            percent = Float.parseFloat(percents.get(0));
        } catch (Exception e) {
            percent = 0;
        }
        // Unlike percents, counts and checks are read unguarded, so an empty list throws out of
        // this method.
        count = counts.get(0);
        checked = checks.get(0);
        // An expired vote shows results even when the caller passes false.
        this.showResult = showResult || expired;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int link = getResources().getColor(R.color.link);
        // Example: h = 40 and mProgressRadio = 30 give a radius of 20, so the ends are fully
        // round.
        float radius = Math.min(mProgressRadio, h / 2f);
        // The 1-pixel inset keeps a stroked outline from being clipped at the view's edges.
        rect.set(1, 1, w - 1, h - 1);
        paint.setStyle(drawframe ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setColor(darkColor ? Color.parseColor("#33FFFFFF") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (showResult) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(checked ? link : Color.parseColor("#F0F0F0"));
            // setColor also sets alpha, so alpha must be set after it; 60 of 255 makes the checked
            // fill a light tint of the link colour.
            paint.setAlpha(checked ? 60 : 255);
            // Example: w = 302 and percent 25 put the right edge at 300 * 25 / 100 = 75. Math.max
            // keeps the fill at least 2 * radius wide so the rounded ends fit at low percentages.
            rect.set(1, 1, Math.max(2 * radius, (w - 2) * percent / 100f), h - 1);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Restores full alpha so the text below is not drawn faded.
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? link : (darkColor ? Color.WHITE : Color.parseColor("#333333")));
        // ascent is negative and descent positive, so this baseline centres the text vertically in
        // the bar.
        float y = h / 2f - (paint.descent() + paint.ascent()) / 2;
        int pad = IUtil.dip2px(getContext(), 12);
        // Example: count "12" and percent 33.333 give "12票 33.3%".
        String right = showResult ? count + "票 " + String.format("%.1f", percent) + "%" : "";
        float rightW = paint.measureText(right);
        // The label gets the width left after three paddings and the right text. With pad 36 px
        // and a 100 px right text on a 500 px bar it gets 292 px, and longer text is cut with an
        // ellipsis at the end.
        CharSequence left = TextUtils.ellipsize(option + ". " + optionText, new android.text.TextPaint(paint), w - 3 * pad - rightW, TextUtils.TruncateAt.END);
        canvas.drawText(left.toString(), pad, y, paint);
        if (showResult) {
            // Right-aligns the result so it ends pad pixels from the right edge.
            canvas.drawText(right, w - pad - rightW, y, paint);
        }
    }
}
