/*
 * Builds the post page's goods picker as a self-contained view. The constructor inflates the
 * layout, attaches an IncludeEmptyAdapter to the list and points it at either the
 * recommended-goods endpoint or the goods search endpoint, depending on openGoodsRecommend. It
 * then starts loading and wires the cancel button. Item taps and cancel both go through one
 * OnClickCallback field, which can be set after construction because both listeners read it only
 * when clicked.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowGoodsDataView;
import net.duohuo.magappx.circle.show.model.ShowGoodsItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;

/**
 * 发布页添加商品：推荐商品列表（未开启推荐时为搜索结果），点选后回调
 */
public class AddGoodsPanel implements IPanel {

    private View rootView;
    /**
     * Read at click time, so it may be set after the constructor; while null, taps and cancel are
     * ignored.
     */
    OnClickCallback onClickCallback;

    public AddGoodsPanel(Context context, boolean openGoodsRecommend) {
        rootView = LayoutInflater.from(context).inflate(R.layout.show_post_add_goods_panel, null);
        ListView listView = rootView.findViewById(R.id.listview);
        // context is cast to Activity, so this panel must be built with an Activity. The boolean
        // picks the endpoint: true loads recommended goods, false loads goods search.
        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter((Activity) context, openGoodsRecommend ? API.Show.getRecommendGoods : API.Show.goodsSearch, ShowGoodsItem.class, ShowGoodsDataView.class);
        adapter.setEmptyResId(R.drawable.exception_no_content, "暂无更多商品");
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                // Each row's data is cast to ShowGoodsItem, which matches the item class given to
                // the adapter above.
                if (onClickCallback != null) onClickCallback.onClickCallback((ShowGoodsItem) data);
            }
        });
        listView.setAdapter(adapter);
        // Called once, after the adapter is attached, so loading starts as soon as the panel is
        // built.
        adapter.next();
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) onClickCallback.onCancle();
            }
        });
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public View getView() {
        return rootView;
    }

    public interface OnClickCallback {
        void onClickCallback(ShowGoodsItem item);

        void onCancle();
    }
}
