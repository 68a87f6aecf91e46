/*
 * Reads three string extras for FansFollowsActivity, each found by the exact key first and then by
 * the key passed through StrUtil.camel2Underline. A null or empty value becomes "". No events are
 * registered.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * The keys already use underscores, matching the activity's field names.
 */
public class FansFollowsActivity$$Proxy implements IProxy<FansFollowsActivity> {
    @Override
    public void inject(Context context, FansFollowsActivity activity) {
        if (activity.getIntent().hasExtra("user_id")) {
            activity.user_id = activity.getIntent().getStringExtra("user_id");
        } else {
            activity.user_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
        }
        // A missing user_id becomes "", so later code never sees null.
        if (activity.user_id == null || activity.user_id.length() == 0) {
            activity.user_id = "";
        }
        if (activity.getIntent().hasExtra("fans_count")) {
            activity.fans_count = activity.getIntent().getStringExtra("fans_count");
        } else {
            activity.fans_count = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fans_count"));
        }
        // fans_count stays text, and an absent count is "" rather than "0".
        if (activity.fans_count == null || activity.fans_count.length() == 0) {
            activity.fans_count = "";
        }
        if (activity.getIntent().hasExtra("action_name")) {
            activity.action_name = activity.getIntent().getStringExtra("action_name");
        } else {
            activity.action_name = activity.getIntent().getStringExtra(StrUtil.camel2Underline("action_name"));
        }
        if (activity.action_name == null || activity.action_name.length() == 0) {
            // A missing action_name becomes "" as well.
            activity.action_name = "";
        }
    }

    @Override
    public void injectEvent(FansFollowsActivity activity) {
    }

    @Override
    public void unInjectEvent(FansFollowsActivity activity) {
    }
}
