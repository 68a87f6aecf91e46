/*
 * inject fills the fragment's bus field from Ioc using the given context, and nothing else. The
 * event hooks have empty bodies, so this proxy sets up no subscriptions and removes none.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills ForumTopListFragment's injected fields from Ioc.
 */
public class ForumTopListFragment$$Proxy implements IProxy<ForumTopListFragment> {
	public void inject(Context context, final ForumTopListFragment target) {
		target.bus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final ForumTopListFragment target) {}
	public void unInjectEvent(final ForumTopListFragment target) {}
}
