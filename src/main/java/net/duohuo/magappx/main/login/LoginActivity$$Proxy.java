/*
 * Fills LoginActivity's bus, config and preference from Ioc. It reads accountType and fromPage
 * from the intent, and ties the activity's onLoginSuccess to the "loginSuccess" bus event. Each
 * extra is looked up under its camelCase key first and then under the key from
 * StrUtil.camel2Underline. A null or empty result falls back to "loginAccount" or "normal".
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class LoginActivity$$Proxy implements IProxy<LoginActivity> {

    @Override
    public void inject(Context context, LoginActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        t.config = Ioc.get(context, SiteConfig.class);
        t.preference = Ioc.get(context, UserPreference.class);
        // hasExtra picks the key. If the camelCase key is present but holds null or an empty
        // string, the underscore key is not tried and the default below applies.
        if (t.getIntent().hasExtra("accountType")) {
            t.accountType = t.getIntent().getStringExtra("accountType");
        } else {
            t.accountType = t.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
        if (t.accountType == null || t.accountType.length() == 0) t.accountType = "loginAccount";
        if (t.getIntent().hasExtra("fromPage")) {
            t.fromPage = t.getIntent().getStringExtra("fromPage");
        } else {
            t.fromPage = t.getIntent().getStringExtra(StrUtil.camel2Underline("fromPage"));
        }
        if (t.fromPage == null || t.fromPage.length() == 0) t.fromPage = "normal";
    }

    @Override
    public void injectEvent(final LoginActivity t) {
        // The listener name joins the class name and ".onLoginSuccess". unInjectEvent must use the
        // same string, or the listener stays registered after the activity is gone.
        Ioc.get(EventBus.class).registerListener("loginSuccess", LoginActivity.class.getSimpleName() + ".onLoginSuccess", new OnEventListener() {
            @Override
            public boolean doInUI(Event param) {
                // Whatever onLoginSuccess returns is passed back to the bus as this listener's
                // result.
                return t.onLoginSuccess(param);
            }
        });
    }

    @Override
    public void unInjectEvent(LoginActivity t) {
        // Matches the key registered in injectEvent, so it removes the same listener.
        Ioc.get(EventBus.class).unregisterListener("loginSuccess", LoginActivity.class.getSimpleName() + ".onLoginSuccess");
    }
}
