/*
 * Injects config_data and contentId into EditCoverAndTitleActivity from its intent. Each value is
 * read by its exact key first, and otherwise by the StrUtil.camel2Underline form of that key. An
 * absent or empty value becomes the empty string, so both fields are non-null once inject returns.
 * The event hooks are empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class EditCoverAndTitleActivity$$Proxy implements IProxy<EditCoverAndTitleActivity> {

    @Override
    public void inject(Context context, EditCoverAndTitleActivity activity) {
        if (activity.getIntent().hasExtra("config_data")) {
            activity.config_data = activity.getIntent().getStringExtra("config_data");
        } else {
            activity.config_data = activity.getIntent().getStringExtra(StrUtil.camel2Underline("config_data"));
        }
        // Later code can call length() or equals() on these fields without a null check.
        if (activity.config_data == null || activity.config_data.length() == 0) {
            activity.config_data = "";
        }
        if (activity.getIntent().hasExtra("contentId")) {
            activity.contentId = activity.getIntent().getStringExtra("contentId");
        } else {
            activity.contentId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        if (activity.contentId == null || activity.contentId.length() == 0) {
            activity.contentId = "";
        }
    }

    @Override
    public void injectEvent(final EditCoverAndTitleActivity activity) {
    }

    @Override
    public void unInjectEvent(EditCoverAndTitleActivity activity) {
    }
}
