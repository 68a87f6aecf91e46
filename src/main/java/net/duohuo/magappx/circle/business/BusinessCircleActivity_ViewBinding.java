/*
 * Binds the list view of BusinessCircleActivity by id, searching the window's decor view when no
 * source view is given. Lookup fails if the view is missing or is not a MagListView.
 */
package net.duohuo.magappx.circle.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BusinessCircleActivity_ViewBinding implements Unbinder {
  private BusinessCircleActivity target;

  public BusinessCircleActivity_ViewBinding(BusinessCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCircleActivity_ViewBinding(BusinessCircleActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    BusinessCircleActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
