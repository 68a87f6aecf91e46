/*
 * Fills the activity's topicId from its intent, using the plain key when the intent has it and
 * otherwise the key produced by StrUtil.camel2Underline. An empty string is stored when neither
 * gives a value.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowTopicContentListActivity$$Proxy implements IProxy<ShowTopicContentListActivity> {

    @Override
    public void inject(Context context, ShowTopicContentListActivity activity) {
        if (activity.getIntent().hasExtra("topicId")) {
            activity.topicId = activity.getIntent().getStringExtra("topicId");
        } else {
            activity.topicId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("topicId"));
        }
        // Null becomes an empty string, so code reading topicId never has to check for null.
        if (activity.topicId == null || activity.topicId.length() == 0) {
            activity.topicId = "";
        }
    }

    @Override
    public void injectEvent(final ShowTopicContentListActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowTopicContentListActivity activity) {
    }
}
