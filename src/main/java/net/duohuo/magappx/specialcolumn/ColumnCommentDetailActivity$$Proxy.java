/*
 * Fills headComment on ColumnCommentDetailActivity from its launch Intent. The camelCase extra
 * name is tried first, then its StrUtil.camel2Underline form, and a null or empty result becomes
 * "". Both event hooks do nothing.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ColumnCommentDetailActivity$$Proxy implements IProxy<ColumnCommentDetailActivity> {
    @Override
    public void inject(Context context, ColumnCommentDetailActivity activity) {
        if (activity.getIntent().hasExtra("headComment")) {
            activity.headComment = activity.getIntent().getStringExtra("headComment");
        } else {
            // Used only when the camelCase key is absent from the Intent.
            activity.headComment = activity.getIntent().getStringExtra(StrUtil.camel2Underline("headComment"));
        }
        // After this line headComment is never null, so callers can call length() on it without a
        // check.
        if (activity.headComment == null || activity.headComment.length() == 0) activity.headComment = "";
    }

    @Override
    public void unInjectEvent(ColumnCommentDetailActivity activity) {
    }

    @Override
    public void injectEvent(ColumnCommentDetailActivity activity) {
    }
}
