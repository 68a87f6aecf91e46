/*
 * Gives a UserReplyActivity the shared EventBus from the container. Its event hooks register
 * nothing and remove nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class UserReplyActivity$$Proxy implements IProxy<UserReplyActivity> {

    @Override
    public void inject(Context context, UserReplyActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(UserReplyActivity t) {
    }

    @Override
    public void unInjectEvent(UserReplyActivity t) {
    }
}
