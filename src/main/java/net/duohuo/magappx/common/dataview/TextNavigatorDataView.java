package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.NavigatorTextItem;

public class TextNavigatorDataView extends DataView<NavigatorTextItem> {

    public TextNavigatorDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(NavigatorTextItem data) {
    }
}
