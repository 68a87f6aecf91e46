/*
 * Connects a CouponDataView to its layout. Four views are looked up by id into the target's
 * fields, and the coupon_layout view gets a debounced listener that calls couponLayoutClick.
 * unbind clears the fields and the listener, and throws on a second call.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CouponDataView_ViewBinding implements Unbinder {
  private CouponDataView target;

  /**
   * coupon_layout has no field in the target; this reference exists only so unbind can detach its
   * listener.
   */
  private View couponLayoutClickView;

  public CouponDataView_ViewBinding(CouponDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.youhui_pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.youhui_title, "field 'titleV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.youhui_content, "field 'contentV'", TextView.class);
    target.numberV = Utils.findRequiredViewAsType(source, R.id.surplus_number, "field 'numberV'", TextView.class);
    // The lookup still throws if coupon_layout is absent, even though only the click needs it.
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'couponLayoutClick'");
    couponLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    CouponDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.titleV = null;
    target.contentV = null;
    target.numberV = null;

    couponLayoutClickView.setOnClickListener(null);
    couponLayoutClickView = null;
  }
}
