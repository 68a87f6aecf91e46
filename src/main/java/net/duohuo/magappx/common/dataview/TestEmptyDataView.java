/*
 * An empty view that shows nothing: the root is a bare View and bindView ignores its data.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import net.duohuo.core.dataview.DataView;

/**
 * 空视图, 什么也不显示
 */
public class TestEmptyDataView extends DataView<Object> {

    public TestEmptyDataView(Context context) {
        super(context, new View(context));
    }

    @Override
    public void bindView(Object data) {
    }
}
