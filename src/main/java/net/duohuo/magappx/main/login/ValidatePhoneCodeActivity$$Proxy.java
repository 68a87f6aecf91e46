/*
 * Fills a ValidatePhoneCodeActivity with its EventBus and SiteConfig and with its url, code and
 * phone values from the launching intent; the event hooks do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;

public class ValidatePhoneCodeActivity$$Proxy implements IProxy<ValidatePhoneCodeActivity> {

	public void inject(Context context, final ValidatePhoneCodeActivity target) {
		// Both dependencies are taken from the Ioc container for the given context.
		target.bus = Ioc.get(context, EventBus.class);
		target.siteConfig = Ioc.get(context, SiteConfig.class);
		// Each extra is read under its plain name, or under the StrUtil.camel2Underline form of
		// that name when the plain name is absent.
		if (target.getIntent().hasExtra("url")) {
			target.url = target.getIntent().getStringExtra("url");
	}else {
			target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
		}
		// A null or empty value becomes the empty string, so after injection url, code and phone
		// are never null.
		if(target.url == null || target.url.length()==0){ 
			target.url="" ; 
		}
		if (target.getIntent().hasExtra("code")) {
			target.code = target.getIntent().getStringExtra("code");
	}else {
			target.code = target.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
		}
		if(target.code == null || target.code.length()==0){ 
			target.code="" ; 
		}
		if (target.getIntent().hasExtra("phone")) {
			target.phone = target.getIntent().getStringExtra("phone");
	}else {
			target.phone = target.getIntent().getStringExtra(StrUtil.camel2Underline("phone"));
		}
		if(target.phone == null || target.phone.length()==0){ 
			target.phone="" ; 
		}
	}

	public void injectEvent(final ValidatePhoneCodeActivity target) {
	}

	public void unInjectEvent(final ValidatePhoneCodeActivity target) {
	}
}
