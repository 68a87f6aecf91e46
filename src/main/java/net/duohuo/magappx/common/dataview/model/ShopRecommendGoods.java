/*
 * Holds a module of recommended goods, reusing GoodsRecommendBean.ItemsBean as its entry type so
 * both modules share one item shape.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * 商城推荐商品: 横向一行商品(与新版商品推荐同一商品形式), 点击打开商品页
 */
public class ShopRecommendGoods extends BaseModuleItem {
    private List<GoodsRecommendBean.ItemsBean> items;

    public List<GoodsRecommendBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<GoodsRecommendBean.ItemsBean> items) {
        this.items = items;
    }
}
