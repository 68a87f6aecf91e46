/*
 * Assigns ClockInTaskActivity's list view from the source view on construction and clears it on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package net.duohuo.magappx.circle.clockin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ClockInTaskActivity_ViewBinding implements Unbinder {
  private ClockInTaskActivity target;

  public ClockInTaskActivity_ViewBinding(ClockInTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInTaskActivity_ViewBinding(ClockInTaskActivity target, View source) {
    this.target = target;

    target.taskListview = Utils.findRequiredViewAsType(source, R.id.task_listview, "field 'taskListview'", MagListView.class);
  }

  @Override
  public void unbind() {
    ClockInTaskActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskListview = null;
  }
}
