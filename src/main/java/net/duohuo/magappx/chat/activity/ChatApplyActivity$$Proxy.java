/*
 * Sets ChatApplyActivity's eventBus from Ioc using the given context. The activity reads no extras
 * and subscribes to no events.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills ChatApplyActivity's injected fields from Ioc.
 */
public class ChatApplyActivity$$Proxy implements IProxy<ChatApplyActivity> {
	public void inject(Context context, final ChatApplyActivity target) {
		target.eventBus = Ioc.get(context, EventBus.class);
	}
	public void injectEvent(final ChatApplyActivity target) {}
	public void unInjectEvent(final ChatApplyActivity target) {}
}
