/*
 * Sets the activity's bus field to the EventBus that Ioc holds for the given context. The event
 * hooks are empty, so nothing is registered or unregistered.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class AccountSecurityActivity$$Proxy implements IProxy<AccountSecurityActivity> {

    @Override
    public void inject(Context context, AccountSecurityActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(AccountSecurityActivity t) {
    }

    @Override
    public void unInjectEvent(AccountSecurityActivity t) {
    }
}
