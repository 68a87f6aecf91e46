/*
 * Renders the text navigation module. bindView hides itself when there are no items. Otherwise it
 * fills the top spacing and title bar through their child DataViews and lays out the links in rows
 * of up to four equal-width columns. Each link reports exposure when built and a click before
 * opening its link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.NavigatorTextItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

/**
 * 文字导航: 一行文字链接, 点击打开 link
 */
public class TextNavigatorDataView extends DataView<NavigatorTextItem> {
    LinearLayout textBoxV;
    TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;

    public TextNavigatorDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.text_module, null));
        textBoxV = getRootView().findViewById(R.id.text_box);
        topBlankDataView = new TopBlankDataView(context, getRootView().findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, getRootView().findViewById(R.id.title_more_box));
    }

    @Override
    public void bindView(NavigatorTextItem item) {
        // A null item, a null list or an empty list hide the module and skip the child views too.
        boolean empty = item == null || item.getItems() == null || item.getItems().isEmpty();
        getRootView().setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }
        topBlankDataView.setData(item.getTop_blank());
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
        textBoxV.removeAllViews();
        // 每行最多 4 个链接, 多出的换到下一行, 各列对齐
        int columns = Math.min(item.getItems().size(), 4);
        LinearLayout row = null;
        for (NavigatorTextItem.ItemsBean bean : item.getItems()) {
            // A new row is started for the first item and whenever the current row already holds
            // columns links.
            if (row == null || row.getChildCount() == columns) {
                row = new LinearLayout(context);
                row.setWeightSum(columns);
                textBoxV.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            bean.uploadUmengEvent(true);
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(bean.getTitle());
            text.setOnClickListener(v -> {
                bean.uploadUmengEvent(false);
                UrlScheme.toUrl(context, bean.getLink());
            });
            text.setPadding(0, IUtil.dip2px(context, 6), 0, IUtil.dip2px(context, 6));
            // Zero width with weight 1 against the row's weightSum gives every link the same
            // share.
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
