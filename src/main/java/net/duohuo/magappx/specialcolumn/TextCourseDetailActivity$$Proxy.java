/*
 * Prepares a TextCourseDetailActivity. It takes the EventBus from Ioc, then reads contentId and
 * comment_id from the launch Intent. Each extra is looked up by its exact name first and by its
 * StrUtil.camel2Underline form second. Both strings end up as "" rather than null when they are
 * absent or empty.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class TextCourseDetailActivity$$Proxy implements IProxy<TextCourseDetailActivity> {
    @Override
    public void inject(Context context, TextCourseDetailActivity activity) {
        // Unlike the strings, the bus does not come from the Intent; it is looked up through Ioc
        // with the given context.
        activity.bus = Ioc.get(context, EventBus.class);
        if (activity.getIntent().hasExtra("contentId")) {
            activity.contentId = activity.getIntent().getStringExtra("contentId");
        } else {
            activity.contentId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        // contentId is never null past this point.
        if (activity.contentId == null || activity.contentId.length() == 0) activity.contentId = "";
        if (activity.getIntent().hasExtra("comment_id")) {
            activity.comment_id = activity.getIntent().getStringExtra("comment_id");
        } else {
            activity.comment_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
        }
        // A check such as comment_id.length() > 0 then tells whether a comment id was passed in.
        if (activity.comment_id == null || activity.comment_id.length() == 0) activity.comment_id = "";
    }

    @Override
    public void unInjectEvent(TextCourseDetailActivity activity) {
    }

    @Override
    public void injectEvent(TextCourseDetailActivity activity) {
    }
}
