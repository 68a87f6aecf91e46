/*
 * Shows one column-list bean as a list row: cover, title, short description, content count,
 * learner count, and current and struck-through prices; a tap opens the bean's link. The
 * constructor picks one corner radius from the style and shapes both the cover and the count label
 * with it. bindValue refills all the text for each position.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.specialcolumn.bean.ColumnListBean;

public class ColumnListViewHolder extends DataPageRecycleAdapter.MagViewHolder<ColumnListBean> {


    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.current_price)
    TextView currentPriceV;
    @BindView(R.id.original_price)
    TextView originalPriceV;
    @BindView(R.id.learn_number)
    TextView learnNumberV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.total_hour)
    TextView totalHourV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.box)
    View boxV;
    
    /**
     * Style codes for the second constructor; only TYPE_LIST selects listRadius, and any other
     * value gets the assembly radius.
     */
    public static final int TYPE_LIST_RECOMMEND = 1;

    public static final int TYPE_LIST = 2;

    public ColumnListViewHolder(Context context) {
        this(context, TYPE_LIST);
    }

    public ColumnListViewHolder(Context context, int mStyle) {
        super(LayoutInflater.from(context).inflate(R.layout.item_column_list, null));
        originalPriceV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        int radius = TYPE_LIST == mStyle ? MajiaApplication.listRadius : MajiaApplication.assemblyRadius;
        // Each array holds eight radius values: the label gets the radius on its last four and the
        // cover on its first four, so the two shapes round different corners.
        ShapeUtil.setShapeColor(learnNumberV, "#EEEEEE", new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        PicSetUitl.assemblyPicWithRadius(picV, new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
    }

    @Override
    public void bindValue(final ColumnListBean itemBean, int position) {
        picV.loadView(itemBean.getPicCover(), R.color.image_def);
        originalPriceV.setText(itemBean.getLinePrice());

        // This is the same price split as the grid card: from the first dot to the end drops to
        // 11sp, so "128.50" shows ".50" smaller.
        SpannableString spannableString =  SpannableString.valueOf(itemBean.getPrice());
        int index = itemBean.getPrice().indexOf(".");
        if(index > -1){
            spannableString.setSpan(new AbsoluteSizeSpan(IUtil.sp2px(itemView.getContext(),11)),index, itemBean.getPrice().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        currentPriceV.setText(spannableString);

        // Once the bean runs this callback, the title is set again with no callback, which ends
        // the chain after one refresh.
        titleV.setText(itemBean.getContentSpannable(new Runnable() {
            @Override
            public void run() {
                titleV.setText(itemBean.getContentSpannable(null));
            }
        }));

        desV.setText(itemBean.getSimpleDes());
        totalHourV.setText(itemBean.getContentCountStr());
        learnNumberV.setText(itemBean.getVirtualCountStr());
        boxV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(itemView.getContext(), itemBean.getLink());
            }
        });
    }


}
