/*
 * Fills WelcomeActivity's configService, appPreference and preference fields from the Ioc
 * container, using the given context. The event hooks are empty, so no bus listener is registered
 * or removed for this activity.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;

public class WelcomeActivity$$Proxy implements IProxy<WelcomeActivity> {

    @Override
    public void inject(Context context, WelcomeActivity t) {
        t.configService = Ioc.get(context, ConfigService.class);
        t.appPreference = Ioc.get(context, AppPreference.class);
        t.preference = Ioc.get(context, UserPreference.class);
    }

    @Override
    public void injectEvent(final WelcomeActivity t) {
    }

    @Override
    public void unInjectEvent(WelcomeActivity t) {
    }
}
