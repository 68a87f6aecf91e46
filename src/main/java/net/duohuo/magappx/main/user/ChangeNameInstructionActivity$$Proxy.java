/*
 * Sets the activity's siteConfig field to the SiteConfig that Ioc holds for the context. The event
 * hooks are empty, so no bus subscriptions are made.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;

public class ChangeNameInstructionActivity$$Proxy implements IProxy<ChangeNameInstructionActivity> {

    @Override
    public void inject(Context context, ChangeNameInstructionActivity t) {
        t.siteConfig = Ioc.get(context, SiteConfig.class);
    }

    @Override
    public void injectEvent(ChangeNameInstructionActivity t) {
    }

    @Override
    public void unInjectEvent(ChangeNameInstructionActivity t) {
    }
}
