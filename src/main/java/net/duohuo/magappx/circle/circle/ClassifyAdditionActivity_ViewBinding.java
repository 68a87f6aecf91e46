/*
 * ButterKnife binder for ClassifyAdditionActivity. It finds the required listview by id, stores it
 * in the activity's field, and clears that field in unbind.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ClassifyAdditionActivity_ViewBinding implements Unbinder {
  private ClassifyAdditionActivity target;

  public ClassifyAdditionActivity_ViewBinding(ClassifyAdditionActivity target) {
    // For an activity, views are looked up from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyAdditionActivity_ViewBinding(ClassifyAdditionActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ClassifyAdditionActivity target = this.target;
    // Throws on a second unbind, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
