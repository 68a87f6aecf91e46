/*
 * Applies a touch-alpha effect to the activity's navigation icon when views are injected, while
 * all three event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ChatMapActivity$$Proxy implements IProxy<ChatMapActivity> {


	@Override
	public void injectEvent(ChatMapActivity object) {


	}

	@Override
	public void inject(Context context, ChatMapActivity object) {
		IUtil.touchAlpha(object.mapNavigation);
	}

	@Override
	public void unInjectEvent(ChatMapActivity object) {
	}
}
