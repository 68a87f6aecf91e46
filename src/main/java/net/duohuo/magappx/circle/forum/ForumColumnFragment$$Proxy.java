/*
 * inject sets the fragment's bus to the EventBus that Ioc returns for the given context. Both
 * event hooks are empty, so nothing is registered or unregistered on that bus here.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills ForumColumnFragment's injected fields from Ioc.
 */
public class ForumColumnFragment$$Proxy implements IProxy<ForumColumnFragment> {
	public void inject(Context context, final ForumColumnFragment target) {
		target.bus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final ForumColumnFragment target) {}
	public void unInjectEvent(final ForumColumnFragment target) {}
}
