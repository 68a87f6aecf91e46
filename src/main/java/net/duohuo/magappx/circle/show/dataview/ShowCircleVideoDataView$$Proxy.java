/*
 * Fills the video view's preference field with the UserPreference instance Ioc returns for the
 * given context. Neither event hook registers or removes anything, so injection is the only
 * effect.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills ShowCircleVideoDataView's injected fields from Ioc.
 */
public class ShowCircleVideoDataView$$Proxy implements IProxy<ShowCircleVideoDataView> {
	public void inject(Context context, final ShowCircleVideoDataView target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}
	public void injectEvent(final ShowCircleVideoDataView target) {}
	public void unInjectEvent(final ShowCircleVideoDataView target) {}
}
