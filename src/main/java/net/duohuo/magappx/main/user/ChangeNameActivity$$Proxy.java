/*
 * Sets the activity's preference field to the UserPreference that Ioc holds for the context. The
 * event hooks are empty, so no bus subscriptions are made.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ChangeNameActivity$$Proxy implements IProxy<ChangeNameActivity> {

    @Override
    public void inject(Context context, ChangeNameActivity t) {
        t.preference = Ioc.get(context, UserPreference.class);
    }

    @Override
    public void injectEvent(ChangeNameActivity t) {
    }

    @Override
    public void unInjectEvent(ChangeNameActivity t) {
    }
}
