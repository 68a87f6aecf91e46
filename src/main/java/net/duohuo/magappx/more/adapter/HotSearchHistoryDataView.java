/*
 * Uses the shared search block layout, titled 搜索历史, and on each bind rebuilds one padded text chip
 * per history entry inside the container. The whole block is hidden when the list is null or
 * empty. Tapping a chip passes its text to the listener set through AddOnClickListener. The
 * listener is read when the tap happens, so it can be set after binding.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;

import java.util.List;

/**
 * 搜索页的「搜索历史」
 */
public class HotSearchHistoryDataView extends DataView<List<HotSearchHistoryBean>> {
    OnClickListener listener;

    public HotSearchHistoryDataView(Context context) {
        super(context, R.layout.index_search_block);
        ((TextView) getRootView().findViewById(R.id.title)).setText("搜索历史");
    }

    @Override
    public void bindView(List<HotSearchHistoryBean> data) {
        ViewGroup box = getRootView().findViewById(R.id.container);
        box.removeAllViews();
        getRootView().findViewById(R.id.layout).setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
        if (data == null) return;
        int padding = IUtil.dip2px(context, 6);
        for (HotSearchHistoryBean item : data) {
            TextView textView = new TextView(context);
            // The horizontal padding is twice the vertical padding: 12dp by 6dp.
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            textView.setText(item.text);
            textView.setOnClickListener(v -> { if (listener != null) listener.onClickListener(item.text); });
            box.addView(textView);
        }
    }

    public void AddOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClickListener(String msg);
    }
}
