/*
 * Renders one column content entry as a row with a fixed-ratio cover, a title led by an optional
 * type image, a duration label and a free or paid tag; a tap passes the title and link to
 * BrowseRecords, then opens the link. The constructor sizes the cover and, at larger font
 * settings, the row. bindView sets the content and tag visibility for each item and applies a
 * bought-content adapter flag last. An inner span can draw text inside an outlined rounded box.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;

public class ColumnInfoDataView extends DataView<ColumnInfoItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(R.id.free_tag)
    TextView freeTagV;
    @BindView(R.id.box)
    LinearLayout boxV;
    @BindView(R.id.duration)
    TextView durationV;
    @BindView(R.id.pay_tag)
    FrescoImageView payTagV;
    @BindView(R.id.duration_box)
    View durationBoxV;
    @BindColor(R.color.hint_color)
    int hint_color;
    @BindView(R.id.type_icon)
    ImageView typeIconV;

    public ColumnInfoDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_column_info, null));

        // The cover is a third of the screen width less 30dp, with its height scaled by 66/91. At
        // 1080px and 3x density that is 990 / 3 = 330px wide and 330 / 91 * 66 = 239px high.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        int height = (int) (width / 91f * 66);
        layoutPic(picV, width, height);

        // The font index defaults to the tab config's font size minus one. Above 1, the row grows
        // 10% per step from 0.9: index 2 gives 239 * 1.1 + 30 = 292px, and index 3 gives 316px. At
        // 0 or 1 the height stays as inflated.
        if (CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1) > 1) {
            ViewGroup.LayoutParams layoutParams = boxV.getLayoutParams();
            layoutParams.height = (int) (height * (0.9f + CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1) * 0.1f) + IUtil.dip2px(context, 10));
            boxV.setLayoutParams(layoutParams);
        }

        picV.setWidthAndHeight(width, height);
        picV.setControllerListener(new GifsControllerListener(picV,context));

        ShapeUtil.shapeRect(durationBoxV, IUtil.dip2px(context, 10), "#80000000");
        ShapeUtil.shapeRectStroke(freeTagV, IUtil.dip2px(context, 4), IUtil.dip2px(getContext(), 1), "#42BD56", "#ffffff");

        setDrawableLeft(clickV, R.drawable.columndetails_tool_icon_length);

        // The duration badge is shaped but hidden, and bindView never shows it again.
        durationBoxV.setVisibility(View.GONE);
    }

    public void layoutPic(FrescoImageView picV, int width, int height) {
        ViewGroup.LayoutParams layoutParams = picV.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        picV.setLayoutParams(layoutParams);
    }

    public void setDrawableLeft(TextView v, int res) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        // setCompoundDrawables draws with the bounds already set, so the 12dp square must be set
        // first or the icon would not appear.
        drawable.setBounds(0, 0, IUtil.dip2px(getContext(), 12), IUtil.dip2px(getContext(), 12));
        v.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void bindView(ColumnInfoItem data) {
        picV.loadView(API.fixUrl(data.getPicCover()), R.color.image_def);
        // Type 1 hides the duration label but keeps its space, while 2 and 3 show it. Any other
        // type keeps whatever visibility the previous binding left.
        switch (data.getType()) {
            case 1:
                clickV.setVisibility(View.INVISIBLE);
                break;
            case 2:
                clickV.setVisibility(View.VISIBLE);
                break;
            case 3:
                clickV.setVisibility(View.VISIBLE);
                break;
        }
        titleV.setText(TextFaceUtil.parseImageLink(getImageTitle(data), data.getTypeImg(), 14));
        clickV.setText(data.getDurationStr());

        // Needs purchase and viewable: no tag. Needs purchase but not viewable: pay tag. Free:
        // free tag only.
        if (data.getNeedBuy()) {
            if (data.getCanView()) {
                payTagV.setVisibility(View.GONE);
                freeTagV.setVisibility(View.GONE);
            } else {
                payTagV.setVisibility(View.VISIBLE);
                freeTagV.setVisibility(View.GONE);
            }
        } else {
            freeTagV.setVisibility(View.VISIBLE);
            payTagV.setVisibility(View.GONE);
        }

        payTagV.loadView(data.getPayImg(), R.color.image_def);

        // On bought-content pages both tags hide and the label shows the author name instead of
        // the duration. This must run after the blocks above so it overrides them.
        if (getAdapter() != null && "1" == getAdapter().get("pageBuyContent")) {
            payTagV.setVisibility(View.GONE);
            freeTagV.setVisibility(View.GONE);
            clickV.setText(data.getUserName());
        }
    }

    /**
     * 获取标题，有类型图片时在前面留一个空格
     */
    private String getImageTitle(ColumnInfoItem data) {
        StringBuilder titleBuilder = new StringBuilder();
        // TextUtils.isEmpty treats null as empty, so a missing type image adds no space.
        if (!TextUtils.isEmpty(data.getTypeImg())) {
            titleBuilder.append(" ");
        }
        titleBuilder.append(data.getTitle());
        return titleBuilder.toString();
    }

    @OnClick(R.id.box)
    public void infoItemClick(View v) {
        BrowseRecords.browseRecords(getData().getTitle(),getData().getLink());
        UrlScheme.toUrl(context, getData().getLink());
    }

    /**
     * Span that draws its text inside a stroked rounded rectangle; getSize reserves the text width
     * plus 10dp, leaving 5dp of padding on each side.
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
            return (int) paint.measureText(text, start, end) + IUtil.dip2px(getContext(), 10);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

            // The paint is shared with the rest of the line, so its colour is saved here and
            // restored after drawing.
            int color = paint.getColor();
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.STROKE);
            // The box is inset 3dp from the line top and 1dp from its bottom, with 4dp corners;
            // the text starts 5dp in from x, on baseline y.
            RectF rectF = new RectF(x, top + IUtil.dip2px(getContext(), 3),
                    (int) paint.measureText(text, start, end) + IUtil.dip2px(getContext(), 10) + x,
                    bottom - IUtil.dip2px(getContext(), 1));
            canvas.drawRoundRect(rectF, IUtil.dip2px(getContext(), 4), IUtil.dip2px(getContext(), 4), paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x + IUtil.dip2px(getContext(), 5), y, paint);
            paint.setColor(color);
        }
    }
}
