/*
 * Sets a FroumDataView's preference field to the UserPreference that Ioc returns for the given
 * context; no events are wired, so injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills FroumDataView's injected fields from Ioc.
 */
public class FroumDataView$$Proxy implements IProxy<FroumDataView> {
	public void inject(Context context, final FroumDataView target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}
	public void injectEvent(final FroumDataView target) {}
	public void unInjectEvent(final FroumDataView target) {}
}
