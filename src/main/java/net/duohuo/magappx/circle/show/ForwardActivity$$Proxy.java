/*
 * Fills ForwardActivity's contentId and type from the intent, trying each exact key before its
 * StrUtil.camel2Underline form. A missing or empty extra is stored as the empty string, so
 * ForwardActivity can compare type with "edit" without null checks, and an absent type takes the
 * forward path. The event hooks are empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ForwardActivity$$Proxy implements IProxy<ForwardActivity> {

    @Override
    public void inject(Context context, ForwardActivity activity) {
        if (activity.getIntent().hasExtra("contentId")) {
            activity.contentId = activity.getIntent().getStringExtra("contentId");
        } else {
            activity.contentId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        if (activity.contentId == null || activity.contentId.length() == 0) {
            activity.contentId = "";
        }
        if (activity.getIntent().hasExtra("type")) {
            activity.type = activity.getIntent().getStringExtra("type");
        } else {
            activity.type = activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (activity.type == null || activity.type.length() == 0) {
            activity.type = "";
        }
    }

    @Override
    public void injectEvent(final ForwardActivity activity) {
    }

    @Override
    public void unInjectEvent(ForwardActivity activity) {
    }
}
