/*
 * Connects IndexTabActivity to shared services. inject fills five fields from Ioc and reads toUrl
 * from the launching intent. injectEvent and unInjectEvent add and remove a loginOut listener
 * under one key, so they are meant to be called as a pair.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;

public class IndexTabActivity$$Proxy implements IProxy<IndexTabActivity> {

    @Override
    public void inject(Context context, IndexTabActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        t.preference = Ioc.get(context, UserPreference.class);
        t.siteConfig = Ioc.get(context, SiteConfig.class);
        t.db = Ioc.get(context, DhDB.class);
        t.appPreference = Ioc.get(context, AppPreference.class);
        // The camel-case extra name wins; the name as rewritten by StrUtil.camel2Underline is
        // tried only when the camel-case one is absent.
        if (t.getIntent().hasExtra("toUrl")) {
            t.toUrl = t.getIntent().getStringExtra("toUrl");
        } else {
            t.toUrl = t.getIntent().getStringExtra(StrUtil.camel2Underline("toUrl"));
        }
        // A missing or empty value becomes "", so later code can test toUrl without a null check.
        if (t.toUrl == null || t.toUrl.length() == 0) t.toUrl = "";
    }

    @Override
    public void injectEvent(final IndexTabActivity t) {
        // The key "IndexTabActivity.onLoginOut" must match the one in unInjectEvent, or the
        // listener cannot be removed; doInUI returns whatever onLoginOut returns.
        Ioc.get(EventBus.class).registerListener("loginOut", IndexTabActivity.class.getSimpleName() + ".onLoginOut", new OnEventListener() {
            @Override
            public boolean doInUI(Event param) {
                return t.onLoginOut(param);
            }
        });
    }

    @Override
    public void unInjectEvent(IndexTabActivity t) {
        Ioc.get(EventBus.class).unregisterListener("loginOut", IndexTabActivity.class.getSimpleName() + ".onLoginOut");
    }
}
