/*
 * Binds the payment-choice views of PayPopWindow.PayBox from an inflated layout and clears them
 * again. The constructor looks up each required view by id and stores it on the target. unbind
 * nulls every field and may be called only once.
 */
package net.duohuo.magappx.common.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PayPopWindow$PayBox_ViewBinding implements Unbinder {
  private PayPopWindow.PayBox target;

  public PayPopWindow$PayBox_ViewBinding(PayPopWindow.PayBox target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.magWallet = Utils.findRequiredViewAsType(source, R.id.mag_wallet, "field 'magWallet'", LinearLayout.class);
    target.moneyLeft = Utils.findRequiredViewAsType(source, R.id.money_left, "field 'moneyLeft'", TextView.class);
    target.magWalletBottom = Utils.findRequiredView(source, R.id.mag_wallet_bottom, "field 'magWalletBottom'");
    target.wxpay = Utils.findRequiredViewAsType(source, R.id.wxpay, "field 'wxpay'", LinearLayout.class);
    target.wxpayBottom = Utils.findRequiredView(source, R.id.wxpay_bottom, "field 'wxpayBottom'");
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", LinearLayout.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    // payTypes holds the same three option rows in wallet, WeChat, Alipay order. PayPopWindow uses
    // the index into this array as its payType, so 0 is wallet, 1 is WeChat and 2 is Alipay. Each
    // lookup is required, so in practice no entry is filtered out as null.
    target.payTypes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.mag_wallet, "field 'payTypes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.wxpay, "field 'payTypes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.alipay, "field 'payTypes'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    PayPopWindow.PayBox target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.magWallet = null;
    target.moneyLeft = null;
    target.magWalletBottom = null;
    target.wxpay = null;
    target.wxpayBottom = null;
    target.alipay = null;
    target.toPay = null;
    // The array is cleared along with the single fields, so later use of payTypes on the holder
    // fails.
    target.payTypes = null;
  }
}
