/*
 * Implements IProxy to copy the circleId and pushCardNum intent extras into RankListActivity. Each
 * extra is tried under its camelCase key and then under its StrUtil.camel2Underline form. A null
 * or empty value becomes an empty string.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills RankListActivity's extras from the intent; a missing one becomes an empty string.
 */
public class RankListActivity$$Proxy implements IProxy<RankListActivity> {
    @Override
    public void inject(Context context, RankListActivity activity) {
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (activity.circleId == null || activity.circleId.length() == 0) {
            activity.circleId = "";
        }
        // pushCardNum is read as a String extra, so a rank sent as an int extra would come back
        // null here and end up empty.
        if (activity.getIntent().hasExtra("pushCardNum")) {
            activity.pushCardNum = activity.getIntent().getStringExtra("pushCardNum");
        } else {
            activity.pushCardNum = activity.getIntent().getStringExtra(StrUtil.camel2Underline("pushCardNum"));
        }
        // Guaranteeing a non-null value matters because onCreate calls pushCardNum.length()
        // directly.
        if (activity.pushCardNum == null || activity.pushCardNum.length() == 0) {
            activity.pushCardNum = "";
        }
    }

    @Override
    public void injectEvent(RankListActivity activity) {
    }

    @Override
    public void unInjectEvent(RankListActivity activity) {
    }
}
