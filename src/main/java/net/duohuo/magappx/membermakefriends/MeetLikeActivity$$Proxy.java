/*
 * Copies the "tabType" intent extra into MeetLikeActivity during injection, falling back to the
 * key rewritten by StrUtil.camel2Underline, and uses "0" when neither key gives any text.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MeetLikeActivity$$Proxy implements IProxy<MeetLikeActivity> {
    @Override
    public void inject(Context context, MeetLikeActivity activity) {
        if (activity.getIntent().hasExtra("tabType")) {
            activity.tabType = activity.getIntent().getStringExtra("tabType");
        } else {
            activity.tabType = activity.getIntent().getStringExtra(StrUtil.camel2Underline("tabType"));
        }
        // Handles both a missing extra (null) and an empty string, so tabType is never null or
        // empty once inject has run.
        if (activity.tabType == null || activity.tabType.length() == 0) activity.tabType = "0";
    }

    @Override
    public void unInjectEvent(MeetLikeActivity activity) {
    }

    @Override
    public void injectEvent(MeetLikeActivity activity) {
    }
}
