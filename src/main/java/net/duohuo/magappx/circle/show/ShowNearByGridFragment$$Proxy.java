/*
 * Sets the grid fragment's appPreference to whatever Ioc returns for AppPreference in the given
 * context. The two event hooks are empty and may be called or skipped freely.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * Fills ShowNearByGridFragment's injected fields from Ioc.
 */
public class ShowNearByGridFragment$$Proxy implements IProxy<ShowNearByGridFragment> {
	public void inject(Context context, final ShowNearByGridFragment target) {
		target.appPreference = Ioc.get(context, AppPreference.class);
	}
	public void injectEvent(final ShowNearByGridFragment target) {}
	public void unInjectEvent(final ShowNearByGridFragment target) {}
}
