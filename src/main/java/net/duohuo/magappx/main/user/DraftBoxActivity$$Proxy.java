/*
 * Fills the draft-box screen's database, event bus and user preference fields from the Ioc
 * container by class, and its event hooks do nothing. Page 0 of the screen reads bus and
 * preference, so inject must run before that page is built.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class DraftBoxActivity$$Proxy implements IProxy<DraftBoxActivity> {
    @Override
    public void inject(Context context, DraftBoxActivity t) {
        t.db = Ioc.get(context, DhDB.class);
        t.bus = Ioc.get(context, EventBus.class);
        t.preference = Ioc.get(context, UserPreference.class);
    }
    @Override
    public void injectEvent(final DraftBoxActivity t) {
    }
    @Override
    public void unInjectEvent(final DraftBoxActivity t) {
    }
}
