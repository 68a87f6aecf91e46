/*
 * Fills the activity's typeShare from its launch intent. The extra is read under "typeShare" or,
 * if that extra is absent, under the StrUtil.camel2Underline form of the name. The event hooks do
 * nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessInfoActivity$$Proxy implements IProxy<BusinessInfoActivity> {
    @Override
    public void inject(Context context, BusinessInfoActivity activity) {
        if (activity.getIntent().hasExtra("typeShare")) {
            activity.typeShare = activity.getIntent().getStringExtra("typeShare");
        } else {
            activity.typeShare = activity.getIntent().getStringExtra(StrUtil.camel2Underline("typeShare"));
        }
        // Null and empty both become "", so typeShare is non-null after inject.
        if (activity.typeShare == null || activity.typeShare.length() == 0) {
            activity.typeShare = "";
        }
    }

    @Override
    public void injectEvent(BusinessInfoActivity activity) {
    }

    @Override
    public void unInjectEvent(BusinessInfoActivity activity) {
    }
}
