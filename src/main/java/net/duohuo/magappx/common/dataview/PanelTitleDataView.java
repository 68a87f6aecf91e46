/*
 * Shows a section heading in a list by writing the bound Title's text into the layout's title
 * view.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Title;

/**
 * 列表中的分组标题
 */
public class PanelTitleDataView extends DataView<Title> {

    public PanelTitleDataView(Context context) {
        super(context, R.layout.data_view_panel_title);
    }

    /**
     * The view is looked up in rootView on each bind.
     */
    @Override
    public void bindView(Title data) {
        ((TextView) rootView.findViewById(R.id.title)).setText(data.getTitle());
    }
}
