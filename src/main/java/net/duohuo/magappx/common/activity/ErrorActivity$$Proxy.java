/*
 * Copies the errorTips extra into the activity's field before use; there is no event wiring.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ErrorActivity$$Proxy implements IProxy<ErrorActivity> {

    @Override
    public void inject(Context context, ErrorActivity t) {
        // The exact key wins; otherwise the key converted by StrUtil.camel2Underline is read.
        if (t.getIntent().hasExtra("errorTips")) {
            t.errorTips = t.getIntent().getStringExtra("errorTips");
        } else {
            t.errorTips = t.getIntent().getStringExtra(StrUtil.camel2Underline("errorTips"));
        }
        // A missing or empty tip becomes "", so the field is never null.
        if (t.errorTips == null || t.errorTips.length() == 0) t.errorTips = "";
    }

    @Override
    public void injectEvent(final ErrorActivity t) {
    }

    @Override
    public void unInjectEvent(ErrorActivity t) {
    }
}
