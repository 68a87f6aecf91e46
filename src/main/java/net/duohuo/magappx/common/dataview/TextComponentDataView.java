package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.TextComponentItem;

public class TextComponentDataView extends DataView<TextComponentItem> {

    public TextComponentDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(TextComponentItem data) {
    }
}
