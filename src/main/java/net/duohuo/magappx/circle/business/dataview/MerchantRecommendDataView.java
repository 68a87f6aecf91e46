/*
 * Fills the pic_box layout with one inflated item per recommended merchant, showing its head image
 * and name. Tapping an item opens that merchant's user home through UrlSchemeProxy, using the
 * bean's userId.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;

import java.util.List;

import butterknife.BindView;

/**
 * 商圈头部的推荐商户, 横向滑动
 */
public class MerchantRecommendDataView extends DataView<List<BusinessListHeadItem.BusinessBean>> {
    @BindView(R.id.pic_box)
    LinearLayout picBoxV;
    @BindView(R.id.pic_scroll_item)
    View picScrollItemV;

    public MerchantRecommendDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(List<BusinessListHeadItem.BusinessBean> data) {
        // Old items are cleared so each bind shows only the current list; an empty list leaves the
        // box empty.
        picBoxV.removeAllViews();
        for (final BusinessListHeadItem.BusinessBean bean : data) {
            // Inflated with the box as parent but not attached, so the item gets layout params
            // suited to the box before addView adds it.
            View item = LayoutInflater.from(context).inflate(R.layout.merchant_recommend_item, picBoxV, false);
            ((FrescoImageView) item.findViewById(R.id.pic)).loadView(bean.getHead(), R.color.image_def);
            ((TextView) item.findViewById(R.id.name)).setText(bean.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is final per loop pass, so each listener keeps its own merchant rather
                    // than the last one in the list.
                    UrlSchemeProxy.userHome(context).userId(bean.getUserId()).go();
                }
            });
            picBoxV.addView(item);
        }
    }
}
