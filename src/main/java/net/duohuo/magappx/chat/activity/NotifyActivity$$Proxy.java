/*
 * Fills a NotifyActivity with its services and intent extras before the screen uses them. Each of
 * bus, userPreference and db is fetched from Ioc for the given context. Then code and title are
 * read from the intent, and each is left as an empty string if it is missing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class NotifyActivity$$Proxy implements IProxy<NotifyActivity> {

    @Override
    public void inject(Context context, NotifyActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        t.userPreference = Ioc.get(context, UserPreference.class);
        t.db = Ioc.get(context, DhDB.class);

        // The plain key is tried first. StrUtil.camel2Underline of the key is used only when the
        // intent has no extra under the plain key.
        if (t.getIntent().hasExtra("code")) {
            t.code = t.getIntent().getStringExtra("code");
        } else {
            t.code = t.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
        }
        // Null or empty becomes "", so later string joins and query parameters never see null.
        if(t.code == null || t.code.length() == 0) {
            t.code = ""; 
        }

        if (t.getIntent().hasExtra("title")) {
            t.title = t.getIntent().getStringExtra("title");
        } else {
            t.title = t.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        if(t.title == null || t.title.length() == 0) {
            t.title = ""; 
        }

    }

    /**
     * No event wiring is done here; NotifyActivity registers its own bus listener in onResume.
     */
    @Override
    public void injectEvent(NotifyActivity t) {
    }

    @Override
    public void unInjectEvent(NotifyActivity t) {
    }

}
