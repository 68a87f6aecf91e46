/*
 * Implements IProxy for ChanelListFragment: inject takes the AppPreference that Ioc holds for the
 * given context, and the two event hooks do nothing.
 */
package net.duohuo.magappx.info;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * Fills ChanelListFragment's injected fields from Ioc.
 */
public class ChanelListFragment$$Proxy implements IProxy<ChanelListFragment> {
	public void inject(Context context, final ChanelListFragment target) {
		target.appPreference = Ioc.get(context, AppPreference.class);
	}
	public void injectEvent(final ChanelListFragment target) {}
	public void unInjectEvent(final ChanelListFragment target) {}
}
