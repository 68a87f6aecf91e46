/*
 * Injects EventBus and reads the "type" and "from" intent extras. When a key is absent, the
 * underscore form of the key is tried instead. A missing or empty value becomes "", so the
 * activity never sees null in either field. The event hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class CardPackageActivity$$Proxy implements IProxy<CardPackageActivity> {

    @Override
    public void inject(Context context, CardPackageActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        if (t.getIntent().hasExtra("type")) {
            t.type = t.getIntent().getStringExtra("type");
        } else {
            t.type = t.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // A value that is null or empty after both lookups is replaced with "".
        if (t.type == null || t.type.length() == 0) t.type = "";
        if (t.getIntent().hasExtra("from")) {
            t.from = t.getIntent().getStringExtra("from");
        } else {
            t.from = t.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
        if (t.from == null || t.from.length() == 0) t.from = "";
    }

    @Override
    public void injectEvent(final CardPackageActivity t) {
    }

    @Override
    public void unInjectEvent(CardPackageActivity t) {
    }
}
