/*
 * Reads MallWebActivity's url from the Intent extras under the camelCase key or its underscored
 * form. The event hooks are empty.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MallWebActivity$$Proxy implements IProxy<MallWebActivity> {

    @Override
    public void inject(Context context, MallWebActivity t) {
        if (t.getIntent().hasExtra("url")) {
            t.url = t.getIntent().getStringExtra("url");
        } else {
            t.url = t.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        // url is never null afterwards; when missing it is an empty string.
        if (t.url == null || t.url.length() == 0) t.url = "";
    }

    @Override
    public void injectEvent(final MallWebActivity t) {
    }

    @Override
    public void unInjectEvent(MallWebActivity t) {
    }
}
