/*
 * Butter Knife binder for CatalogueDataView: it finds both label views, the name and the tag in
 * source, puts them into the view's fields, and connects the row container to itemClick through a
 * debounced listener. unbind clears those fields and the listener, and it can run only once.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CatalogueDataView_ViewBinding implements Unbinder {
    private CatalogueDataView target;

    private View itemView;

    public CatalogueDataView_ViewBinding(final CatalogueDataView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // item_catalogue must contain all four of these views.
        target.labelLocalV = Utils.findRequiredViewAsType(source,R.id.label_local,"field 'labelLocalV'",ImageView.class);
        target.labelV = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", FrescoImageView.class);
        // CatalogueDataView has no field for the row container, so it is kept only in itemView so
        // that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
        itemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        CatalogueDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelLocalV = null;
        target.labelV = null;
        target.nameV = null;
        target.tagV = null;

        itemView.setOnClickListener(null);
        itemView = null;
    }
}
