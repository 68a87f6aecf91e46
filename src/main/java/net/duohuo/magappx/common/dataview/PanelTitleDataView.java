package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.Title;

public class PanelTitleDataView extends DataView<Title> {

    public PanelTitleDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(Title data) {
    }
}
