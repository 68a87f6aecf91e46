package net.duohuo.magappx.common.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import net.duohuo.magappx.common.pay.MagPayer;

/**
 * Pays a server-built order with the Alipay SDK; resultStatus 9000 is paid, any other answer
 * fails with its code and memo.
 */
public class AliPayHelper {
    Activity context;
    MagPayer.PayCallBack payCallBack;

    public AliPayHelper(Activity context, MagPayer.PayCallBack payCallBack) {
        this.context = context;
        this.payCallBack = payCallBack;
    }

    public void pay(final String orderInfo) {
        // The SDK blocks until the cashier closes, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(context).payV2(orderInfo, true);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (payCallBack == null) {
                            return;
                        }
                        if ("9000".equals(result.get("resultStatus"))) {
                            payCallBack.onSuccess();
                        } else {
                            payCallBack.onFail(Integer.parseInt(result.get("resultStatus")), result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
