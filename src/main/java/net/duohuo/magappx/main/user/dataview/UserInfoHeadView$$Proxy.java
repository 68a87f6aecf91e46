/*
 * Injects the UserPreference instance from Ioc into the preference field of UserInfoHeadView. Both
 * event hooks are empty, so no listeners are registered or removed through this proxy.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserInfoHeadView$$Proxy implements IProxy<UserInfoHeadView> {

    @Override
    public void inject(Context context, UserInfoHeadView t) {
        t.preference = Ioc.get(context, UserPreference.class);
    }

    @Override
    public void injectEvent(UserInfoHeadView t) {
    }

    @Override
    public void unInjectEvent(UserInfoHeadView t) {
    }
}
