/*
 * Implements IProxy for WeiBoInfoListDataView: inject sets its preference field to the
 * UserPreference that Ioc holds for the given context, while the event hooks do nothing.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills WeiBoInfoListDataView's injected fields from Ioc.
 */
public class WeiBoInfoListDataView$$Proxy implements IProxy<WeiBoInfoListDataView> {
	public void inject(Context context, final WeiBoInfoListDataView target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}
	public void injectEvent(final WeiBoInfoListDataView target) {}
	public void unInjectEvent(final WeiBoInfoListDataView target) {}
}
