/*
 * Copies the topicId intent extra into AnimateListActivity.topicId. When the exact key is absent,
 * it reads the key as rewritten by StrUtil.camel2Underline. A missing or empty value becomes the
 * empty string, so the field is never null after inject. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AnimateListActivity$$Proxy implements IProxy<AnimateListActivity> {

    @Override
    public void inject(Context context, AnimateListActivity activity) {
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
    public void injectEvent(final AnimateListActivity activity) {
    }

    @Override
    public void unInjectEvent(AnimateListActivity activity) {
    }
}
