/*
 * Gives a UserForumContentActivity the shared EventBus from the container. It registers no event
 * listeners, so unInjectEvent has nothing to remove.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class UserForumContentActivity$$Proxy implements IProxy<UserForumContentActivity> {

    @Override
    public void inject(Context context, UserForumContentActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(UserForumContentActivity t) {
    }

    @Override
    public void unInjectEvent(UserForumContentActivity t) {
    }
}
