/*
 * Supplies NearByFragment's bus field with the EventBus that Ioc returns for the given context.
 * The event hooks register and remove nothing.
 */
package net.duohuo.magappx.chat.fragment;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills NearByFragment's injected fields from Ioc.
 */
public class NearByFragment$$Proxy implements IProxy<NearByFragment> {
	public void inject(Context context, final NearByFragment target) {
		// Each inject call reassigns bus from Ioc.
		target.bus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final NearByFragment target) {}
	public void unInjectEvent(final NearByFragment target) {}
}
