package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;

public class TestEmptyDataView extends DataView<Object> {

    public TestEmptyDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(Object data) {
    }
}
