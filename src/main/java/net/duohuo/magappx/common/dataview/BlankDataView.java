/*
 * A spacer row: it inflates blank_module, and bindView ignores its data, so every item renders the
 * same.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * 空白间隔
 */
public class BlankDataView extends DataView<Object> {

    public BlankDataView(Context context) {
        super(context, R.layout.blank_module);
    }

    @Override
    public void bindView(Object data) {
    }
}
