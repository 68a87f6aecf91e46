/*
 * Binds the list view of BusinessListActivity by id. findRequiredViewAsType throws if the view is
 * missing or of another type, and the one-argument constructor searches the window's decor view.
 */
package net.duohuo.magappx.main.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BusinessListActivity_ViewBinding implements Unbinder {
    private BusinessListActivity target;

    public BusinessListActivity_ViewBinding(BusinessListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessListActivity_ViewBinding(BusinessListActivity target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    }

    @Override
    public void unbind() {
        BusinessListActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
    }
}
