/*
 * Fills the activity's user_id from the launching intent before use; this activity has no event
 * wiring.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AtFansActivity$$Proxy implements IProxy<AtFansActivity> {
    @Override
    public void inject(Context context, AtFansActivity activity) {
        // The exact key wins; if it is absent, the key converted by StrUtil.camel2Underline is
        // read instead.
        if (activity.getIntent().hasExtra("user_id")) {
            activity.user_id = activity.getIntent().getStringExtra("user_id");
        } else {
            activity.user_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
        }
        // A missing or empty extra becomes "", so the activity never sees null in user_id.
        if (activity.user_id == null || activity.user_id.length() == 0) {
            activity.user_id = "";
        }
    }

    @Override
    public void injectEvent(AtFansActivity activity) {
    }

    @Override
    public void unInjectEvent(AtFansActivity activity) {
    }
}
