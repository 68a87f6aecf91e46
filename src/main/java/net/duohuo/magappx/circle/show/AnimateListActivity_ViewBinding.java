/*
 * Binds AnimateListActivity's listview field to the R.id.listview view and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AnimateListActivity_ViewBinding implements Unbinder {
  private AnimateListActivity target;

  public AnimateListActivity_ViewBinding(AnimateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnimateListActivity_ViewBinding(AnimateListActivity target, View source) {
    this.target = target;

    // The lookup fails if the view is absent or is not a MagListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    AnimateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
