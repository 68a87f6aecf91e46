/*
 * Copies createMax and groupsCount into CreateGroupActivity as strings. Each is tried under its
 * own key and then under StrUtil.camel2Underline of it. Null or empty becomes "", so any numeric
 * parsing later must handle an empty string. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CreateGroupActivity$$Proxy implements IProxy<CreateGroupActivity> {

    @Override
    public void inject(Context context, CreateGroupActivity t) {
        if (t.getIntent().hasExtra("createMax")) {
            t.createMax = t.getIntent().getStringExtra("createMax");
        } else {
            t.createMax = t.getIntent().getStringExtra(StrUtil.camel2Underline("createMax"));
        }
        if (t.createMax == null || t.createMax.length() == 0) {
            t.createMax = "";
        }

        if (t.getIntent().hasExtra("groupsCount")) {
            t.groupsCount = t.getIntent().getStringExtra("groupsCount");
        } else {
            t.groupsCount = t.getIntent().getStringExtra(StrUtil.camel2Underline("groupsCount"));
        }
        if (t.groupsCount == null || t.groupsCount.length() == 0) {
            t.groupsCount = "";
        }
    }

    @Override
    public void injectEvent(CreateGroupActivity t) {
    }

    @Override
    public void unInjectEvent(CreateGroupActivity t) {
    }
}
