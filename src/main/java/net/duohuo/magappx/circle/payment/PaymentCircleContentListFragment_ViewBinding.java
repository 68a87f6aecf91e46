/*
 * Fills PaymentCircleContentListFragment's tabsBox and pageV from the inflated view, and fails at
 * bind time if either id is missing or has the wrong type. unbind clears both fields and throws if
 * it is called a second time.
 */
package net.duohuo.magappx.circle.payment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PaymentCircleContentListFragment_ViewBinding implements Unbinder {
  private PaymentCircleContentListFragment target;

  public PaymentCircleContentListFragment_ViewBinding(PaymentCircleContentListFragment target, View source) {
    this.target = target;

    target.tabsBox = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsBox'", LinearLayout.class);
    target.pageV = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageV'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PaymentCircleContentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.tabsBox = null;
    target.pageV = null;
  }
}
