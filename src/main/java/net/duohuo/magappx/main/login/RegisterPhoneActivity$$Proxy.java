/*
 * Copies the launching Intent's extras into RegisterPhoneActivity's fields once, so later code can
 * read them without null checks. Each field is looked up first by its camelCase key; if that key
 * is absent, it is looked up by the key converted with StrUtil.camel2Underline. A null or empty
 * value is then replaced by a default. The default is "" for heardUrl, name, accessToken, account,
 * password and openid; "register" for type; "loginAccount" for accountType; and "qqWx" for qqWx.
 * IUtil.touchAlpha is also applied to loginV.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RegisterPhoneActivity$$Proxy  implements IProxy<RegisterPhoneActivity> {
    
    public void inject(final Context context, final RegisterPhoneActivity activity) {
// A key that is present but holds null still takes the default, because the null and empty check
// runs after both lookups. Once this line completes, none of the nine fields is null or empty.
IUtil.touchAlpha(activity.loginV);if(activity.getIntent().hasExtra("heardUrl")){ activity.heardUrl=activity.getIntent().getStringExtra("heardUrl");}else{ activity.heardUrl=activity.getIntent().getStringExtra(StrUtil.camel2Underline("heardUrl"));}if(activity.heardUrl==null || activity.heardUrl.length()==0){activity.heardUrl = ""; }if(activity.getIntent().hasExtra("name")){ activity.name=activity.getIntent().getStringExtra("name");}else{ activity.name=activity.getIntent().getStringExtra(StrUtil.camel2Underline("name"));}if(activity.name==null || activity.name.length()==0){activity.name = ""; }if(activity.getIntent().hasExtra("accessToken")){ activity.accessToken=activity.getIntent().getStringExtra("accessToken");}else{ activity.accessToken=activity.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));}if(activity.accessToken==null || activity.accessToken.length()==0){activity.accessToken = ""; }if(activity.getIntent().hasExtra("account")){ activity.account=activity.getIntent().getStringExtra("account");}else{ activity.account=activity.getIntent().getStringExtra(StrUtil.camel2Underline("account"));}if(activity.account==null || activity.account.length()==0){activity.account = ""; }if(activity.getIntent().hasExtra("password")){ activity.password=activity.getIntent().getStringExtra("password");}else{ activity.password=activity.getIntent().getStringExtra(StrUtil.camel2Underline("password"));}if(activity.password==null || activity.password.length()==0){activity.password = ""; }if(activity.getIntent().hasExtra("openid")){ activity.openid=activity.getIntent().getStringExtra("openid");}else{ activity.openid=activity.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));}if(activity.openid==null || activity.openid.length()==0){activity.openid = ""; }if(activity.getIntent().hasExtra("type")){ activity.type=activity.getIntent().getStringExtra("type");}else{ activity.type=activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));}if(activity.type==null || activity.type.length()==0){activity.type = "register"; }if(activity.getIntent().hasExtra("accountType")){ activity.accountType=activity.getIntent().getStringExtra("accountType");}else{ activity.accountType=activity.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));}if(activity.accountType==null || activity.accountType.length()==0){activity.accountType = "loginAccount"; }if(activity.getIntent().hasExtra("qqWx")){ activity.qqWx=activity.getIntent().getStringExtra("qqWx");}else{ activity.qqWx=activity.getIntent().getStringExtra(StrUtil.camel2Underline("qqWx"));}if(activity.qqWx==null || activity.qqWx.length()==0){activity.qqWx = "qqWx"; }
        
    }

    /**
     * No event listeners are registered by this proxy, so this hook and unInjectEvent do nothing.
     */
    public void injectEvent(final RegisterPhoneActivity activity) {

    }

    public  void unInjectEvent(final RegisterPhoneActivity activity) {
    
    }


}
