/*
 * Binds a fragment's catalogue list view from the given root view and clears it again on unbind.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ColumnCataLogFragment_ViewBinding implements Unbinder {
  private ColumnCataLogFragment target;

  public ColumnCataLogFragment_ViewBinding(final ColumnCataLogFragment target, View source) {
    this.target = target;
    // Throws if the view is absent or is not that list type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ColumnCataLogFragment target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
