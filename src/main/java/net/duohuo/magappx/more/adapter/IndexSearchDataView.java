/*
 * Fills the shared search block, titled 发现, with one text chip per entry, and tapping a chip opens
 * that entry's link through UrlScheme. The block is hidden for a null or empty list. The container
 * is emptied before every bind, so chips never accumulate.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.more.bean.IndexSearchBean;

import java.util.List;

/**
 * 搜索页的「发现」
 */
public class IndexSearchDataView extends DataView<List<IndexSearchBean>> {

    public IndexSearchDataView(Context context) {
        super(context, R.layout.index_search_block);
        ((TextView) getRootView().findViewById(R.id.title)).setText("发现");
    }

    @Override
    public void bindView(List<IndexSearchBean> data) {
        ViewGroup box = getRootView().findViewById(R.id.container);
        box.removeAllViews();
        getRootView().findViewById(R.id.layout).setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
        // For a null list the block stays hidden and empty; an empty list simply adds no chips.
        if (data == null) return;
        int padding = IUtil.dip2px(context, 6);
        for (IndexSearchBean item : data) {
            TextView textView = new TextView(context);
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            textView.setText(item.getName());
            textView.setOnClickListener(v -> UrlScheme.toUrl(context, item.getLink()));
            box.addView(textView);
        }
    }
}
