/*
 * Fills PhoneBindActivity's injected fields. It takes the event bus from the Ioc container,
 * applies touchAlpha to four clickable views, and reads the type, key and value strings from the
 * launching intent. Each extra is looked up under its own name first, and otherwise under the name
 * passed through camel2Underline. A missing or empty value becomes an empty string, so the three
 * fields are never null after inject. The event hooks do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneBindActivity$$Proxy implements IProxy<PhoneBindActivity> {
	@Override
	public void inject(Context context, PhoneBindActivity compat) {
			compat.bus= Ioc.get(context, EventBus.class);
		IUtil.touchAlpha(compat.codeClearV);
		IUtil.touchAlpha(compat.codeGetV);
		IUtil.touchAlpha(compat.loginV);
		IUtil.touchAlpha(compat.phoneClearV);
		if (compat.getIntent().hasExtra("type")) {
			 compat.type=compat.getIntent().getStringExtra("type");
		}else{
			 compat.type=compat.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
		}
		if(compat.type==null||compat.type.length()==0){
				compat.type="";
		}

		if (compat.getIntent().hasExtra("key")) {
			 compat.key=compat.getIntent().getStringExtra("key");
		}else{
			 compat.key=compat.getIntent().getStringExtra(StrUtil.camel2Underline("key"));
		}
		if(compat.key==null||compat.key.length()==0){
				compat.key="";
		}

		if (compat.getIntent().hasExtra("value")) {
			 compat.value=compat.getIntent().getStringExtra("value");
		}else{
			 compat.value=compat.getIntent().getStringExtra(StrUtil.camel2Underline("value"));
		}
		if(compat.value==null||compat.value.length()==0){
				compat.value="";
		}
	}
 
	@Override
	public void injectEvent(PhoneBindActivity compat) {
	}
	@Override
	public void unInjectEvent(PhoneBindActivity compat) {
	}
}
