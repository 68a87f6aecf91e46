package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the activity's userId from the launch intent. The extra is read under "userId" or, when
 * that extra is absent, under the StrUtil.camel2Underline form of the name. The event hooks do
 * nothing.
 */
public class StoreActivity$$Proxy implements IProxy<StoreActivity> {
    @Override
    public void inject(Context context, StoreActivity activity) {
        if (activity.getIntent().hasExtra("userId")) {
            activity.userId = activity.getIntent().getStringExtra("userId");
        } else {
            activity.userId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
        // Null or empty becomes "", so userId is non-null after inject.
        if (activity.userId == null || activity.userId.length() == 0) {
            activity.userId = "";
        }
    }

    @Override
    public void injectEvent(StoreActivity activity) {
    }

    @Override
    public void unInjectEvent(StoreActivity activity) {
    }
}
