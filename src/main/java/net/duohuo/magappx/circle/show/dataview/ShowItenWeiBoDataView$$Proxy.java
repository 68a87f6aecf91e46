/*
 * Implements the IProxy hooks for ShowItenWeiBoDataView: inject sets its preference field to the
 * UserPreference that Ioc returns for the given context, and both event hooks do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills ShowItenWeiBoDataView's injected fields from Ioc.
 */
public class ShowItenWeiBoDataView$$Proxy implements IProxy<ShowItenWeiBoDataView> {
	public void inject(Context context, final ShowItenWeiBoDataView target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}
	public void injectEvent(final ShowItenWeiBoDataView target) {}
	public void unInjectEvent(final ShowItenWeiBoDataView target) {}
}
