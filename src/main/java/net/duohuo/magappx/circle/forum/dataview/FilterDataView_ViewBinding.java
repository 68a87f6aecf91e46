/*
 * Looks up FilterDataView's divider, menu box and sort box in the inflated layout and stores them
 * in its fields; unbind nulls them again, and a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FilterDataView_ViewBinding implements Unbinder {
  private FilterDataView target;

  public FilterDataView_ViewBinding(FilterDataView target, View source) {
    this.target = target;

    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    // Both boxes must be ViewGroups, or the typed lookup throws; menus and sort pickers are added
    // into them later.
    target.firstBoxV = Utils.findRequiredViewAsType(source, R.id.first_box, "field 'firstBoxV'", ViewGroup.class);
    target.sortBoxV = Utils.findRequiredViewAsType(source, R.id.sort_box, "field 'sortBoxV'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FilterDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineV = null;
    target.firstBoxV = null;
    target.sortBoxV = null;
  }
}
