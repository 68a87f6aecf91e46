/*
 * Copies group_id and isManager extras into AtGroupMemberListActivity. Each is looked up under its
 * key, then under StrUtil.camel2Underline of the key. A missing or empty group_id becomes "". A
 * missing or empty isManager gets the fixed string assigned below, so neither field is null.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AtGroupMemberListActivity$$Proxy implements IProxy<AtGroupMemberListActivity> {

    @Override
    public void inject(Context context, AtGroupMemberListActivity t) {
        if (t.getIntent().hasExtra("group_id")) {
            t.group_id = t.getIntent().getStringExtra("group_id");
        } else {
            t.group_id = t.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
        }
        if (t.group_id == null || t.group_id.length() == 0) {
            t.group_id = "";
        }

        // isManager is stored as a String, not a boolean, so readers compare text.
        if (t.getIntent().hasExtra("isManager")) {
            t.isManager = t.getIntent().getStringExtra("isManager");
        } else {
            t.isManager = t.getIntent().getStringExtra(StrUtil.camel2Underline("isManager"));
        }
        if (t.isManager == null || t.isManager.length() == 0) {
            t.isManager = "flase";
        }
    }

    @Override
    public void injectEvent(AtGroupMemberListActivity t) {
    }

    @Override
    public void unInjectEvent(AtGroupMemberListActivity t) {
    }
}
