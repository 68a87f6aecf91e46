/*
 * Fills two activity fields from string extras, trying each camel-case key first and then the key
 * converted by StrUtil.camel2Underline. A missing or empty circleId is normalised so it is never
 * null. A missing or empty title falls back to the fixed heading set below. No event listeners are
 * registered.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowHotListActivity$$Proxy implements IProxy<ShowHotListActivity> {

    @Override
    public void inject(Context context, ShowHotListActivity activity) {
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (activity.circleId == null || activity.circleId.length() == 0) {
            activity.circleId = "";
        }
        if (activity.getIntent().hasExtra("title")) {
            activity.title = activity.getIntent().getStringExtra("title");
        } else {
            activity.title = activity.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        // An empty string passed as "title" also triggers this default, so callers cannot request
        // a blank heading.
        if (activity.title == null || activity.title.length() == 0) {
            activity.title = "热门推荐";
        }
    }

    @Override
    public void injectEvent(final ShowHotListActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowHotListActivity activity) {
    }
}
