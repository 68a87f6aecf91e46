/*
 * Fills CircleIndexFragment's db and eventBus fields by looking each one up from Ioc with the
 * given context. inject must run before the fragment uses either field, and both event hooks do
 * nothing.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills CircleIndexFragment's injected fields from Ioc.
 */
public class CircleIndexFragment$$Proxy implements IProxy<CircleIndexFragment> {
	public void inject(Context context, final CircleIndexFragment target) {
		target.db = Ioc.get(context, DhDB.class);
		target.eventBus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final CircleIndexFragment target) {}
	public void unInjectEvent(final CircleIndexFragment target) {}
}
