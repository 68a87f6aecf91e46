/*
 * Copies the group_id extra into GroupDetailActivity. It falls back to the StrUtil.camel2Underline
 * form of the key and then to "" for missing or empty values. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class GroupDetailActivity$$Proxy implements IProxy<GroupDetailActivity> {

    @Override
    public void inject(Context context, GroupDetailActivity t) {
        if (t.getIntent().hasExtra("group_id")) {
            t.group_id = t.getIntent().getStringExtra("group_id");
        } else {
            t.group_id = t.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
        }
        if (t.group_id == null || t.group_id.length() == 0) {
            t.group_id = "";
        }
    }

    @Override
    public void injectEvent(GroupDetailActivity t) {
    }

    @Override
    public void unInjectEvent(GroupDetailActivity t) {
    }
}
