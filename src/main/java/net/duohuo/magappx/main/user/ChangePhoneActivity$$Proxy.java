/*
 * Injects a ChangePhoneActivity's dependencies: it fetches the event bus, applies the touch-alpha
 * effect to the login view, and reads the "code" extra. If that key is absent, it tries the key
 * produced by StrUtil.camel2Underline. The event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class ChangePhoneActivity$$Proxy implements IProxy<ChangePhoneActivity>{

	@Override
	public void inject(final Context context, final ChangePhoneActivity activity) { 
		
		activity.bus = Ioc.get(context, EventBus.class);
		IUtil.touchAlpha(activity.loginV);
		if(activity.getIntent().hasExtra("code")){
			activity.code = activity.getIntent().getStringExtra("code"); 
		}else{
			activity.code = activity.getIntent().getStringExtra(StrUtil.camel2Underline("code")); 
		}
		// A missing or empty extra becomes "", so the activity's later code.equals("1017") on a
		// successful bind cannot throw.
		if(activity.code==null||activity.code.length()==0)
			activity.code = "";
		
	}

	@Override
	public void injectEvent(final ChangePhoneActivity obj){

	}
			
	@Override
	public void unInjectEvent(final ChangePhoneActivity obj){

	}
}
