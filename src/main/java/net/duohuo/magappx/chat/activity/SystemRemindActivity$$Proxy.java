/*
 * Sets SystemRemindActivity.db to the DhDB obtained from Ioc for the given context. The event
 * hooks do nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

public class SystemRemindActivity$$Proxy implements IProxy<SystemRemindActivity> {

    @Override
    public void inject(Context context, SystemRemindActivity t) {
        t.db = Ioc.get(context, DhDB.class);
    }

    @Override
    public void injectEvent(SystemRemindActivity t) {
    }

    @Override
    public void unInjectEvent(SystemRemindActivity t) {
    }

}
