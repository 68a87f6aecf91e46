/*
 * Wires a CircleDataView to its inflated row layout. The constructor looks up each required child
 * view, stores it in the matching field, and attaches debounced click listeners that forward to
 * the view's handlers. The add and exit buttons both call addClick(), and the row container calls
 * onClick(). unbind() reverses this by nulling the fields and detaching the listeners, and it
 * works only once, because a second call finds the target cleared and throws.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CircleDataView_ViewBinding implements Unbinder {
    private CircleDataView target;

    private View addClickView;
    private View exitClickView;
    private View itemClickView;

    public CircleDataView_ViewBinding(final CircleDataView target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the source view, so the layout
        // must contain every id bound here.
        target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.msgDotV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.msg_dot, "field 'msgDotV'");
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'addV' and method 'addClick'");
        target.addV = Utils.castView(view, net.duohuo.core.R.id.add, "field 'addV'", ImageView.class);
        // The view is kept so that unbind() can detach its listener after the target's field has
        // been nulled.
        addClickView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not send two membership requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addClick();
            }
        });

        View view2;
        // The exit button shares addClick() with the add button, so the item's joined flag decides
        // which request is sent, not the button that was pressed.
        view2 = Utils.findRequiredView(source, net.duohuo.magapp.R.id.exit, "field 'exitV' and method 'addClick'");
        target.exitV = Utils.castView(view2, net.duohuo.magapp.R.id.exit, "field 'exitV'", ImageView.class);
        exitClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addClick();
            }
        });

        View view3;
        view3 = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
        target.itemV = view3;
        itemClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CircleDataView target = this.target;
        // The target field also serves as the bound flag, and null means unbind() has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iconV = null;
        target.msgDotV = null;
        target.nameV = null;
        target.desV = null;
        target.addV = null;
        target.exitV = null;
        target.itemV = null;

        // Clearing the listeners stops the views from holding the target through the anonymous
        // listener classes.
        addClickView.setOnClickListener(null);
        addClickView = null;
        exitClickView.setOnClickListener(null);
        exitClickView = null;
        itemClickView.setOnClickListener(null);
        itemClickView = null;
    }
}
