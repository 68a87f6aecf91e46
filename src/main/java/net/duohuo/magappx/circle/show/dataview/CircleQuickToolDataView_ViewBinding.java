/*
 * Fills CircleQuickToolDataView's boxV with the LinearLayout whose id is box in the given source
 * view, and clears it again on unbind.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleQuickToolDataView_ViewBinding implements Unbinder {
    private CircleQuickToolDataView target;

    public CircleQuickToolDataView_ViewBinding(CircleQuickToolDataView target, View source) {
        this.target = target;

        target.boxV = Utils.findRequiredViewAsType(source, R.id.box, "field 'boxV'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CircleQuickToolDataView target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxV = null;
    }
}
