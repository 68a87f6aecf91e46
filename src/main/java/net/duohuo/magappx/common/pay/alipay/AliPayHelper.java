package net.duohuo.magappx.common.pay.alipay;

import android.app.Activity;

import net.duohuo.magappx.common.pay.MagPayer;

/**
 * Alipay stand-in: the Alipay SDK is not available, so every payment answers unpaid.
 */
public class AliPayHelper {
    Activity context;
    MagPayer.PayCallBack payCallBack;

    public AliPayHelper(Activity context, MagPayer.PayCallBack payCallBack) {
        this.context = context;
        this.payCallBack = payCallBack;
    }

    public void pay(String orderInfo) {
        if (payCallBack != null) {
            payCallBack.onFail(-1, "支付宝不可用");
        }
    }
}
