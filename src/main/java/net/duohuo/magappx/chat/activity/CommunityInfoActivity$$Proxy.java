/*
 * Reads CommunityInfoActivity's assistantId from its intent. It tries the exact key first and then
 * the key passed through StrUtil.camel2Underline. No events are registered.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * The activity has a single extra and needs no services from Ioc.
 */
public class CommunityInfoActivity$$Proxy implements IProxy<CommunityInfoActivity> {
    @Override
    public void inject(Context context, CommunityInfoActivity activity) {
        if (activity.getIntent().hasExtra("assistantId")) {
            activity.assistantId = activity.getIntent().getStringExtra("assistantId");
        } else {
            activity.assistantId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("assistantId"));
        }
        // A missing or empty id becomes "", and the info request still sends it as the "id"
        // parameter.
        if (activity.assistantId == null || activity.assistantId.length() == 0) {
            activity.assistantId = "";
        }
    }

    @Override
    public void injectEvent(CommunityInfoActivity activity) {
    }

    @Override
    public void unInjectEvent(CommunityInfoActivity activity) {
    }
}
