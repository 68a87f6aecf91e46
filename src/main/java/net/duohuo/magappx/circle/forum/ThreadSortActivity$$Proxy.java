/*
 * Copies ThreadSortActivity's four string extras from its intent into its fields. Each one is read
 * under its camelCase key, or under the StrUtil.camel2Underline form of that key when the first is
 * absent. A null or empty value becomes "false" for jumpTo and "" for the rest.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ThreadSortActivity$$Proxy implements IProxy<ThreadSortActivity> {
    public void inject(Context context, ThreadSortActivity activity) {
        if (activity.getIntent().hasExtra("predata")) {
            activity.predata = activity.getIntent().getStringExtra("predata");
        } else {
            activity.predata = activity.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));
        }
        if (activity.predata == null || activity.predata.length() == 0) {
            activity.predata = "";
        }
        // circleId has no default in its @Extra, yet it still ends as "" here, so the
        // TextUtils.isEmpty check in onCreate catches both a missing id and an empty one.
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (activity.circleId == null || activity.circleId.length() == 0) {
            activity.circleId = "";
        }
        if (activity.getIntent().hasExtra("fid")) {
            activity.fid = activity.getIntent().getStringExtra("fid");
        } else {
            activity.fid = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
        }
        if (activity.fid == null || activity.fid.length() == 0) {
            activity.fid = "";
        }
        if (activity.getIntent().hasExtra("jumpTo")) {
            activity.jumpTo = activity.getIntent().getStringExtra("jumpTo");
        } else {
            activity.jumpTo = activity.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));
        }
        // This matches the def of jumpTo's @Extra, and the value is passed on unchanged to
        // ThreadPostActivity.
        if (activity.jumpTo == null || activity.jumpTo.length() == 0) {
            activity.jumpTo = "false";
        }
    }

    public void injectEvent(ThreadSortActivity activity) {
    }

    public void unInjectEvent(ThreadSortActivity activity) {
    }
}
