/*
 * Copies the "circleId" string extra into the activity, falling back to the key converted by
 * StrUtil.camel2Underline when the camel-case key is absent. A missing or empty value is
 * normalised so circleId is never null. No event listeners are registered.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowListActivity$$Proxy implements IProxy<ShowListActivity> {

    @Override
    public void inject(Context context, ShowListActivity activity) {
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
    public void injectEvent(final ShowListActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowListActivity activity) {
    }
}
