/*
 * Wires a CircleGroupDataView to its layout. The constructor finds the title, the two cells and
 * the paired number, icon and name views. It attaches debounced listeners that pass the clicked
 * view to OnclickRight or onClickLeft. unbind() nulls every field and detaches both listeners, and
 * it may run only once.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CircleGroupDataView_ViewBinding implements Unbinder {
    private CircleGroupDataView target;

    private View itemRightClickView;
    private View itemLeftClickView;

    public CircleGroupDataView_ViewBinding(final CircleGroupDataView target, View source) {
        this.target = target;

        // The title comes from the butterknife R text id, while the other ids come from the app's
        // R.
        target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
        View view;
        // The right cell is both a field and a click target, so it is also kept in
        // itemRightClickView for unbind().
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_right, "field 'itemRight' and method 'OnclickRight'");
        target.itemRight = view;
        itemRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickRight(p0);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_left, "field 'itemLeft' and method 'onClickLeft'");
        target.itemLeft = view2;
        itemLeftClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft(p0);
            }
        });

        // The array is built from the two lookups in order, so index 0 is the left cell and index
        // 1 the right. Required lookups throw rather than return null, so the null filter drops
        // neither entry.
        target.number = Utils.arrayFilteringNull(new TextView[]{
                Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.number, "field 'number'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.numbers, "field 'number'", TextView.class)});
        target.icon = Utils.arrayFilteringNull(new FrescoImageView[]{
                Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class),
                Utils.<FrescoImageView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.icons, "field 'icon'", FrescoImageView.class)});
        target.name = Utils.arrayFilteringNull(new TextView[]{
                Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.names, "field 'name'", TextView.class)});
    }

    @Override
    public void unbind() {
        CircleGroupDataView target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.itemRight = null;
        target.itemLeft = null;

        target.number = null;
        target.icon = null;
        target.name = null;

        // Only the two cells received listeners, so only they need detaching.
        itemRightClickView.setOnClickListener(null);
        itemRightClickView = null;
        itemLeftClickView.setOnClickListener(null);
        itemLeftClickView = null;
    }
}
