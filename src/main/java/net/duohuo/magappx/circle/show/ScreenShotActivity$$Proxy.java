/*
 * Copies the "imagePath" string extra into the activity, using the key converted by
 * StrUtil.camel2Underline when the camel-case key is absent. A missing or empty value is
 * normalised, so imagePath is never null. No event listeners are registered.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ScreenShotActivity$$Proxy implements IProxy<ScreenShotActivity> {

    @Override
    public void inject(Context context, ScreenShotActivity activity) {
        if (activity.getIntent().hasExtra("imagePath")) {
            activity.imagePath = activity.getIntent().getStringExtra("imagePath");
        } else {
            activity.imagePath = activity.getIntent().getStringExtra(StrUtil.camel2Underline("imagePath"));
        }
        if (activity.imagePath == null || activity.imagePath.length() == 0) {
            activity.imagePath = "";
        }
    }

    @Override
    public void injectEvent(final ScreenShotActivity activity) {
    }

    @Override
    public void unInjectEvent(ScreenShotActivity activity) {
    }
}
