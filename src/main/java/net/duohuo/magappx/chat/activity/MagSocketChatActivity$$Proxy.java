/*
 * Copies two string extras into MagSocketChatActivity. Each extra is looked up under its field
 * name first, then under StrUtil.camel2Underline of that name. A missing or empty convsersationid
 * becomes "", and a missing or empty conversationtype becomes "1", so neither field is null after
 * inject. The event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MagSocketChatActivity$$Proxy implements IProxy<MagSocketChatActivity> {

    @Override
    public void inject(Context context, MagSocketChatActivity t) {
        // hasExtra is true even if the stored value is null or not a String. getStringExtra then
        // yields null, which the check below replaces.
        if (t.getIntent().hasExtra("convsersationid")) {
            t.convsersationid = t.getIntent().getStringExtra("convsersationid");
        } else {
            t.convsersationid = t.getIntent().getStringExtra(StrUtil.camel2Underline("convsersationid"));
        }
        if (t.convsersationid == null || t.convsersationid.length() == 0) {
            t.convsersationid = "";
        }

        if (t.getIntent().hasExtra("conversationtype")) {
            t.conversationtype = t.getIntent().getStringExtra("conversationtype");
        } else {
            t.conversationtype = t.getIntent().getStringExtra(StrUtil.camel2Underline("conversationtype"));
        }
        if (t.conversationtype == null || t.conversationtype.length() == 0) {
            t.conversationtype = "1";
        }
    }

    @Override
    public void injectEvent(MagSocketChatActivity t) {
    }

    @Override
    public void unInjectEvent(MagSocketChatActivity t) {
    }
}
