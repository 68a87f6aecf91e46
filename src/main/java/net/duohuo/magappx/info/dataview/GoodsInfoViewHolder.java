/*
 * Binds a GoodItemInfo into a goods card for a recycler list. bindValue sizes the cover from half
 * the screen width minus margins, builds the title and price lines as spannable strings, caps the
 * sold count and sets a tap handler that opens the view link. Three span classes draw parts of
 * those strings: a rounded badge for the tag, a padded currency unit and a grey struck-through
 * original price. Each reports extra width in getSize that its draw uses as padding or a gap.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.haodanku.sdk.R;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.info.model.GoodItemInfo;

public class GoodsInfoViewHolder extends DataPageRecycleAdapter.MagViewHolder<GoodItemInfo> {

    @BindView(net.duohuo.magapp.R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.layout)
    View layout;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(net.duohuo.magapp.R.id.money)
    TextView moneyV;
    @BindView(net.duohuo.magapp.R.id.count)
    TextView countV;

    @BindView(R.id.bottom)
    View bottomV;

    /**
     * Used for dip conversions, by the inner tag span and by the click handler.
     */
    Context mcontext;

    public GoodsInfoViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.item_goods_info, null));
        mcontext = context;
    }

    @Override
    public void bindValue(GoodItemInfo v, int position) {
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        // Half the display width after 30dp of margins; for example, a 1080px screen at density 3
        // gives (1080 - 90) / 2 = 495px.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(mcontext, 30)) / 2;
        // Covers wider than tall get a 75:47 box, so 495 becomes (int)(495 * 47 / 75f) = 310px;
        // square or tall covers get a square box.
        if (v.getCover().getW() > v.getCover().getH()) {
            params.height = (int) (width * 47 / 75f);
        } else {
            params.height = width;
        }
        picV.setLayoutParams(params);
        picV.loadView(v.getCover().getUrl(), net.duohuo.magapp.R.color.image_def);
        // Tag and title are joined in one string so the badge flows inline with the title, and the
        // badge span covers only the tag characters.
        SpannableString ss = new SpannableString(v.getTag() + v.getTitle());
        if (!TextUtils.isEmpty(v.getTag())) {
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(Color.parseColor("#FF4831"), Color.parseColor("#FFFFFF"));
            ss.setSpan(span, 0, v.getTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleV.setText(ss);
        // Unit, current price and original price are concatenated. The unit span covers the
        // leading characters, and the line span runs from the end of unit plus price to the end of
        // the string, so an empty original price gets no span.
        SpannableString ss2 = new SpannableString(v.getPrice_unit() + v.getPrice_show() + v.getPrice_line_show());
        if (!TextUtils.isEmpty(v.getPrice_unit())) {
            ss2.setSpan(new MoneyUnitSpan(mcontext), 0, v.getPrice_unit().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(v.getPrice_line_show())) {
            ss2.setSpan(new LineMoneySpan(mcontext), (v.getPrice_unit() + v.getPrice_show()).length(), ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        moneyV.setText(ss2);
        // Counts above 9999 show as 9999+, so 12000 becomes 9999+ while 9999 stays as it is.
        String count = v.getSell_count() > 9999 ? "9999+" : v.getSell_count() + "";
        countV.setText("已售" + count);

        // Replaced on every bind so a reused holder opens the link of the item it now shows.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlScheme.toUrl(mcontext, v.getView_link());
            }
        });
    }


    /**
     * Reserves room for the currency unit measured at 12sp plus 4dp; draw paints the text at x
     * with the paint it is given, so the padding becomes a gap before the price.
     */
    public static class MoneyUnitSpan extends ReplacementSpan {


        Context mcontext;

        public MoneyUnitSpan(Context context) {
            mcontext = context;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The size is set before measuring, so the width reflects 12sp text whatever size the
            // TextView uses.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    mcontext.getResources().getDisplayMetrics()));
            int padding = IUtil.dip2px(mcontext, 4);
            return (int) paint.measureText(text, start, end) + padding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(text, start, end, x, y, paint);
        }
    }


    /**
     * Draws the original price after the current one, at 12sp in grey with a strike-through,
     * shifted 4dp right so the padding counted in getSize sits in front of it.
     */
    public static class LineMoneySpan extends ReplacementSpan {


        Context mcontext;

        public LineMoneySpan(Context context) {
            mcontext = context;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    mcontext.getResources().getDisplayMetrics()));
            int padding = IUtil.dip2px(mcontext, 4);
            return (int) paint.measureText(text, start, end) + padding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // setFlags replaces the paint's flags, leaving only strike-through and anti-aliasing
            // set.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#AAAAAA"));
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    mcontext.getResources().getDisplayMetrics()));
            canvas.drawText(text, start, end, x + IUtil.dip2px(mcontext, 4), y, paint);
        }
    }

    /**
     * Non-static so it can use the holder's mcontext for dip conversions; it draws the tag as text
     * on a rounded rectangle in the two colours passed in.
     */
    public class RoundBackgroundColorSpan extends ReplacementSpan {

        private int bgColor;
        private int textColor;

        public RoundBackgroundColorSpan(int bgColor, int textColor) {
            super();
            this.bgColor = bgColor;
            this.textColor = textColor;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is 6dp over the text width: the badge background is 4dp wider than the
            // text, and the other 2dp remain as a gap before the title.
            return (int) paint.measureText(text, start, end) + IUtil.dip2px(mcontext, 6);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint's colour and text size are saved here and put back at the end, so the
            // title text after the badge draws unchanged.
            int color = paint.getColor();
            float size = paint.getTextSize();
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The rectangle is measured at the full text size. It runs from 3dp below the line top
            // to 1dp above its bottom and has 2dp corners.
            canvas.drawRoundRect(new RectF(x, top + IUtil.dip2px(mcontext, 3), (int) paint.measureText(text, start, end) + IUtil.dip2px(mcontext, 4) + x, bottom - IUtil.dip2px(mcontext, 1)), IUtil.dip2px(mcontext, 2), IUtil.dip2px(mcontext, 2), paint);
            paint.setColor(textColor);
            // Badge text is drawn 2px smaller and starts 3dp in from the left edge of the badge.
            paint.setTextSize(size - 2);
            canvas.drawText(text, start, end, x + IUtil.dip2px(mcontext, 3), y, paint);
            paint.setTextSize(size);
            paint.setColor(color);
        }
    }
}
