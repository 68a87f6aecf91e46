/*
 * Fills CommonWebActivity's injected fields before the activity uses them: the user preference
 * comes from Ioc, and url and accountType come from Intent extras. The event hooks are empty.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommonWebActivity$$Proxy implements IProxy<CommonWebActivity> {

    @Override
    public void inject(Context context, CommonWebActivity t) {
        t.preference = Ioc.get(context, UserPreference.class);
        // The camelCase key is tried first; otherwise the underscored form of the same name is
        // read.
        if (t.getIntent().hasExtra("url")) {
            t.url = t.getIntent().getStringExtra("url");
        } else {
            t.url = t.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        // A missing or empty url falls back to a fixed test page.
        if (t.url == null || t.url.length() == 0) t.url = "http://web.host.example/admin/magjstest.html";
        if (t.getIntent().hasExtra("accountType")) {
            t.accountType = t.getIntent().getStringExtra("accountType");
        } else {
            t.accountType = t.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
        // After this line accountType is never null: it is empty when absent.
        if (t.accountType == null || t.accountType.length() == 0) t.accountType = "";
    }

    @Override
    public void injectEvent(final CommonWebActivity t) {
    }

    @Override
    public void unInjectEvent(CommonWebActivity t) {
    }
}
