/*
 * Fills the activity's circleId from its launch intent. The extra is read under "circleId" or,
 * when that extra is absent, under the key StrUtil.camel2Underline gives for that name. A null or
 * empty result becomes "". The event hooks do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AllBusinessActivity$$Proxy implements IProxy<AllBusinessActivity> {
    @Override
    public void inject(Context context, AllBusinessActivity activity) {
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
    public void injectEvent(AllBusinessActivity activity) {
    }

    @Override
    public void unInjectEvent(AllBusinessActivity activity) {
    }
}
