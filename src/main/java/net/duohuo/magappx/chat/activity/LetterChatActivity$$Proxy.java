/*
 * Fills LetterChatActivity's uid and name from its launching intent, reading each extra under its
 * own key or, when that key is absent, under the key StrUtil.camel2Underline produces, and applies
 * IUtil.touchAlpha to the send button.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class LetterChatActivity$$Proxy implements IProxy<LetterChatActivity> {

	@Override
	public void inject(Context context, LetterChatActivity ui) {
		IUtil.touchAlpha(ui.chatBottomSend);
		if (ui.getIntent().hasExtra("id")) {
			ui.uid = ui.getIntent().getStringExtra("id");
		} else {
			ui.uid = ui.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
		}
		// Missing or empty extras become the empty string, so uid and name are never null after
		// inject returns.
		if (ui.uid == null || ui.uid.length() == 0) {
			ui.uid = "";
		}

		if (ui.getIntent().hasExtra("name")) {
			ui.name = ui.getIntent().getStringExtra("name");
		} else {
			ui.name = ui.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
		}
		if (ui.name == null || ui.name.length() == 0) {
			ui.name = "";
		}

	}

	@Override
	public void injectEvent(final LetterChatActivity ui) {}

	@Override
	public void unInjectEvent(final LetterChatActivity ui) {}
}
