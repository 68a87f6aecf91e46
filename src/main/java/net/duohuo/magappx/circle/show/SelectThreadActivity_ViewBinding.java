/*
 * Fills SelectThreadActivity's listV with the list view found under a source view, and clears that
 * field again in unbind.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SelectThreadActivity_ViewBinding implements Unbinder {
  private SelectThreadActivity target;

  public SelectThreadActivity_ViewBinding(SelectThreadActivity target) {
    // Uses the decor view as the root, so the list id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectThreadActivity_ViewBinding(SelectThreadActivity target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
  }

  @Override
  public void unbind() {
    SelectThreadActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
  }
}
