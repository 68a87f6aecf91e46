/*
 * Butter Knife binding for RankListActivity. It looks up the required list view in the given
 * source, defaulting to the decor view, and unbind clears it exactly once.
 */
package net.duohuo.magappx.circle.clockin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds RankListActivity's list view.
 */
public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  public RankListActivity_ViewBinding(RankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(RankListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a MagListView, so a bound activity always
    // has a list view.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
