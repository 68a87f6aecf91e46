/*
 * Fills NearByActivity.bus with the EventBus returned by Ioc for the given context. The event hook
 * methods are empty.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills NearByActivity's injected fields from Ioc.
 */
public class NearByActivity$$Proxy implements IProxy<NearByActivity> {
	public void inject(Context context, final NearByActivity target) {
		target.bus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final NearByActivity target) {}
	public void unInjectEvent(final NearByActivity target) {}
}
