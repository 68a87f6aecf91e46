/*
 * Copies topicAssist from the activity's intent, trying the plain key first and then the key from
 * StrUtil.camel2Underline. The result is stored as a string that is never null.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TopicAssitancePosterActivity$$Proxy implements IProxy<TopicAssitancePosterActivity> {

    @Override
    public void inject(Context context, TopicAssitancePosterActivity activity) {
        // The plain key wins whenever the intent has it, even if its value is null, so the
        // fallback key is then not consulted.
        if (activity.getIntent().hasExtra("topicAssist")) {
            activity.topicAssist = activity.getIntent().getStringExtra("topicAssist");
        } else {
            activity.topicAssist = activity.getIntent().getStringExtra(StrUtil.camel2Underline("topicAssist"));
        }
        // Both a missing value and an empty one end up as an empty string.
        if (activity.topicAssist == null || activity.topicAssist.length() == 0) {
            activity.topicAssist = "";
        }
    }

    @Override
    public void injectEvent(final TopicAssitancePosterActivity activity) {
    }

    @Override
    public void unInjectEvent(TopicAssitancePosterActivity activity) {
    }
}
