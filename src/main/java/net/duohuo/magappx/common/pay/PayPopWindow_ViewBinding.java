/*
 * Wires PayPopWindow to its layout. It stores the title, box and viewFlipper views on the popup,
 * and attaches click listeners that call toPay, payTypeChange for each of the three option rows,
 * and onClose. The clicked views are kept in fields so unbind can detach their listeners, and
 * unbind may run only once.
 */
package net.duohuo.magappx.common.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayPopWindow_ViewBinding implements Unbinder {
  private PayPopWindow target;

  private View toPayView;
  private View magWalletView;
  private View wxpayView;
  private View alipayView;
  private View closeView;

  public PayPopWindow_ViewBinding(final PayPopWindow target, View source) {
    this.target = target;

    // title is looked up through butterknife.R, imported above, while every other id is written
    // out with the app's R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.box, "field 'box'", LinearLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    View view;
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.to_pay, "method 'toPay'");
    toPayView = view;
    // DebouncingOnClickListener drops a second click that lands before the first has been handled,
    // so a quick double tap does not start toPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
    // All three option rows share payTypeChange, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.mag_wallet, "method 'payTypeChange'");
    magWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payTypeChange(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.wxpay, "method 'payTypeChange'");
    wxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payTypeChange(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.alipay, "method 'payTypeChange'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payTypeChange(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    PayPopWindow target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.box = null;
    target.viewFlipper = null;

    // Listeners are removed so the views no longer hold this binding or the popup through it.
    toPayView.setOnClickListener(null);
    toPayView = null;
    magWalletView.setOnClickListener(null);
    magWalletView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
