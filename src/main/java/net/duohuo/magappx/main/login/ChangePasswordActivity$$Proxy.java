/*
 * Fills a ChangePasswordActivity before use: siteConfig, db, preference and bus come from Ioc for
 * the given context, loginV gets IUtil.touchAlpha, and fromWhere is read from the intent. The
 * event hooks do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ChangePasswordActivity$$Proxy implements IProxy<ChangePasswordActivity> {

    @Override
	public void inject(Context context, ChangePasswordActivity activity) {
        
        activity.siteConfig = Ioc.get(context,SiteConfig.class);
        activity.db = Ioc.get(context,DhDB.class);
        activity.preference = Ioc.get(context,UserPreference.class);
        activity.bus = Ioc.get(context,EventBus.class);
        // The extra is looked up under its field name first, then under the key
        // StrUtil.camel2Underline makes from that name.
        IUtil.touchAlpha(activity.loginV);if(activity.getIntent().hasExtra("fromWhere")){
            activity.fromWhere =  activity.getIntent().getStringExtra("fromWhere");
        }else{
            activity.fromWhere =  activity.getIntent().getStringExtra(StrUtil.camel2Underline("fromWhere"));
        }
        // A missing or empty extra becomes "", so fromWhere is never null afterwards, which the
        // activity's unguarded fromWhere.equals calls depend on.
        if(activity.fromWhere == null || activity.fromWhere.length() == 0){
            activity.fromWhere =  "";
        }
    }


    @Override
    public void injectEvent(ChangePasswordActivity activity) {
        

    }

    @Override
    public void unInjectEvent(ChangePasswordActivity activity) {
        


        
    }
}
