package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;

public class BlankDataView extends DataView<Object> {

    public BlankDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(Object data) {
    }
}
