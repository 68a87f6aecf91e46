/*
 * Injects PhotoPagerActivity's site config from the Ioc container and applies IUtil.touchAlpha to
 * its count and save views. It fills contentId and userName from the intent, using the camel-case
 * key when present and otherwise the key StrUtil.camel2Underline derives. Both strings default to
 * empty, so neither is null after inject.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;

public class PhotoPagerActivity$$Proxy implements IProxy<PhotoPagerActivity> {

    @Override
    public void inject(Context context, PhotoPagerActivity object) {
        object.siteConfig = Ioc.get(context, SiteConfig.class);
        IUtil.touchAlpha(object.countV);
        IUtil.touchAlpha(object.saveV);
            // A present key wins even when its value is empty; the underscore key is then not
            // tried, and the empty value becomes "" below.
            if (object.getIntent().hasExtra("contentId")) {
                Object value = object.getIntent().getStringExtra("contentId");
                object.contentId = ((String) value);
            } else {
                String name = StrUtil.camel2Underline("contentId");
                object.contentId = object.getIntent().getStringExtra(name);
            }
            if (object.contentId == null || object.contentId.length() == 0) {
                object.contentId = "";
            }
            if (object.getIntent().hasExtra("userName")) {
                Object value = object.getIntent().getStringExtra("userName");
                object.userName = ((String) value);
            } else {
                String name = StrUtil.camel2Underline("userName");
                object.userName = object.getIntent().getStringExtra(name);
            }
            if (object.userName == null || object.userName.length() == 0) {
                object.userName = "";
            }
    }

    /**
     * No events are injected or removed for this activity.
     */
    @Override
    public void injectEvent(final PhotoPagerActivity object) {

    }

    @Override
    public void unInjectEvent(final PhotoPagerActivity object) {

    }
}
