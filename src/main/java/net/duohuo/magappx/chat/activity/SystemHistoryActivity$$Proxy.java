/*
 * Fills SystemHistoryActivity's dependencies before use. It takes the database and user preference
 * from the Ioc container, then reads the title and code extras from the intent. If the plain key
 * is absent, it tries the key produced by camel2Underline. A missing or empty value becomes an
 * empty string.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SystemHistoryActivity$$Proxy implements IProxy<SystemHistoryActivity> {
	public void inject(Context context, final SystemHistoryActivity target) {
		target.db = Ioc.get(context, DhDB.class);
		target.userPreference = Ioc.get(context, UserPreference.class);
		// The plain key is checked first; the converted key is read only when the plain one is
		// absent.
		if (target.getIntent().hasExtra("title")) {
			target.title = target.getIntent().getStringExtra("title");
		} else {
			target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
		}
		// Normalizes null or empty to "", so the activity never sees a null title.
		if (target.title == null || target.title.length() == 0) {
			target.title = "";
		}
		if (target.getIntent().hasExtra("code")) {
			target.code = target.getIntent().getStringExtra("code");
		} else {
			target.code = target.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
		}
		// The same rule applies to code, which is later sent as a request parameter and used in
		// the local delete filter.
		if (target.code == null || target.code.length() == 0) {
			target.code = "";
		}
	}
	/**
	 * This activity has no event hooks, so both event methods do nothing.
	 */
	public void injectEvent(final SystemHistoryActivity target) {}
	public void unInjectEvent(final SystemHistoryActivity target) {}
}
