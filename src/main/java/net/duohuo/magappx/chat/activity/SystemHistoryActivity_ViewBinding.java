/*
 * Binds SystemHistoryActivity's list view from a root view and clears it on unbind. It attaches no
 * click listeners, so unbind only nulls that field.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SystemHistoryActivity_ViewBinding implements Unbinder {
    private SystemHistoryActivity target;

    public SystemHistoryActivity_ViewBinding(SystemHistoryActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SystemHistoryActivity_ViewBinding(SystemHistoryActivity target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    }

    @Override
    public void unbind() {
        SystemHistoryActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;

    }
}
