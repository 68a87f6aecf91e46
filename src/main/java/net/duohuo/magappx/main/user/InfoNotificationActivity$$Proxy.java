/*
 * Sets the activity's preference field to the AppPreference that Ioc holds for the context. The
 * event hooks are empty, so nothing is subscribed.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.AppPreference;

public class InfoNotificationActivity$$Proxy implements IProxy<InfoNotificationActivity> {

    @Override
    public void inject(Context context, InfoNotificationActivity t) {
        t.preference = Ioc.get(context, AppPreference.class);
    }

    @Override
    public void injectEvent(InfoNotificationActivity t) {
    }

    @Override
    public void unInjectEvent(InfoNotificationActivity t) {
    }
}
