/*
 * Wires ShowBusinessDataView to its layout: six fields are looked up by id in the source view, and
 * the add and goods_item views get debouncing click listeners that call onClick and toDetail.
 * Those two views are kept in fields so that unbind can remove their listeners after clearing the
 * target's view fields.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowBusinessDataView_ViewBinding implements Unbinder {
    private ShowBusinessDataView target;

    /**
     * Held only so unbind can detach the listener set on it.
     */
    private View addView;
    private View goodsItemView;

    /**
     * target is final because the anonymous listeners below call back into it.
     */
    public ShowBusinessDataView_ViewBinding(final ShowBusinessDataView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // names the field in that error.
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        target.distanceV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceV'", TextView.class);
        target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", TextView.class);
        target.taglayout = Utils.findRequiredViewAsType(source, R.id.tags, "field 'taglayout'", ViewGroup.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        this.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_item, "method 'toDetail'");
        this.goodsItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDetail();
            }
        });
    }

    @Override
    public void unbind() {
        ShowBusinessDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picV = null;
        target.titleV = null;
        target.distanceV = null;
        target.addressV = null;
        target.taglayout = null;
        target.timeV = null;

        // Removing the listeners means the views no longer reach the target through these
        // callbacks after unbind.
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.goodsItemView.setOnClickListener(null);
        this.goodsItemView = null;
    }
}
