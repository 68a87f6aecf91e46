/*
 * Binds RollingNoticeActivity's list view from a root view, which defaults to the window's decor
 * view, and clears it on unbind. A second unbind throws because target is already null.
 */
package net.duohuo.magappx.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class RollingNoticeActivity_ViewBinding implements Unbinder {
  private RollingNoticeActivity target;

  public RollingNoticeActivity_ViewBinding(RollingNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RollingNoticeActivity_ViewBinding(RollingNoticeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a MagListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    RollingNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
