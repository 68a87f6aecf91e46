/*
 * Injects EventBus and reads the "type" intent extra, falling back to the underscore form of the
 * key when "type" is absent. A null or empty value becomes "", so type is never null. The event
 * hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ContactsListActivity$$Proxy implements IProxy<ContactsListActivity> {

    @Override
    public void inject(Context context, ContactsListActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        if (t.getIntent().hasExtra("type")) {
            t.type = t.getIntent().getStringExtra("type");
        } else {
            t.type = t.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (t.type == null || t.type.length() == 0) t.type = "";
    }

    @Override
    public void injectEvent(final ContactsListActivity t) {
    }

    @Override
    public void unInjectEvent(ContactsListActivity t) {
    }
}
