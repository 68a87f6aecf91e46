/*
 * Copies the "sharedata" extra into ColumnShareActivity.sharedata, trying the exact key first and
 * then its StrUtil.camel2Underline form. A null or empty value becomes "". The column page and the
 * video course page both put this extra as a JSON string.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ColumnShareActivity$$Proxy implements IProxy<ColumnShareActivity> {
    @Override
    public void inject(Context context, ColumnShareActivity activity) {
        if (activity.getIntent().hasExtra("sharedata")) {
            activity.sharedata = activity.getIntent().getStringExtra("sharedata");
        } else {
            activity.sharedata = activity.getIntent().getStringExtra(StrUtil.camel2Underline("sharedata"));
        }
        // From here on sharedata is never null, only possibly empty.
        if (activity.sharedata == null || activity.sharedata.length() == 0) activity.sharedata = "";
    }

    @Override
    public void unInjectEvent(ColumnShareActivity activity) {
    }

    @Override
    public void injectEvent(ColumnShareActivity activity) {
    }
}
