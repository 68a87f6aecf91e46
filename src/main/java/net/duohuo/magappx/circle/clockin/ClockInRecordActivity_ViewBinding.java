/*
 * Butter Knife binding for ClockInRecordActivity. The one-argument constructor binds against the
 * window's decor view, the two-argument one looks up the required list view, and unbind clears
 * that field once.
 */
package net.duohuo.magappx.circle.clockin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds ClockInRecordActivity's list view.
 */
public class ClockInRecordActivity_ViewBinding implements Unbinder {
  private ClockInRecordActivity target;

  public ClockInRecordActivity_ViewBinding(ClockInRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInRecordActivity_ViewBinding(ClockInRecordActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a MagListView, instead
    // of leaving the field null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ClockInRecordActivity target = this.target;
    // The first unbind nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
