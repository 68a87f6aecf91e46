/*
 * Connects ClassifyBusinessDataView's list and tab-row fields to views found in a given root view,
 * and clears them again on unbind.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ClassifyBusinessDataView_ViewBinding implements Unbinder {
  private ClassifyBusinessDataView target;

  public ClassifyBusinessDataView_ViewBinding(ClassifyBusinessDataView target, View source) {
    this.target = target;

    // Each view is looked up by id and type, and Utils.findRequiredViewAsType fails when the view
    // is missing or has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.naviLayout = Utils.findRequiredViewAsType(source, R.id.navi, "field 'naviLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyBusinessDataView target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.naviLayout = null;
  }
}
