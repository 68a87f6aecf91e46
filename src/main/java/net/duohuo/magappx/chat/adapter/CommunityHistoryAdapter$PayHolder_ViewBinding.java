/*
 * Binds the six TextViews of a row holder, including a subtitle, from the row view and clears them
 * later. Lookups happen once in the constructor; unbind nulls the same six fields and its target,
 * so it can be called once per binding.
 */
package net.duohuo.magappx.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommunityHistoryAdapter$PayHolder_ViewBinding implements Unbinder {
    private CommunityHistoryAdapter.PayHolder target;

    public CommunityHistoryAdapter$PayHolder_ViewBinding(CommunityHistoryAdapter.PayHolder target, View source) {
        this.target = target;
        // A missing id or a view that is not a TextView makes this lookup throw
        // IllegalStateException whose message names the field.
        target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
        target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
        target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
        target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityHistoryAdapter.PayHolder target = this.target;
        // A second unbind ends here because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagV = null;
        target.timeV = null;
        target.titleV = null;
        target.subtitleV = null;
        target.keyValueV = null;
        target.chatTimeV = null;
    }
}
