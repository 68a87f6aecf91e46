/*
 * Renders a titled block of goods rows from a JSON object. The constructor inflates the container
 * layout and wraps its top-blank and title-more regions in their own data views. bindView fills
 * those two regions, then inflates one item row per entry of the "list" array into the bound box
 * layout. Each row shows a cover image, a title whose optional tag prefix is drawn as a rounded
 * badge by the nested RoundBackgroundColorSpan, and a price string styled with spans from
 * GoodsInfoViewHolder. The whole block is hidden when the list is empty, and tapping a row opens
 * its view link through UrlScheme.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.TitleMoreDataView;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.GoodsRecommendBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.info.dataview.GoodsInfoViewHolder;

public class BusinessTopGoodsView extends DataView<JSONObject> {

    /**
     * Container that receives one inflated item row per goods entry; rows are appended with
     * addView in list order.
     */
    @BindView(R.id.box)
    LinearLayout box;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;


    /**
     * The sub-views are looked up on the freshly inflated view before binding, so the two helper
     * data views wrap children of this block's own layout.
     */
    public BusinessTopGoodsView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_business_topgoods,null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context,view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
    }

    @Override
    public void bindView(JSONObject data) {
        topBlankDataView.setData("1");
        titleMoreDataView.setData(new TitleMoreItem("精选商品",SafeJsonUtil.getString(data,"more_link"),true,true,false));
        // Each element of the "list" array is mapped to a GoodsRecommendBean.ItemsBean; the row
        // loop below relies on this list for both the count and the order of rows.
        List<GoodsRecommendBean.ItemsBean> list = SafeJsonUtil.parseList(SafeJsonUtil.getJSONArray(data,"list"),GoodsRecommendBean.ItemsBean.class);
        // Visibility follows the parsed count, so an empty list collapses the whole block, header
        // included, with View.GONE.
        getRootView().setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0;i < list.size();i++) {
            GoodsRecommendBean.ItemsBean bean = list.get(i);
            // The row is attached to box before its children are looked up and filled; lookups use
            // the row view, so ids repeat safely across rows.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_business_topgoods_item,null);
            box.addView(view);
            FrescoImageView picV = view.findViewById(R.id.pic);
            View layout = view.findViewById(R.id.layout);
            TextView titleV = view.findViewById(R.id.title);
            TextView moneyV = view.findViewById(R.id.money);
            picV.loadView(bean.getCover().getUrl(),R.color.image_def);
            // The tag text is prepended to the title. For tag "Hot" and title "Tea" the string is
            // "HotTea" and the badge span covers [0, 3).
            SpannableString title = new SpannableString(bean.getTag() + bean.getTitle());
            if (!TextUtils.isEmpty(bean.getTag())) {
                title.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FF4831"),Color.parseColor("#FFFFFF")),0,bean.getTag().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleV.setText(title);
            // Unit, price and struck-through price are joined into one string. For unit "¥", price
            // "10" and line price "12" the text is "¥1012": the unit span covers [0, 1) and the
            // line-price span runs from "¥10".length() = 3 to the end, 5.
            SpannableString money = new SpannableString(bean.getPrice_unit() + bean.getPrice_show() + bean.getPrice_line_show());
            if (!TextUtils.isEmpty(bean.getPrice_unit())) {
                money.setSpan(new GoodsInfoViewHolder.MoneyUnitSpan(getContext()), 0, bean.getPrice_unit().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(bean.getPrice_line_show())) {
                money.setSpan(new GoodsInfoViewHolder.LineMoneySpan(getContext()), (bean.getPrice_unit() + bean.getPrice_show()).length(), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            moneyV.setText(money);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is the entry of this loop iteration, so each row's listener opens its
                    // own view link.
                    UrlScheme.toUrl(getContext(),bean.getView_link());
                }
            });
        }
    }

    /**
     * Replaces the spanned characters with a filled rounded rectangle and redraws the same text on
     * top in a smaller size and its own color.
     */
    public class RoundBackgroundColorSpan extends ReplacementSpan {

        private int bgColor;
        private int textColor;
        public RoundBackgroundColorSpan(int bgColor,int textColor) {
            super();
            this.bgColor = bgColor;
            this.textColor = textColor;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves the measured text width plus 6dp. The badge rectangle in draw adds only
            // 4dp, so a 2dp gap is left before the following title text.
            return (int) paint.measureText(text, start, end) + IUtil.dip2px(getContext(),6);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

            // The Paint is shared with the rest of the line, so its color and size are saved here
            // and restored after drawing.
            int color = paint.getColor();
            float size = paint.getTextSize();
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The rectangle is inset 3dp from the line top and 1dp from its bottom, which makes
            // the badge shorter than the line.
            RectF rect = new RectF (x ,top + IUtil.dip2px(getContext(),3), (int) paint.measureText(text,start,end) + IUtil.dip2px(getContext(),4) + x,  bottom - IUtil.dip2px(getContext(),1));
            canvas.drawRoundRect(rect, IUtil.dip2px(getContext(),2), IUtil.dip2px(getContext(),2), paint);
            paint.setColor(textColor);
            paint.setTextSize(size - 2);
            // The text starts 3dp right of the badge edge and is drawn at the line's baseline y,
            // 2px smaller than the surrounding text.
            canvas.drawText(text, start, end, x + IUtil.dip2px(getContext(),3), y, paint);
            paint.setTextSize(size);
            paint.setColor(color);

        }

    }
}
