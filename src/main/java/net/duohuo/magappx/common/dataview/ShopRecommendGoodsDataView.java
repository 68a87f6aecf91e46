/*
 * Renders a titled horizontal row of recommended goods. bindView toggles and sets the title, then
 * rebuilds goods_box. For each item it inflates one card showing the cover, name and price, and
 * tapping a card opens that item's view_link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.GoodsRecommendBean;
import net.duohuo.magappx.common.dataview.model.ShopRecommendGoods;

/**
 * 商城推荐商品: 横向一行商品(图片、名称、价格), 点击打开商品页
 */
public class ShopRecommendGoodsDataView extends DataView<ShopRecommendGoods> {
    TextView titleV;
    LinearLayout boxV;

    public ShopRecommendGoodsDataView(Context context) {
        super(context, R.layout.shop_recommend_goods_module);
        titleV = getRootView().findViewById(R.id.title);
        boxV = getRootView().findViewById(R.id.goods_box);
    }

    @Override
    public void bindView(ShopRecommendGoods data) {
        // The title text is written even when title_show hides it.
        titleV.setVisibility(data.isTitle_show() ? View.VISIBLE : View.GONE);
        titleV.setText(data.getTitle());
        // The box is cleared before the null check, so a null item list shows no goods rather than
        // the previous ones.
        boxV.removeAllViews();
        if (data.getItems() == null) {
            return;
        }
        for (final GoodsRecommendBean.ItemsBean goods : data.getItems()) {
            // Inflating with boxV as parent but not attaching keeps the item layout's own size
            // parameters, which addView then applies inside boxV.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.shop_recommend_goods_item, boxV, false);
            ((FrescoImageView) item.findViewById(R.id.pic)).loadView(goods.getCover() == null ? null : goods.getCover().getUrl(), R.color.image_def);
            ((TextView) item.findViewById(R.id.name)).setText(goods.getTitle());
            ((TextView) item.findViewById(R.id.price)).setText(goods.getPrice_show());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // goods is final and captured per card, so each card opens its own item's
                    // link.
                    UrlScheme.toUrl(getContext(), goods.getView_link());
                }
            });
            boxV.addView(item);
        }
    }
}
