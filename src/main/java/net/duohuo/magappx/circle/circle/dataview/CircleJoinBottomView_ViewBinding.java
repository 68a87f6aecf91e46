/*
 * Wires a CircleJoinBottomView to its layout. It finds the required join button, stores it in
 * joinV, and forwards debounced clicks to joinClick(). unbind() nulls the field, detaches the
 * listener and throws if called twice.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleJoinBottomView_ViewBinding implements Unbinder {
    private CircleJoinBottomView target;

    private View joinClickView;

    public CircleJoinBottomView_ViewBinding(final CircleJoinBottomView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.join, "field 'joinV' and method 'joinClick'");
        target.joinV = Utils.castView(view, R.id.join, "field 'joinV'", TextView.class);
        joinClickView = view;
        // Debouncing stops a rapid double tap from sending two join or leave requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.joinClick();
            }
        });
    }

    @Override
    public void unbind() {
        CircleJoinBottomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.joinV = null;

        joinClickView.setOnClickListener(null);
        joinClickView = null;
    }
}
