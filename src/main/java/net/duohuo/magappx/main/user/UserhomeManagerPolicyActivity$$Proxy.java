/*
 * Copies the type and name intent extras into the activity's fields. When an exact key is absent,
 * it tries the key as returned by StrUtil.camel2Underline instead. A null or empty result becomes
 * the empty string, so both fields are non-null after inject. No events are registered, so both
 * event hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class UserhomeManagerPolicyActivity$$Proxy implements IProxy<UserhomeManagerPolicyActivity> {

    @Override
    public void inject(Context context, UserhomeManagerPolicyActivity t) {
        if (t.getIntent().hasExtra("type")) {
            t.type = t.getIntent().getStringExtra("type");
        } else {
            t.type = t.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (t.type == null || t.type.length() == 0) t.type = "";
        if (t.getIntent().hasExtra("name")) {
            t.name = t.getIntent().getStringExtra("name");
        } else {
            t.name = t.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        if (t.name == null || t.name.length() == 0) t.name = "";
    }

    @Override
    public void injectEvent(final UserhomeManagerPolicyActivity t) {
    }

    @Override
    public void unInjectEvent(UserhomeManagerPolicyActivity t) {
    }
}
