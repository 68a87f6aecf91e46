/*
 * Renders the custom text module. bindView hides everything when there are no items. Otherwise it
 * feeds the top spacing and title bar to their child DataViews and rebuilds a vertical list with
 * one TextView per item. Each text reports an exposure event when built and a click event before
 * opening its link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TextComponentItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

/**
 * 自定义简单文字: 每项一段文字(title 和 des), 点击打开 link
 */
public class TextComponentDataView extends DataView<TextComponentItem> {
    /**
     * The two child DataViews wrap regions of this module's layout and are filled from the same
     * item in bindView.
     */
    LinearLayout textBoxV;
    TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;

    public TextComponentDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.text_module, null));
        textBoxV = getRootView().findViewById(R.id.text_box);
        // Forced vertical so each item sits on its own line regardless of the layout's setting.
        textBoxV.setOrientation(LinearLayout.VERTICAL);
        topBlankDataView = new TopBlankDataView(context, getRootView().findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, getRootView().findViewById(R.id.title_more_box));
    }

    @Override
    public void bindView(TextComponentItem item) {
        // A null item, a null list or an empty list all hide the module and skip every later step,
        // including the child views.
        boolean empty = item == null || item.getItems() == null || item.getItems().isEmpty();
        getRootView().setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }
        topBlankDataView.setData(item.getTop_blank());
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
        textBoxV.removeAllViews();
        for (TextComponentItem.ItemsBean bean : item.getItems()) {
            // The exposure event is sent on every bind, so a rebind reports the items again.
            bean.uploadUmengEvent(true);
            TextView text = new TextView(context);
            // With a description the text is the title and description on two lines; without one
            // it is the title alone.
            text.setText(TextUtils.isEmpty(bean.getDes()) ? bean.getTitle() : bean.getTitle() + "\n" + bean.getDes());
            text.setOnClickListener(v -> {
                bean.uploadUmengEvent(false);
                UrlScheme.toUrl(context, bean.getLink());
            });
            textBoxV.addView(text);
        }
    }
}
