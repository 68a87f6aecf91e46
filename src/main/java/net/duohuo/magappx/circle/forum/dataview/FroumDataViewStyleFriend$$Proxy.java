/*
 * Sets a FroumDataViewStyleFriend's preference field to the UserPreference that Ioc returns for
 * the given context; it wires no events, so injectEvent and unInjectEvent are empty.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills FroumDataViewStyleFriend's injected fields from Ioc.
 */
public class FroumDataViewStyleFriend$$Proxy implements IProxy<FroumDataViewStyleFriend> {
	public void inject(Context context, final FroumDataViewStyleFriend target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}
	public void injectEvent(final FroumDataViewStyleFriend target) {}
	public void unInjectEvent(final FroumDataViewStyleFriend target) {}
}
