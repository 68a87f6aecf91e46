/*
 * Fills PraiseMemberActivity's circle_id, url and des from the launching Intent's extras, one
 * after another with the same steps. Each value is read under its exact key when present,
 * otherwise under the key passed through StrUtil.camel2Underline. A null or empty result becomes
 * "", so after inject none of the three fields is null. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PraiseMemberActivity$$Proxy implements IProxy<PraiseMemberActivity> {
    @Override
    public void inject(Context context, PraiseMemberActivity activity) {
        // hasExtra decides which key is read; when the exact key is absent the converted key is
        // tried instead, and if that is absent too getStringExtra gives null.
        if (activity.getIntent().hasExtra("circle_id")) {
            activity.circle_id = activity.getIntent().getStringExtra("circle_id");
        } else {
            activity.circle_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
        }
        // Example: with no circle_id extra under either key the value is null, and this turns it
        // into "", so later code can call String methods without a null check.
        if (activity.circle_id == null || activity.circle_id.length() == 0) {
            activity.circle_id = "";
        }
        if (activity.getIntent().hasExtra("url")) {
            activity.url = activity.getIntent().getStringExtra("url");
        } else {
            activity.url = activity.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        if (activity.url == null || activity.url.length() == 0) {
            activity.url = "";
        }
        if (activity.getIntent().hasExtra("des")) {
            activity.des = activity.getIntent().getStringExtra("des");
        } else {
            activity.des = activity.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
        }
        if (activity.des == null || activity.des.length() == 0) {
            activity.des = "";
        }
    }

    @Override
    public void injectEvent(PraiseMemberActivity activity) {
    }

    @Override
    public void unInjectEvent(PraiseMemberActivity activity) {
    }
}
