/*
 * Copies the "typeShare" string extra into the activity, using the key converted by
 * StrUtil.camel2Underline when the camel-case key is missing. A missing or empty value is
 * normalised, so typeShare is never null. The event hooks are empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowInfoActivity$$Proxy implements IProxy<ShowInfoActivity> {

    @Override
    public void inject(Context context, ShowInfoActivity activity) {
        if (activity.getIntent().hasExtra("typeShare")) {
            activity.typeShare = activity.getIntent().getStringExtra("typeShare");
        } else {
            activity.typeShare = activity.getIntent().getStringExtra(StrUtil.camel2Underline("typeShare"));
        }
        if (activity.typeShare == null || activity.typeShare.length() == 0) {
            activity.typeShare = "";
        }
    }

    @Override
    public void injectEvent(final ShowInfoActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowInfoActivity activity) {
    }
}
