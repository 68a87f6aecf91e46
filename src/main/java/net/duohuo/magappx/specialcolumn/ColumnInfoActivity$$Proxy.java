/*
 * Reads columnId for ColumnInfoActivity from the launch Intent, trying the exact extra name first
 * and the StrUtil.camel2Underline form second. It leaves "" when both are missing or empty. The
 * event methods are empty.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ColumnInfoActivity$$Proxy implements IProxy<ColumnInfoActivity> {
    @Override
    public void inject(Context context, ColumnInfoActivity activity) {
        if (activity.getIntent().hasExtra("columnId")) {
            activity.columnId = activity.getIntent().getStringExtra("columnId");
        } else {
            activity.columnId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("columnId"));
        }
        // ColumnInfoActivity sends this value as the "id" request parameter and as the catalog
        // fragment's argument, so here it is "" rather than null.
        if (activity.columnId == null || activity.columnId.length() == 0) activity.columnId = "";
    }

    @Override
    public void unInjectEvent(ColumnInfoActivity activity) {
    }

    @Override
    public void injectEvent(ColumnInfoActivity activity) {
    }
}
