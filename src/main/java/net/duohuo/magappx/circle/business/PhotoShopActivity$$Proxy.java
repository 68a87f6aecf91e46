/*
 * Fills userId and title on the activity from its launch intent. Each is read under its own name
 * or, when that extra is absent, under the key StrUtil.camel2Underline gives for the name. The
 * event hooks are empty.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PhotoShopActivity$$Proxy implements IProxy<PhotoShopActivity> {
    @Override
    public void inject(Context context, PhotoShopActivity activity) {
        if (activity.getIntent().hasExtra("userId")) {
            activity.userId = activity.getIntent().getStringExtra("userId");
        } else {
            activity.userId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
        if (activity.userId == null || activity.userId.length() == 0) {
            activity.userId = "";
        }
        if (activity.getIntent().hasExtra("title")) {
            activity.title = activity.getIntent().getStringExtra("title");
        } else {
            activity.title = activity.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        // As with userId, a missing or empty title becomes "", so both fields are non-null after
        // inject and can be shown or compared without a null check.
        if (activity.title == null || activity.title.length() == 0) {
            activity.title = "";
        }
    }

    @Override
    public void injectEvent(PhotoShopActivity activity) {
    }

    @Override
    public void unInjectEvent(PhotoShopActivity activity) {
    }
}
