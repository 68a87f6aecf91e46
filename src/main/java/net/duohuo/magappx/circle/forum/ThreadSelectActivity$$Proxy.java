/*
 * Fills the activity's choice field from its launching intent, preferring the extra named choice
 * and otherwise using the name produced by StrUtil.camel2Underline. A null or empty result is
 * replaced with the empty string, so choice is never null after inject. The event hooks are empty.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ThreadSelectActivity$$Proxy implements IProxy<ThreadSelectActivity> {
    @Override
    public void inject(Context context, ThreadSelectActivity activity) {
        if (activity.getIntent().hasExtra("choice")) {
            activity.choice = activity.getIntent().getStringExtra("choice");
        } else {
            activity.choice = activity.getIntent().getStringExtra(StrUtil.camel2Underline("choice"));
        }
        if (activity.choice == null || activity.choice.length() == 0) {
            activity.choice = "";
        }
    }

    @Override
    public void injectEvent(ThreadSelectActivity activity) {
    }

    @Override
    public void unInjectEvent(ThreadSelectActivity activity) {
    }
}
