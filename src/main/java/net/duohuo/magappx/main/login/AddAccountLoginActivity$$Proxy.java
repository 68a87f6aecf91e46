/*
 * Sets AddAccountLoginActivity's bus from the Ioc container. The event hooks are empty, so this
 * proxy registers no listener.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class AddAccountLoginActivity$$Proxy implements IProxy<AddAccountLoginActivity> {

    @Override
    public void inject(Context context, AddAccountLoginActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(AddAccountLoginActivity t) {
    }

    @Override
    public void unInjectEvent(AddAccountLoginActivity t) {
    }
}
