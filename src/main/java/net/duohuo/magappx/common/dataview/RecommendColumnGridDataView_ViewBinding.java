/*
 * Looks up the required GridLayout by id into the target's field, throwing if it is absent. unbind
 * nulls that field, and a second unbind call throws IllegalStateException.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendColumnGridDataView_ViewBinding implements Unbinder {
  private RecommendColumnGridDataView target;

  public RecommendColumnGridDataView_ViewBinding(RecommendColumnGridDataView target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.gridlayout, "field 'mRecyclerview'", GridLayout.class);
  }

  @Override
  public void unbind() {
    RecommendColumnGridDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
