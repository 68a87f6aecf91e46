/*
 * Butter Knife view binding for PicListViewHolder. The constructor lets the StaggeredViewHolder
 * binding fill the inherited fields, then looks up each of this holder's nine views in source and
 * stores it on the target. unbind nulls them again and can run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.StaggeredViewHolder_ViewBinding;

public class PicListViewHolder_ViewBinding extends StaggeredViewHolder_ViewBinding {
    private PicListViewHolder target;

    public PicListViewHolder_ViewBinding(PicListViewHolder target, View source) {
        // Base fields are bound first, and unbind clears them last, so the order is reversed on
        // the way out.
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing in source, and the quoted text names the field
        // in that error; the AsType variants also cast the view to the given class.
        target.viewBoxV = Utils.findRequiredView(source, R.id.view_box, "field 'viewBoxV'");
        target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
        target.applaudV = Utils.findRequiredViewAsType(source, R.id.applaud_layout, "field 'applaudV'", LinearLayout.class);
        target.applaudIconV = Utils.findRequiredViewAsType(source, R.id.applaud_icon, "field 'applaudIconV'", ImageView.class);
        target.contentBoxV = Utils.findRequiredViewAsType(source, R.id.content_box, "field 'contentBoxV'", ViewGroup.class);
        target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    }

    @Override
    public void unbind() {
        PicListViewHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBoxV = null;
        target.contentV = null;
        target.nameV = null;
        target.clickV = null;
        target.applaudV = null;
        target.applaudIconV = null;
        target.contentBoxV = null;
        target.titleV = null;
        target.desV = null;

        // The superclass unbind runs last, after this holder's own fields are cleared.
        super.unbind();
    }
}
