/*
 * Binds the fragment's recycler view field to the R.id.list view and clears it on unbind; a second
 * unbind throws because the target is already null.
 */
package net.duohuo.magappx.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class MagWaterfallFragment_ViewBinding implements Unbinder {
  private MagWaterfallFragment target;

  public MagWaterfallFragment_ViewBinding(MagWaterfallFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", MagScollerRecyclerView.class);
  }

  @Override
  public void unbind() {
    MagWaterfallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
