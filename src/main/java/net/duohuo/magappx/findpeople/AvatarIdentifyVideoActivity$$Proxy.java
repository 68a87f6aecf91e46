/*
 * Injects the SiteConfig from Ioc into AvatarIdentifyVideoActivity; there are no events to wire or
 * remove.
 */
package net.duohuo.magappx.findpeople;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;

public class AvatarIdentifyVideoActivity$$Proxy implements IProxy<AvatarIdentifyVideoActivity> {

    @Override
    public void inject(Context context, AvatarIdentifyVideoActivity t) {
        t.siteConfig = Ioc.get(context, SiteConfig.class);
    }

    @Override
    public void injectEvent(AvatarIdentifyVideoActivity t) {
    }

    @Override
    public void unInjectEvent(AvatarIdentifyVideoActivity t) {
    }
}
