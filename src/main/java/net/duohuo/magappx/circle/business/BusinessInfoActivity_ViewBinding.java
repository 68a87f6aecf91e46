/*
 * Binds BusinessInfoActivity's views from a root view. childs, child_title and show_top are
 * optional and stay null when the layout lacks them, while thread_box and show_box are required
 * and throw if absent. unbind clears all five fields and throws if called a second time.
 */
package net.duohuo.magappx.circle.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LinearListView;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
    private BusinessInfoActivity target;

    public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
        // Uses the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target, View source) {
        this.target = target;

        // These optional fields may stay null, so activity code that uses them depends on which
        // layout was inflated.
        target.childsV = Utils.findOptionalViewAsType(source, R.id.childs, "field 'childsV'", LinearListView.class);
        target.childTitle = Utils.findOptionalViewAsType(source, R.id.child_title, "field 'childTitle'", TextView.class);
        target.showTopV = Utils.findOptionalViewAsType(source, R.id.show_top, "field 'showTopV'", LinearLayout.class);
        target.threadBoxV = Utils.findRequiredView(source, R.id.thread_box, "field 'threadBoxV'");
        target.showBoxV = Utils.findRequiredView(source, R.id.show_box, "field 'showBoxV'");
    }

    @Override
    public void unbind() {
        BusinessInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.childsV = null;
        target.childTitle = null;
        target.showTopV = null;
        target.threadBoxV = null;
        target.showBoxV = null;
    }
}
