/*
 * Sets the fragment's bus field to the EventBus that Ioc returns for the given context. It
 * registers no event listeners, so both event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills ShowIndexListFragment's injected fields from Ioc.
 */
public class ShowIndexListFragment$$Proxy implements IProxy<ShowIndexListFragment> {
	public void inject(Context context, final ShowIndexListFragment target) {
		target.bus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final ShowIndexListFragment target) {}
	public void unInjectEvent(final ShowIndexListFragment target) {}
}
