/*
 * Sets a FroumDataViewStyleWeiBo's preference field to the UserPreference that Ioc returns for the
 * given context; it wires no events, so injectEvent and unInjectEvent are empty.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills FroumDataViewStyleWeiBo's injected fields from Ioc.
 */
public class FroumDataViewStyleWeiBo$$Proxy implements IProxy<FroumDataViewStyleWeiBo> {
	public void inject(Context context, final FroumDataViewStyleWeiBo target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}
	public void injectEvent(final FroumDataViewStyleWeiBo target) {}
	public void unInjectEvent(final FroumDataViewStyleWeiBo target) {}
}
