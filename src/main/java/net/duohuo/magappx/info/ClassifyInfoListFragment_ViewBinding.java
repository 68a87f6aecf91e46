/*
 * Binds ClassifyInfoListFragment's listview field to the MagListView with id listview under
 * source; the lookup fails if that view is missing or is of another type. unbind clears the field
 * and throws if called a second time.
 */
package net.duohuo.magappx.info;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ClassifyInfoListFragment_ViewBinding implements Unbinder {
  private ClassifyInfoListFragment target;

  public ClassifyInfoListFragment_ViewBinding(final ClassifyInfoListFragment target, View source) {
    this.target = target;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    ClassifyInfoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
