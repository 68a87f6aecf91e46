/*
 * Fills a UserHomeActivity from the dependency container and its launch Intent. The event bus and
 * user preference come from Ioc. Four string extras are then read, each under its camel-case key
 * and otherwise under the key rewritten by StrUtil.camel2Underline. The activity's Intent must be
 * set before inject runs. Both event hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserHomeActivity$$Proxy implements IProxy<UserHomeActivity> {


    @Override
    public void inject(Context context, UserHomeActivity target) {
        target.bus = Ioc.get(context,EventBus.class);
        target.preference = Ioc.get(context,UserPreference.class);
		if(target.getIntent().hasExtra("username")){
		   target.username =target.getIntent().getStringExtra("username");
		}else{
		   // getStringExtra returns null when neither key is present, which the next check turns
		   // into "".
		   target.username =target.getIntent().getStringExtra(StrUtil.camel2Underline("username"));
		}

		// After this line username is never null, so later code can call its methods without a
		// null check.
		if(target.username==null||target.username.length()==0)target.username="";

		if(target.getIntent().hasExtra("openBusinessHome")){
		   target.openBusinessHome =target.getIntent().getStringExtra("openBusinessHome");
		}else{
		   target.openBusinessHome =target.getIntent().getStringExtra(StrUtil.camel2Underline("openBusinessHome"));
		}

		if(target.openBusinessHome==null||target.openBusinessHome.length()==0)target.openBusinessHome="";

		if(target.getIntent().hasExtra("dynamic")){
		   target.dynamic =target.getIntent().getStringExtra("dynamic");
		}else{
		   target.dynamic =target.getIntent().getStringExtra(StrUtil.camel2Underline("dynamic"));
		}

		if(target.dynamic==null||target.dynamic.length()==0)target.dynamic="";

		if(target.getIntent().hasExtra("userId")){
		   target.userId =target.getIntent().getStringExtra("userId");
		}else{
		   target.userId =target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
		}

		if(target.userId==null||target.userId.length()==0)target.userId="";

    }

    @Override
    public void injectEvent(UserHomeActivity target) {
    }

    @Override
    public void unInjectEvent(UserHomeActivity target) {
    }
}
