/*
 * Implements IProxy to copy the circleId intent extra into FinishListActivity before onCreate uses
 * it. Both event hooks are empty.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills FinishListActivity's extras from the intent; a missing one becomes an empty string.
 */
public class FinishListActivity$$Proxy implements IProxy<FinishListActivity> {
    @Override
    public void inject(Context context, FinishListActivity activity) {
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            // Used only when the camelCase key is missing, so senders may use either the plain key
            // or its StrUtil.camel2Underline form.
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        // Because null becomes an empty string, the activity can hand circleId to the adapter
        // without its own check.
        if (activity.circleId == null || activity.circleId.length() == 0) {
            activity.circleId = "";
        }
    }

    @Override
    public void injectEvent(FinishListActivity activity) {
    }

    @Override
    public void unInjectEvent(FinishListActivity activity) {
    }
}
