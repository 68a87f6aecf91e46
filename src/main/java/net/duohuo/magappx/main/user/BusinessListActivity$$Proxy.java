/*
 * Fills BusinessListActivity.cateId from the launching intent. It reads the "cateId" extra if
 * present, otherwise the key produced by StrUtil.camel2Underline("cateId"), and falls back to "0"
 * when the value is missing or empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessListActivity$$Proxy implements IProxy<BusinessListActivity> {
    @Override
    public void inject(Context context, final BusinessListActivity bind) {
        // When both keys are present, the camel-case key wins.
        if (bind.getIntent().hasExtra("cateId")) {
            bind.cateId = bind.getIntent().getStringExtra("cateId");
        } else {
            bind.cateId = bind.getIntent().getStringExtra(StrUtil.camel2Underline("cateId"));
        }
        // Both null and empty become "0", which the activity then sends as the initial
        // classify_id.
        if (bind.cateId == null || bind.cateId.length() == 0) {
            bind.cateId = "0";
        }

    }

    @Override
    public void injectEvent(final BusinessListActivity bind) {
    }

    @Override
    public void unInjectEvent(final BusinessListActivity bind) {
    }

}
