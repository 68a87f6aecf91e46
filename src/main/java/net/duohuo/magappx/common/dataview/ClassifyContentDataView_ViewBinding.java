/*
 * Connects ClassifyContentDataView's tab-row and entry-container fields to views in a root view,
 * and clears them on unbind.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ClassifyContentDataView_ViewBinding implements Unbinder {
  private ClassifyContentDataView target;

  public ClassifyContentDataView_ViewBinding(ClassifyContentDataView target, View source) {
    this.target = target;

    target.naviLayout = Utils.findRequiredViewAsType(source, R.id.navi, "field 'naviLayout'", LinearLayout.class);
    target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyContentDataView target = this.target;
    // Unbinding twice throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviLayout = null;
    target.containerV = null;
  }
}
