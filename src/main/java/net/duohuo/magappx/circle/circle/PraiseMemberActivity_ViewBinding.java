/*
 * ButterKnife binder for PraiseMemberActivity. It finds the required listview by id, assigns it to
 * the activity, and clears it in unbind.
 */
package net.duohuo.magappx.circle.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class PraiseMemberActivity_ViewBinding implements Unbinder {
  private PraiseMemberActivity target;

  public PraiseMemberActivity_ViewBinding(PraiseMemberActivity target) {
    // Looks up views from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PraiseMemberActivity_ViewBinding(PraiseMemberActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    PraiseMemberActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
