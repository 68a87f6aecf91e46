/*
 * Sets the fragment's eventBus field from Ioc using the given context. The event hooks are empty,
 * so nothing is registered that would need removing later.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills MeetRankGrildFragment's injected fields from Ioc.
 */
public class MeetRankGrildFragment$$Proxy implements IProxy<MeetRankGrildFragment> {
	public void inject(Context context, final MeetRankGrildFragment target) {
		target.eventBus = Ioc.get(context, EventBus.class);
	}
	/**
	 * Both hooks do nothing, so calling them in any order or count has no effect.
	 */
	public void injectEvent(final MeetRankGrildFragment target) {}
	public void unInjectEvent(final MeetRankGrildFragment target) {}
}
