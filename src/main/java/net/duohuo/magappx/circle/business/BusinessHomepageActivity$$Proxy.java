/*
 * Fills the activity's userId from its launch intent. The extra is read under "userId" or, if that
 * extra is absent, under the key StrUtil.camel2Underline gives for that name. The event hooks are
 * empty.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessHomepageActivity$$Proxy implements IProxy<BusinessHomepageActivity> {
    @Override
    public void inject(Context context, BusinessHomepageActivity activity) {
        if (activity.getIntent().hasExtra("userId")) {
            activity.userId = activity.getIntent().getStringExtra("userId");
        } else {
            activity.userId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
        // A null or empty value becomes "", so userId is non-null once inject returns.
        if (activity.userId == null || activity.userId.length() == 0) {
            activity.userId = "";
        }
    }

    @Override
    public void injectEvent(BusinessHomepageActivity activity) {
    }

    @Override
    public void unInjectEvent(BusinessHomepageActivity activity) {
    }
}
