/*
 * Fills a UserCollectActivity before use: it takes the EventBus from the container and the user id
 * from the launch intent. injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class UserCollectActivity$$Proxy implements IProxy<UserCollectActivity> {

    @Override
    public void inject(Context context, UserCollectActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        // The id is read under "userId" or, failing that, under the key StrUtil.camel2Underline
        // makes of it.
        if (t.getIntent().hasExtra("userId")) {
            t.userId = t.getIntent().getStringExtra("userId");
        } else {
            t.userId = t.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
        // A missing or empty id becomes "", so the activity never sees null.
        if (t.userId == null || t.userId.length() == 0) t.userId = "";
    }

    @Override
    public void injectEvent(final UserCollectActivity t) {
    }

    @Override
    public void unInjectEvent(UserCollectActivity t) {
    }
}
