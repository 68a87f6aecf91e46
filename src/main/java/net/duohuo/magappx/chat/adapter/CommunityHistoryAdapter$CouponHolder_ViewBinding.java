/*
 * Connects a holder's seven row views, six TextViews and one FrescoImageView, and later releases
 * them. Binding happens in the constructor from the row view passed in; unbind clears the holder
 * fields in the same order and refuses to run twice.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityHistoryAdapter$CouponHolder_ViewBinding implements Unbinder {
    private CommunityHistoryAdapter.CouponHolder target;

    public CommunityHistoryAdapter$CouponHolder_ViewBinding(CommunityHistoryAdapter.CouponHolder target, View source) {
        this.target = target;
        target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
        // picV must be a FrescoImageView; a view of another type under this id makes the lookup
        // throw IllegalStateException with the field name in the message.
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
        target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
        target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityHistoryAdapter.CouponHolder target = this.target;
        // Because target is cleared before the fields, a repeated unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagV = null;
        target.picV = null;
        target.timeV = null;
        target.titleV = null;
        target.keyValueV = null;
        target.chatTimeV = null;
        target.desV = null;
    }
}
