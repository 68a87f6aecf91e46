/*
 * Fills the friends view's preference field with the UserPreference instance Ioc returns for the
 * context. Both event hooks do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills ShowFriendsDataView's injected fields from Ioc.
 */
public class ShowFriendsDataView$$Proxy implements IProxy<ShowFriendsDataView> {
	/**
	 * preference stays unset on the target until this runs.
	 */
	public void inject(Context context, final ShowFriendsDataView target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}
	public void injectEvent(final ShowFriendsDataView target) {}
	public void unInjectEvent(final ShowFriendsDataView target) {}
}
