/*
 * Fills a voice course activity's dependencies and launch arguments: it takes the EventBus from
 * Ioc and reads comment_id and contentId from the activity's intent, trying the exact key first
 * and then the key as converted by StrUtil.camel2Underline. A missing or empty value becomes an
 * empty string, so after inject both fields are non-null.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;
import android.content.Intent;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class VoiceCourseDetailActivity$$Proxy implements IProxy<VoiceCourseDetailActivity> {

    @Override
    public void inject(Context context, VoiceCourseDetailActivity activity) {
        activity.bus = Ioc.get(context, EventBus.class);
        Intent intent = activity.getIntent();
        if (activity.getIntent().hasExtra("comment_id")) {
            activity.comment_id = intent.getStringExtra("comment_id");
        } else {
            activity.comment_id = intent.getStringExtra(StrUtil.camel2Underline("comment_id"));
        }
        // Example: an intent with neither key gives null from getStringExtra, which is replaced
        // here by an empty string.
        if (activity.comment_id == null || activity.comment_id.length() == 0) {
            activity.comment_id = "";
        }
        intent = activity.getIntent();
        if (activity.getIntent().hasExtra("contentId")) {
            activity.contentId = intent.getStringExtra("contentId");
        } else {
            activity.contentId = intent.getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        if (activity.contentId == null || activity.contentId.length() == 0) {
            activity.contentId = "";
        }
    }

    /**
     * No events are registered, so unInjectEvent has nothing to undo either.
     */
    @Override
    public void injectEvent(VoiceCourseDetailActivity target) {

    }

    @Override
    public void unInjectEvent(VoiceCourseDetailActivity target) {

    }

}
