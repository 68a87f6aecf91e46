/*
 * Copies the groupId extra into JoinGroupApplysActivity. It tries the key as given, then
 * StrUtil.camel2Underline of it, and uses "" when the value is missing or empty. The event hooks
 * are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class JoinGroupApplysActivity$$Proxy implements IProxy<JoinGroupApplysActivity> {

    @Override
    public void inject(Context context, JoinGroupApplysActivity t) {
        if (t.getIntent().hasExtra("groupId")) {
            t.groupId = t.getIntent().getStringExtra("groupId");
        } else {
            t.groupId = t.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
        }
        if (t.groupId == null || t.groupId.length() == 0) {
            t.groupId = "";
        }
    }

    @Override
    public void injectEvent(JoinGroupApplysActivity t) {
    }

    @Override
    public void unInjectEvent(JoinGroupApplysActivity t) {
    }
}
