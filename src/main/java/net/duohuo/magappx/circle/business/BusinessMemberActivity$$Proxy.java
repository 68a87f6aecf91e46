/*
 * Fills a BusinessMemberActivity's fields before the screen uses them. The event bus and user
 * preference come from Ioc, and fid and circle_id come from the launching intent. Each extra is
 * read under its own key first, and otherwise under the key passed through
 * StrUtil.camel2Underline. A missing or empty value is stored as an empty string, so neither field
 * is left null. injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class BusinessMemberActivity$$Proxy implements IProxy<BusinessMemberActivity> {
    @Override
    public void inject(Context context, BusinessMemberActivity appMemberActivity) {
        appMemberActivity.bus = Ioc.get(context, EventBus.class);

        appMemberActivity.preference = Ioc.get(context, UserPreference.class);

        if (appMemberActivity.getIntent().hasExtra("fid")) {
            appMemberActivity.fid = appMemberActivity.getIntent().getStringExtra("fid");
        } else {
            appMemberActivity.fid = appMemberActivity.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("fid"));
        }
        // Turning null into "" lets the activity's TextUtils.isEmpty test and request params
        // always see a string.
        if (appMemberActivity.fid == null || appMemberActivity.fid.length() == 0) {
            appMemberActivity.fid = "";
        }

        if (appMemberActivity.getIntent().hasExtra("circle_id")) {
            appMemberActivity.circle_id = appMemberActivity.getIntent().getStringExtra("circle_id");
        } else {
            appMemberActivity.circle_id = appMemberActivity.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("circle_id"));
        }
        if (appMemberActivity.circle_id == null || appMemberActivity.circle_id.length() == 0) {
            appMemberActivity.circle_id = "";
        }
    }

    @Override
    public void injectEvent(BusinessMemberActivity t) {
    }

    @Override
    public void unInjectEvent(BusinessMemberActivity t) {
    }
}
