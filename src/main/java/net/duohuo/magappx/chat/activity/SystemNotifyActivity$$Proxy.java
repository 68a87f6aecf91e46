/*
 * Fills SystemNotifyActivity.db with the DhDB that Ioc returns for the context. The event hook
 * methods are empty.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills SystemNotifyActivity's injected fields from Ioc.
 */
public class SystemNotifyActivity$$Proxy implements IProxy<SystemNotifyActivity> {
	public void inject(Context context, final SystemNotifyActivity target) {
		target.db = Ioc.get(context, DhDB.class);
	}
	public void injectEvent(final SystemNotifyActivity target) {}
	public void unInjectEvent(final SystemNotifyActivity target) {}
}
