/*
 * Shows a string as the text of a title row.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * 带箭头的标题行
 */
public class TitleArrowDataView extends DataView<String> {

    public TitleArrowDataView(Context context) {
        super(context, R.layout.title_arrow_item);
    }

    /**
     * The layout's root must itself be a TextView, because bindView casts the root view directly.
     */
    @Override
    public void bindView(String data) {
        ((TextView) getRootView()).setText(data);
    }
}
