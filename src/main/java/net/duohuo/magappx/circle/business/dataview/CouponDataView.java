/*
 * Renders one coupon card from a CouponItem with its icon, name, description and remaining count,
 * and opens the item's link through UrlScheme when the card is tapped.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.CouponItem;

public class CouponDataView extends DataView<CouponItem> {

    @BindView(R.id.youhui_pic)
    FrescoImageView picV;//商家自定义图片
    @BindView(R.id.youhui_title)
    TextView titleV;//商家自定义标题
    @BindView(R.id.youhui_content)
    TextView contentV;//商家自定义内容
    @BindView(R.id.surplus_number)
    TextView numberV;//剩余数量

    public CouponDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.coupon_layout, null));
    }

    @Override
    public void bindView(CouponItem item) {
        picV.loadView(item.getIcon(), R.color.image_def);
        titleV.setText(item.getName());
        contentV.setText(item.getDes());
        // The count is wrapped as "剩余N份", so 5 gives "剩余5份" (5 left).
        numberV.setText("剩余" + item.getNumber() + "份");
    }

    @OnClick(R.id.coupon_layout)
    public void couponLayoutClick() {
        // Reads the currently bound item, so the card must be bound before a tap.
        UrlScheme.toUrl(context, getData().getLink());
    }


}
