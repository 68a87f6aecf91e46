/*
 * Looks up the list view and the filter layout in the given root by id, assigns them to
 * FindFragment's fields, and fails if either is absent. unbind nulls the fields.
 */
package net.duohuo.magappx.findpeople;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.filterlayout = Utils.findRequiredView(source, R.id.filterlayout, "field 'filterlayout'");
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.filterlayout = null;
  }
}
