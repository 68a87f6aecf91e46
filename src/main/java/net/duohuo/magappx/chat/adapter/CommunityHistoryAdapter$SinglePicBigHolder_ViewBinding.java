/*
 * Binds four TextViews and one FrescoImageView from a row view to the holder's fields, and clears
 * them on unbind. The constructor does all lookups at once, so the row must contain every id or
 * construction throws; unbind may run once per binding.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CommunityHistoryAdapter$SinglePicBigHolder_ViewBinding implements Unbinder {
    private CommunityHistoryAdapter.SinglePicBigHolder target;

    public CommunityHistoryAdapter$SinglePicBigHolder_ViewBinding(CommunityHistoryAdapter.SinglePicBigHolder target, View source) {
        this.target = target;
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
        target.keyValueV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.keyValue, "field 'keyValueV'", TextView.class);
        target.chatTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityHistoryAdapter.SinglePicBigHolder target = this.target;
        // target is nulled right after this check, so a repeated unbind throws
        // IllegalStateException instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleV = null;
        target.picV = null;
        target.keyValueV = null;
        target.chatTimeV = null;
        target.timeV = null;
    }
}
