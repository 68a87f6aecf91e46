/*
 * Connects the holder's six TextView fields to views inside a row and later disconnects them. The
 * constructor runs first, finding each view by id in the row and storing it on the holder; unbind
 * nulls those same fields and its own target reference, which makes a second unbind throw.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommunityHistoryAdapter$ActivityHolder_ViewBinding implements Unbinder {
    private CommunityHistoryAdapter.ActivityHolder target;

    public CommunityHistoryAdapter$ActivityHolder_ViewBinding(CommunityHistoryAdapter.ActivityHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // source or the view there is not a TextView, so a wrong layout fails during binding
        // rather than later with a null.
        target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
        target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
        target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityHistoryAdapter.ActivityHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagV = null;
        target.timeV = null;
        target.titleV = null;
        target.desV = null;
        target.keyValueV = null;
        target.chatTimeV = null;
    }
}
