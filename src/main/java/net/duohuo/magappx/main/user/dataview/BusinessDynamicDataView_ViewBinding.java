/*
 * Assigns BusinessDynamicDataView.box from a source view's box LinearLayout and nulls it on
 * unbind.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class BusinessDynamicDataView_ViewBinding implements Unbinder {
  private BusinessDynamicDataView target;

  public BusinessDynamicDataView_ViewBinding(BusinessDynamicDataView target, View source) {
    this.target = target;

    // Throws if source has no box view or that view is not a LinearLayout.
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessDynamicDataView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
  }
}
