/*
 * Reads topicId into ShowTopicIndexActivity from the intent: the plain key if it is present, else
 * the key from StrUtil.camel2Underline. A missing or null value ends up as an empty string.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowTopicIndexActivity$$Proxy implements IProxy<ShowTopicIndexActivity> {

    @Override
    public void inject(Context context, ShowTopicIndexActivity activity) {
        // hasExtra picks the key even when its stored value is null; that null is then replaced
        // below.
        if (activity.getIntent().hasExtra("topicId")) {
            activity.topicId = activity.getIntent().getStringExtra("topicId");
        } else {
            activity.topicId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("topicId"));
        }
        if (activity.topicId == null || activity.topicId.length() == 0) {
            activity.topicId = "";
        }
    }

    @Override
    public void injectEvent(final ShowTopicIndexActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowTopicIndexActivity activity) {
    }
}
