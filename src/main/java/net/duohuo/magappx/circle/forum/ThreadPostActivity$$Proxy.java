/*
 * Fills a ThreadPostActivity's injected services and string extras before use. The two services
 * come from the Ioc container by class. Each extra is looked up first under its camelCase key and,
 * only when that key is absent, under the key that StrUtil.camel2Underline makes from it. A null
 * or empty value is replaced by a default, so after inject none of these fields is null: showSort
 * and jumpTo default to the text "false", and all others default to "". ThreadSortActivity
 * supplies fid, circleId, name, jumpTo, predata and sortId when it opens this activity.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.service.file.FileUploader;

public class ThreadPostActivity$$Proxy implements IProxy<ThreadPostActivity> {
    public void inject(Context context, ThreadPostActivity activity) {
        // Both services are fetched through Ioc with the passed context; the container decides
        // whether an instance is shared.
        activity.fileUploader = Ioc.get(context, FileUploader.class);
        activity.siteConfig = Ioc.get(context, SiteConfig.class);
        // hasExtra is true even when the stored value is not a String; getStringExtra then yields
        // null and the default below applies.
        if (activity.getIntent().hasExtra("showSort")) {
            activity.showSort = activity.getIntent().getStringExtra("showSort");
        } else {
            activity.showSort = activity.getIntent().getStringExtra(StrUtil.camel2Underline("showSort"));
        }
        // Example: an intent whose showSort is "" ends with showSort equal to "false", the same as
        // an intent with no such extra under either key.
        if (activity.showSort == null || activity.showSort.length() == 0) {
            activity.showSort = "false";
        }
        if (activity.getIntent().hasExtra("jumpTo")) {
            activity.jumpTo = activity.getIntent().getStringExtra("jumpTo");
        } else {
            activity.jumpTo = activity.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));
        }
        if (activity.jumpTo == null || activity.jumpTo.length() == 0) {
            activity.jumpTo = "false";
        }
        if (activity.getIntent().hasExtra("name")) {
            activity.name = activity.getIntent().getStringExtra("name");
        } else {
            activity.name = activity.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        if (activity.name == null || activity.name.length() == 0) {
            activity.name = "";
        }
        // sortId arrives as text; ThreadSortActivity builds it by appending "" to the chosen
        // item's id.
        if (activity.getIntent().hasExtra("sortId")) {
            activity.sortId = activity.getIntent().getStringExtra("sortId");
        } else {
            activity.sortId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("sortId"));
        }
        if (activity.sortId == null || activity.sortId.length() == 0) {
            activity.sortId = "";
        }
        // After this step an empty modthreadkey cannot be told apart from a missing one, because
        // both become "".
        if (activity.getIntent().hasExtra("modthreadkey")) {
            activity.modthreadkey = activity.getIntent().getStringExtra("modthreadkey");
        } else {
            activity.modthreadkey = activity.getIntent().getStringExtra(StrUtil.camel2Underline("modthreadkey"));
        }
        if (activity.modthreadkey == null || activity.modthreadkey.length() == 0) {
            activity.modthreadkey = "";
        }
        if (activity.getIntent().hasExtra("predata")) {
            activity.predata = activity.getIntent().getStringExtra("predata");
        } else {
            activity.predata = activity.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));
        }
        if (activity.predata == null || activity.predata.length() == 0) {
            activity.predata = "";
        }
        if (activity.getIntent().hasExtra("fid")) {
            activity.fid = activity.getIntent().getStringExtra("fid");
        } else {
            activity.fid = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
        }
        if (activity.fid == null || activity.fid.length() == 0) {
            activity.fid = "";
        }
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (activity.circleId == null || activity.circleId.length() == 0) {
            activity.circleId = "";
        }
        if (activity.getIntent().hasExtra("typeId")) {
            activity.typeId = activity.getIntent().getStringExtra("typeId");
        } else {
            activity.typeId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("typeId"));
        }
        if (activity.typeId == null || activity.typeId.length() == 0) {
            activity.typeId = "";
        }
        if (activity.getIntent().hasExtra("tid")) {
            activity.tid = activity.getIntent().getStringExtra("tid");
        } else {
            activity.tid = activity.getIntent().getStringExtra(StrUtil.camel2Underline("tid"));
        }
        if (activity.tid == null || activity.tid.length() == 0) {
            activity.tid = "";
        }
    }

    /**
     * This activity binds no events, so both hooks do nothing.
     */
    public void injectEvent(ThreadPostActivity activity) {
    }

    public void unInjectEvent(ThreadPostActivity activity) {
    }
}
