/*
 * Looks up the view with id listview under a root view, assigns it to the activity's listview
 * field, and nulls that field on unbind.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SystemRemindActivity_ViewBinding implements Unbinder {
  private SystemRemindActivity target;

  public SystemRemindActivity_ViewBinding(SystemRemindActivity target) {
    // When no root is passed, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  public SystemRemindActivity_ViewBinding(SystemRemindActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    SystemRemindActivity target = this.target;
    // Only one unbind is allowed; clearing target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
