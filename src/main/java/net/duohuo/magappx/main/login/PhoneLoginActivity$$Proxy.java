/*
 * Sets PhoneLoginActivity's bus from Ioc and reads accountType from the intent. It tries the
 * camelCase key first and then the key from StrUtil.camel2Underline. The event hooks are empty.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class PhoneLoginActivity$$Proxy implements IProxy<PhoneLoginActivity> {

    @Override
    public void inject(Context context, PhoneLoginActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        if (t.getIntent().hasExtra("accountType")) {
            t.accountType = t.getIntent().getStringExtra("accountType");
        } else {
            t.accountType = t.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
        // Unlike LoginActivity, which falls back to "loginAccount", a missing or empty value here
        // becomes the empty string.
        if (t.accountType == null || t.accountType.length() == 0) t.accountType = "";
    }

    @Override
    public void injectEvent(final PhoneLoginActivity t) {
    }

    @Override
    public void unInjectEvent(PhoneLoginActivity t) {
    }
}
