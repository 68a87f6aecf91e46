/*
 * Binds AllFindActivity's list view. The one-argument constructor searches the whole window's
 * decor view, and unbind nulls the field and throws if called twice.
 */
package net.duohuo.magappx.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AllFindActivity_ViewBinding implements Unbinder {
  private AllFindActivity target;

  public AllFindActivity_ViewBinding(AllFindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllFindActivity_ViewBinding(AllFindActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    AllFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
