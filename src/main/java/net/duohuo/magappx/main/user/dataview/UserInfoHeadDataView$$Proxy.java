/*
 * Injects the SiteConfig instance from Ioc into the config field of UserInfoHeadDataView. The
 * event hooks are empty, so this proxy registers and removes no listeners.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;

public class UserInfoHeadDataView$$Proxy implements IProxy<UserInfoHeadDataView> {

    @Override
    public void inject(Context context, UserInfoHeadDataView t) {
        t.config = Ioc.get(context, SiteConfig.class);
    }

    @Override
    public void injectEvent(UserInfoHeadDataView t) {
    }

    @Override
    public void unInjectEvent(UserInfoHeadDataView t) {
    }
}
