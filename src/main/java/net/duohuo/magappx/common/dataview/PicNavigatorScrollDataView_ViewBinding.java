/*
 * Butter Knife view binding for PicNavigatorScrollDataView: finds the RecyclerView by id, stores
 * it on the target and clears it on unbind.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PicNavigatorScrollDataView_ViewBinding implements Unbinder {
    private PicNavigatorScrollDataView target;

    public PicNavigatorScrollDataView_ViewBinding(PicNavigatorScrollDataView target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a RecyclerView.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PicNavigatorScrollDataView target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
    }
}
