/*
 * Assigns BusinessShopRecommendDataView.box from the box LinearLayout in a source view and clears
 * the field on unbind.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class BusinessShopRecommendDataView_ViewBinding implements Unbinder {
  private BusinessShopRecommendDataView target;

  public BusinessShopRecommendDataView_ViewBinding(BusinessShopRecommendDataView target, View source) {
    this.target = target;

    // Throws when source has no box view or that view is not a LinearLayout.
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessShopRecommendDataView target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
  }
}
