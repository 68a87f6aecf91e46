/*
 * Sets the fragment's appPreference to the AppPreference instance Ioc returns for the passed
 * context. injectEvent and unInjectEvent are empty, so calling them in any order has no effect.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * Fills ShowNearByFragment's injected fields from Ioc.
 */
public class ShowNearByFragment$$Proxy implements IProxy<ShowNearByFragment> {
	public void inject(Context context, final ShowNearByFragment target) {
		target.appPreference = Ioc.get(context, AppPreference.class);
	}
	public void injectEvent(final ShowNearByFragment target) {}
	public void unInjectEvent(final ShowNearByFragment target) {}
}
