/*
 * Sets the activity's bus field to the EventBus that Ioc returns for the given context; the event
 * hooks do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills LookPicDesActivity's injected fields from Ioc.
 */
public class LookPicDesActivity$$Proxy implements IProxy<LookPicDesActivity> {
	public void inject(Context context, final LookPicDesActivity target) {
		target.bus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final LookPicDesActivity target) {}
	public void unInjectEvent(final LookPicDesActivity target) {}
}
