/*
 * Provides IProxy injection for ShowWaterfallDataView: inject assigns its preference field the
 * UserPreference that Ioc returns for the context, while injectEvent and unInjectEvent stay empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills ShowWaterfallDataView's injected fields from Ioc.
 */
public class ShowWaterfallDataView$$Proxy implements IProxy<ShowWaterfallDataView> {
	public void inject(Context context, final ShowWaterfallDataView target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}
	public void injectEvent(final ShowWaterfallDataView target) {}
	public void unInjectEvent(final ShowWaterfallDataView target) {}
}
