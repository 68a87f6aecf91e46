/*
 * Fills userId and circleId on the activity from its launch intent. Each is read under its own
 * name or, when that extra is absent, under the key StrUtil.camel2Underline gives for the name.
 * The event hooks are empty.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AllCouponActivity$$Proxy implements IProxy<AllCouponActivity> {
    @Override
    public void inject(Context context, AllCouponActivity activity) {
        if (activity.getIntent().hasExtra("userId")) {
            activity.userId = activity.getIntent().getStringExtra("userId");
        } else {
            activity.userId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
        // Null or empty becomes "", so after inject both fields are non-null and code can call
        // string methods on them without a check.
        if (activity.userId == null || activity.userId.length() == 0) {
            activity.userId = "";
        }
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (activity.circleId == null || activity.circleId.length() == 0) {
            activity.circleId = "";
        }
    }

    @Override
    public void injectEvent(AllCouponActivity activity) {
    }

    @Override
    public void unInjectEvent(AllCouponActivity activity) {
    }
}
