/*
 * Binds a fragment's list and its empty-state stub from a given root view, and clears both fields
 * on unbind.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.view.View;
import android.view.ViewStub;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class BuyColumnFragment_ViewBinding implements Unbinder {
  private BuyColumnFragment target;

  public BuyColumnFragment_ViewBinding(final BuyColumnFragment target, View source) {
    this.target = target;
    // Throws if either view is missing from source or has another type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", MagScollerRecyclerView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    BuyColumnFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stub = null;
  }
}
