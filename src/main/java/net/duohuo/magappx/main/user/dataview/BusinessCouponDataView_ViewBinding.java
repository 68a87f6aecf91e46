/*
 * Finds the box LinearLayout in the source view and stores it on a BusinessCouponDataView; unbind
 * clears it once and throws when called again.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class BusinessCouponDataView_ViewBinding implements Unbinder {
  private BusinessCouponDataView target;

  public BusinessCouponDataView_ViewBinding(BusinessCouponDataView target, View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessCouponDataView target = this.target;
    // A repeat call finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
  }
}
