/*
 * Finds the recycler view by id for ShopRecommendBusinessDataView and clears the field on unbind.
 * A missing id fails when the binding is created, and a second unbind throws.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShopRecommendBusinessDataView_ViewBinding implements Unbinder {
  private ShopRecommendBusinessDataView target;

  public ShopRecommendBusinessDataView_ViewBinding(ShopRecommendBusinessDataView target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopRecommendBusinessDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
