/*
 * Fills a ShowDetailActivity's injected fields before it uses them. The user preference and the
 * event bus come from Ioc, using the given context. Then five string extras are read from the
 * intent: comment_id, popupComment, modshowkey, jumpToComment and id. Each one is read under its
 * literal key first, or under its camel2Underline form if the intent lacks that key. A null or
 * empty value becomes "", so none of the five strings is null after inject. The event hooks do
 * nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowDetailActivity$$Proxy implements IProxy<ShowDetailActivity> {

    @Override
    public void inject(Context context, ShowDetailActivity activity) {
        // Both services are looked up before any extras are read.
        activity.preference = Ioc.get(context, UserPreference.class);
        activity.bus = Ioc.get(context, EventBus.class);
        // hasExtra picks the key. A literal key that is present but holds null does not fall back
        // to the converted key.
        if (activity.getIntent().hasExtra("comment_id")) {
            activity.comment_id = activity.getIntent().getStringExtra("comment_id");
        } else {
            activity.comment_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
        }
        // Every extra here defaults to "", so the activity can call string methods on these fields
        // without a null check.
        if (activity.comment_id == null || activity.comment_id.length() == 0) {
            activity.comment_id = "";
        }
        if (activity.getIntent().hasExtra("popupComment")) {
            activity.popupComment = activity.getIntent().getStringExtra("popupComment");
        } else {
            activity.popupComment = activity.getIntent().getStringExtra(StrUtil.camel2Underline("popupComment"));
        }
        if (activity.popupComment == null || activity.popupComment.length() == 0) {
            activity.popupComment = "";
        }
        if (activity.getIntent().hasExtra("modshowkey")) {
            activity.modshowkey = activity.getIntent().getStringExtra("modshowkey");
        } else {
            activity.modshowkey = activity.getIntent().getStringExtra(StrUtil.camel2Underline("modshowkey"));
        }
        if (activity.modshowkey == null || activity.modshowkey.length() == 0) {
            activity.modshowkey = "";
        }
        if (activity.getIntent().hasExtra("jumpToComment")) {
            activity.jumpToComment = activity.getIntent().getStringExtra("jumpToComment");
        } else {
            activity.jumpToComment = activity.getIntent().getStringExtra(StrUtil.camel2Underline("jumpToComment"));
        }
        if (activity.jumpToComment == null || activity.jumpToComment.length() == 0) {
            activity.jumpToComment = "";
        }
        if (activity.getIntent().hasExtra("id")) {
            activity.id = activity.getIntent().getStringExtra("id");
        } else {
            activity.id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
        }
        if (activity.id == null || activity.id.length() == 0) {
            activity.id = "";
        }
    }

    /**
     * The activity declares no event bindings, so both hooks are empty.
     */
    @Override
    public void injectEvent(ShowDetailActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowDetailActivity activity) {
    }
}
