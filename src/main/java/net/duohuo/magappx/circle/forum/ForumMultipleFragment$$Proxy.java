/*
 * inject only assigns the EventBus that Ioc returns for the given context to the fragment's bus
 * field. The injectEvent and unInjectEvent hooks are empty, so no subscriptions are made or
 * removed here.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills ForumMultipleFragment's injected fields from Ioc.
 */
public class ForumMultipleFragment$$Proxy implements IProxy<ForumMultipleFragment> {
	public void inject(Context context, final ForumMultipleFragment target) {
		target.bus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final ForumMultipleFragment target) {}
	public void unInjectEvent(final ForumMultipleFragment target) {}
}
