/*
 * Binds CircleSquareFragment's listview field to the required listview view and nulls it in
 * unbind. Construction fails fast if the view is missing or not a MagListView. unbind clears its
 * own target first, so calling it twice throws IllegalStateException.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CircleSquareFragment_ViewBinding implements Unbinder {
  private CircleSquareFragment target;

  public CircleSquareFragment_ViewBinding(CircleSquareFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    CircleSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeated unbind is caught by the null check above.
    this.target = null;

    target.listview = null;
  }
}
