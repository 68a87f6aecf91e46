/*
 * Fills a UserPostHeadDataView's preference and config fields from the Ioc container, resolved
 * through the given context; the two event hooks do nothing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserPostHeadDataView$$Proxy implements IProxy<UserPostHeadDataView> {
    @Override
    public void inject(Context context, UserPostHeadDataView userPostHeadDataView){
        // bindView reads preference.getHead(), so inject has to run before the view is bound.
        userPostHeadDataView.preference = Ioc.get(context,UserPreference.class);
        userPostHeadDataView.config = Ioc.get(context,net.duohuo.magappx.SiteConfig.class);
    }

    @Override
    public void injectEvent(UserPostHeadDataView userPostHeadDataView){}

    @Override
    public void unInjectEvent(UserPostHeadDataView userPostHeadDataView){}
}
