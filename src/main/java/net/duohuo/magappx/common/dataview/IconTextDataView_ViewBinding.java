/*
 * Wires up IconTextDataView. It binds the box view, puts debouncing click listeners on the left
 * and right boxes that call leftBoxClick and rightBoxClick, and fills the three two-element view
 * arrays from the left and right ids. The two clickable views are kept in fields so unbind can
 * remove their listeners after it clears the target's fields.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IconTextDataView_ViewBinding implements Unbinder {
    private IconTextDataView target;

    /**
     * Left box view, kept so unbind can remove its click listener.
     */
    private View view2131232393;

    /**
     * Right box view, kept for the same reason.
     */
    private View view2131233323;

    public IconTextDataView_ViewBinding(final IconTextDataView target, View source) {
        this.target = target;

        target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
        View view;
        view = Utils.findRequiredView(source, R.id.left_box, "method 'leftBoxClick'");
        view2131232393 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before it resets, so a
        // quick double tap opens the link once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftBoxClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_box, "method 'rightBoxClick'");
        view2131233323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightBoxClick(p0);
            }
        });
        // The order matters: the left id goes to index 0 and the right id to index 1, matching the
        // positions bindView writes. findRequiredViewAsType fails on a missing view before
        // arrayFilteringNull runs, so each array holds two views.
        target.icons = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'icons'", FrescoImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'icons'", FrescoImageView.class));
        target.contents = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.content_left, "field 'contents'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.content_right, "field 'contents'", TextView.class));
        target.dess = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.des_left, "field 'dess'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.des_right, "field 'dess'", TextView.class));
    }

    @Override
    public void unbind() {
        IconTextDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxV = null;
        target.icons = null;
        target.contents = null;
        target.dess = null;

        // The listeners are removed so these views no longer call into the cleared target.
        view2131232393.setOnClickListener(null);
        view2131232393 = null;
        view2131233323.setOnClickListener(null);
        view2131233323 = null;
    }
}
