/*
 * Butter Knife binding for FinishListActivity. It looks up the single required list view in the
 * given source, defaulting to the decor view, and unbind clears that field.
 */
package net.duohuo.magappx.circle.clockin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds FinishListActivity's list view.
 */
public class FinishListActivity_ViewBinding implements Unbinder {
  private FinishListActivity target;

  public FinishListActivity_ViewBinding(FinishListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishListActivity_ViewBinding(FinishListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a MagListView, so the field is never
    // left null after binding.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    FinishListActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
