/*
 * Fills the activity's items field from its launching intent. The extra named items is used when
 * present; otherwise the extra under that name passed through StrUtil.camel2Underline is used. A
 * missing, non-string or empty value becomes the empty string, so items is never null after
 * inject. The two event hooks do nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FormCheckBoxActivity$$Proxy implements IProxy<FormCheckBoxActivity> {
    @Override
    public void inject(Context context, FormCheckBoxActivity activity) {
        if (activity.getIntent().hasExtra("items")) {
            activity.items = activity.getIntent().getStringExtra("items");
        } else {
            activity.items = activity.getIntent().getStringExtra(StrUtil.camel2Underline("items"));
        }
        if (activity.items == null || activity.items.length() == 0) {
            activity.items = "";
        }
    }

    @Override
    public void injectEvent(FormCheckBoxActivity activity) {
    }

    @Override
    public void unInjectEvent(FormCheckBoxActivity activity) {
    }
}
