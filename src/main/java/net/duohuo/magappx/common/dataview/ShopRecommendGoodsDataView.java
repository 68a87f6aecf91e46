package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.ShopRecommendGoods;

public class ShopRecommendGoodsDataView extends DataView<ShopRecommendGoods> {

    public ShopRecommendGoodsDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(ShopRecommendGoods data) {
    }
}
