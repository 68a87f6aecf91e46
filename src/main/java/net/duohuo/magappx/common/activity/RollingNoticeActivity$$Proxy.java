/*
 * Copies the catId extra into the activity before use, supplying a default when it is absent;
 * there is no event wiring.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RollingNoticeActivity$$Proxy implements IProxy<RollingNoticeActivity> {

    @Override
    public void inject(Context context, RollingNoticeActivity t) {
        // The exact key is read first, then the key converted by StrUtil.camel2Underline.
        if (t.getIntent().hasExtra("catId")) {
            t.catId = t.getIntent().getStringExtra("catId");
        } else {
            t.catId = t.getIntent().getStringExtra(StrUtil.camel2Underline("catId"));
        }
        // When the extra is null or empty, catId becomes the literal string "cat_id".
        if (t.catId == null || t.catId.length() == 0) t.catId = "cat_id";
    }

    @Override
    public void injectEvent(final RollingNoticeActivity t) {
    }

    @Override
    public void unInjectEvent(RollingNoticeActivity t) {
    }
}
