/*
 * Shows one column-list bean as a card with cover, title, counts, price and struck-through list
 * price, in scroll, grid or recommended-grid style. The constructor fixes the cover size and
 * rounding from the style, and bindValue fills the views and sends a card tap to the bean's link
 * through UrlScheme. The style also picks the padding on each bind, so a holder keeps one style
 * for its whole life.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.specialcolumn.bean.ColumnListBean;

public class ColumnGridViewHolder extends DataPageRecycleAdapter.MagViewHolder<ColumnListBean> {


    /**
     * Style codes for the second constructor; any value other than the two grid codes gets the
     * scroll sizing.
     */
    public static final int TYPE_SCROLL = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_GRID_RECOMMEND = 3;

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.price)
    TextView priceV;
    @BindView(R.id.original_price)
    TextView originalPriceV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.total_hour)
    TextView totalHourV;
    @BindView(R.id.box)
    View boxV;


    private int paddinghalf;
    private int padding;

    private int padding3half;

    private int mStyle;

    public ColumnGridViewHolder(Context context) {
        this(context, TYPE_GRID);
    }

    public ColumnGridViewHolder(Context context, int style) {
        super(LayoutInflater.from(context).inflate(R.layout.item_column_grid, null));
        mStyle = style;
        paddinghalf = IUtil.dip2px(context, 5);
        padding = IUtil.dip2px(context, 10);
        padding3half = IUtil.dip2px(context, 15);
        ViewGroup.LayoutParams layoutParams = picV.getLayoutParams();
        // Grids take half the screen width less 30dp (10dp per outer edge plus a 10dp column gap).
        // At 1080px and 3x density that is (1080 - 90) / 2 = 495px wide by 495 * 99 / 168 = 291px
        // high. Other styles take two thirds, giving 660px by 387px.
        if (TYPE_GRID == mStyle || TYPE_GRID_RECOMMEND == mStyle) {
            layoutParams.width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 2;
            layoutParams.height = layoutParams.width * 99 / 168;
        } else {
            layoutParams.width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) * 2 / 3;
            layoutParams.height = layoutParams.width * 128 / 218;
        }
        picV.setLayoutParams(layoutParams);
        // setFlags replaces all of the paint's existing flags, so anti-aliasing is named again
        // beside strike-through.
        originalPriceV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (mStyle == TYPE_GRID) {
            PicSetUitl.picWithRadius(picV);
        } else {
            PicSetUitl.assemblyPicWithRadius(picV);
        }

    }


    @Override
    public void bindValue(final ColumnListBean itemBean, int position) {
        // Even positions are the left column, with 10dp outside and 5dp inward, and odd ones the
        // reverse; this gives the 10dp gap assumed in the width maths. Positions must start at 0
        // in the first column.
        if (mStyle == TYPE_GRID) {
            if (position % 2 == 0) {
                itemView.setPadding(padding, padding, paddinghalf, padding);
            } else {
                itemView.setPadding(paddinghalf, padding, padding, padding);
            }
        } else {
            itemView.setPadding(paddinghalf, padding, paddinghalf, paddinghalf);
        }

        picV.loadView(itemBean.getPicCover(), R.color.image_def);
        // When the bean runs this callback, the title is rebuilt with a null callback, so the
        // rebuild passes on no further one.
        titleV.setText(itemBean.getContentSpannable(new Runnable() {
            @Override
            public void run() {
                titleV.setText(itemBean.getContentSpannable(null));
            }
        }));
        totalHourV.setText(itemBean.getContentCountStr() + " | " + itemBean.getVirtualCountStr());

        // Everything from the first dot onward drops to 11sp, so for "19.90" only ".90" shrinks; a
        // price with no dot stays one size.
        SpannableString spannableString =  SpannableString.valueOf(itemBean.getPrice());
        int index = itemBean.getPrice().indexOf(".");
        if(index > -1){
            spannableString.setSpan(new AbsoluteSizeSpan(IUtil.sp2px(itemView.getContext(),11)),index, itemBean.getPrice().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        priceV.setText(spannableString);

        originalPriceV.setText(itemBean.getLinePrice());
        boxV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(itemView.getContext(), itemBean.getLink());
            }
        });
    }
}
