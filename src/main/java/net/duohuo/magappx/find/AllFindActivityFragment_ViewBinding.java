/*
 * ButterKnife binding that finds AllFindActivityFragment's list view on bind and clears the field
 * again on unbind.
 */
package net.duohuo.magappx.find;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AllFindActivityFragment_ViewBinding implements Unbinder {
  private AllFindActivityFragment target;

  public AllFindActivityFragment_ViewBinding(final AllFindActivityFragment target, View source) {
    this.target = target;
    // Throws if the id is missing or the view is not a MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    AllFindActivityFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
