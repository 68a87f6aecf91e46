/*
 * Copies four string extras from the launching intent into the activity's fields: detailType,
 * headComment, hasSetTop and commentConfig. For each one the camel-case key is read first; if the
 * intent lacks it, the key passed through StrUtil.camel2Underline is read instead. A null or empty
 * result is replaced by a default: "0" for detailType and hasSetTop, and "" for the other two.
 * After inject, none of the four fields is null. The two event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowCommentDetailActivity$$Proxy implements IProxy<ShowCommentDetailActivity> {

    @Override
    public void inject(Context context, ShowCommentDetailActivity activity) {
            // hasExtra decides which key is read. If the camel key is present but holds a null
            // value, the underscore key is not tried, and the default below applies.
            if (activity.getIntent().hasExtra("detailType")) {
                activity.detailType = activity.getIntent().getStringExtra("detailType");
            } else {
                activity.detailType = activity.getIntent().getStringExtra(StrUtil.camel2Underline("detailType"));
            }
            // "0" is the same default as the activity's @Extra(def = "0"). With it, the activity's
            // detailType checks fall through to the show branch.
            if (activity.detailType == null || activity.detailType.length() == 0) {
                activity.detailType = "0";
            }
            if (activity.getIntent().hasExtra("headComment")) {
                activity.headComment = activity.getIntent().getStringExtra("headComment");
            } else {
                activity.headComment = activity.getIntent().getStringExtra(StrUtil.camel2Underline("headComment"));
            }
            if (activity.headComment == null || activity.headComment.length() == 0) {
                activity.headComment = "";
            }
            if (activity.getIntent().hasExtra("hasSetTop")) {
                activity.hasSetTop = activity.getIntent().getStringExtra("hasSetTop");
            } else {
                activity.hasSetTop = activity.getIntent().getStringExtra(StrUtil.camel2Underline("hasSetTop"));
            }
            if (activity.hasSetTop == null || activity.hasSetTop.length() == 0) {
                activity.hasSetTop = "0";
            }
            if (activity.getIntent().hasExtra("commentConfig")) {
                activity.commentConfig = activity.getIntent().getStringExtra("commentConfig");
            } else {
                activity.commentConfig = activity.getIntent().getStringExtra(StrUtil.camel2Underline("commentConfig"));
            }
            if (activity.commentConfig == null || activity.commentConfig.length() == 0) {
                activity.commentConfig = "";
            }
    }

    /**
     * The activity declares no event bindings, so both hooks are empty.
     */
    @Override
    public void injectEvent(ShowCommentDetailActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowCommentDetailActivity activity) {
    }
}
