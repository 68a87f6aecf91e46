/*
 * Copies the circleId and typeV intent extras into ClockInTaskActivity. Each key is tried in
 * camelCase first and then in the StrUtil.camel2Underline form. A null or empty result becomes an
 * empty string. Both event hooks are empty.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ClockInTaskActivity$$Proxy implements IProxy<ClockInTaskActivity> {
    @Override
    public void inject(Context context, ClockInTaskActivity activity) {
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (activity.circleId == null || activity.circleId.length() == 0) {
            activity.circleId = "";
        }
        // typeV is looked up exactly like circleId and independently of it, so a missing typeV
        // leaves circleId unaffected.
        if (activity.getIntent().hasExtra("typeV")) {
            activity.typeV = activity.getIntent().getStringExtra("typeV");
        } else {
            activity.typeV = activity.getIntent().getStringExtra(StrUtil.camel2Underline("typeV"));
        }
        // After this point neither field is null, so the activity can call String methods on them
        // without checking.
        if (activity.typeV == null || activity.typeV.length() == 0) {
            activity.typeV = "";
        }
    }

    @Override
    public void injectEvent(ClockInTaskActivity activity) {
    }

    @Override
    public void unInjectEvent(ClockInTaskActivity activity) {
    }
}
