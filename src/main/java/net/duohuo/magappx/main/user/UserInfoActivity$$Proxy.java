/*
 * Gives a UserInfoActivity the shared EventBus and the stored UserPreference from the container.
 * No event listeners are registered here, so unInjectEvent has nothing to undo.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserInfoActivity$$Proxy implements IProxy<UserInfoActivity> {

    @Override
    public void inject(Context context, UserInfoActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        t.preference = Ioc.get(context, UserPreference.class);
    }

    @Override
    public void injectEvent(UserInfoActivity t) {
    }

    @Override
    public void unInjectEvent(UserInfoActivity t) {
    }
}
