/*
 * Binds the six text views of PayPopWindow.PaySuccessBox, the receipt page shown after a wallet
 * payment, and clears them on unbind.
 */
package net.duohuo.magappx.common.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PayPopWindow$PaySuccessBox_ViewBinding implements Unbinder {
  private PayPopWindow.PaySuccessBox target;

  public PayPopWindow$PaySuccessBox_ViewBinding(PayPopWindow.PaySuccessBox target, View source) {
    this.target = target;

    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // The time view's id comes from butterknife.R, matching the @BindView on PaySuccessBox.time.
    // The other ids use the app's R.
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPopWindow.PaySuccessBox target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoney = null;
    target.type = null;
    target.time = null;
    target.orderNum = null;
    target.des = null;
    target.paySuccess = null;
  }
}
