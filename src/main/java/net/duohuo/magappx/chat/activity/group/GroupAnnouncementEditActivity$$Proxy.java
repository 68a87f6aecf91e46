/*
 * Fills GroupAnnouncementEditActivity from two extras whose keys differ from the field names.
 * "group_id" goes to groupId, and "group_announcement" goes to announcementContent. Each is tried
 * as given, then through StrUtil.camel2Underline. Missing or empty values become "", so both
 * fields are non-null after inject.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class GroupAnnouncementEditActivity$$Proxy implements IProxy<GroupAnnouncementEditActivity> {

    @Override
    public void inject(Context context, GroupAnnouncementEditActivity t) {
        if (t.getIntent().hasExtra("group_id")) {
            t.groupId = t.getIntent().getStringExtra("group_id");
        } else {
            t.groupId = t.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
        }
        if (t.groupId == null || t.groupId.length() == 0) {
            t.groupId = "";
        }

        // An absent announcement becomes "", so the editor starts empty rather than null.
        if (t.getIntent().hasExtra("group_announcement")) {
            t.announcementContent = t.getIntent().getStringExtra("group_announcement");
        } else {
            t.announcementContent = t.getIntent().getStringExtra(StrUtil.camel2Underline("group_announcement"));
        }
        if (t.announcementContent == null || t.announcementContent.length() == 0) {
            t.announcementContent = "";
        }
    }

    @Override
    public void injectEvent(GroupAnnouncementEditActivity t) {
    }

    @Override
    public void unInjectEvent(GroupAnnouncementEditActivity t) {
    }
}
