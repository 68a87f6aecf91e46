/*
 * Starts a payment through one of two providers and reports the outcome to a PayCallBack. The
 * WeChat path puts a relay callback on the WxPay object, builds a PayReq from the server's order
 * JSON and sends it, so the result arrives later through that relay. The Alipay path hands the
 * order string to AliPayHelper.
 */
package net.duohuo.magappx.common.pay;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.pay.alipay.AliPayHelper;
import net.duohuo.magappx.common.pay.wxapi.UserWXPayEntryActivity;
import net.duohuo.magappx.common.pay.wxapi.WxPay;

public class MagPayer {

    public static void wxpay(Activity context, final JSONObject jsonObject, final PayCallBack payCallBack) {
        try {
            // The relay is set on the WxPay obtained from Ioc. The caller's callback may be null,
            // which the relay checks before forwarding.
            WxPay wxpay=Ioc.get(WxPay.class);
            wxpay.setWxPayCallBack(new UserWXPayEntryActivity.WxPayCallBack(){
                @Override
                public void onSuccess() {
                    if (payCallBack != null) {
                        payCallBack.onSuccess();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (payCallBack != null) {
                        payCallBack.onFail(code, msg);
                    }
                }
            });
            // Each field is copied from the server's signed order data under the lowercase keys
            // shown, and the request is sent as given with no local signing.
            PayReq request = new PayReq();
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            // The app id is taken from the order itself and registered before the request is sent.
            api.registerApp(request.appId);
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void alipay(final Activity context, final String orderInfo, final PayCallBack payCallBack) {
        AliPayHelper alipayHelper = new AliPayHelper(context, payCallBack);
        alipayHelper.pay(orderInfo);
    }

    /**
     * Base callback whose success and failure handlers are empty, so callers override only what
     * they need. onWalletSuccess only records that the wallet path succeeded, and isWalletPaid
     * reports that flag.
     */
    public static class PayCallBack {
        boolean isWalletPaid = false;

        public void onWalletSuccess() {
            isWalletPaid = true;
        }

        public boolean isWalletPaid() {
            return isWalletPaid;
        }

        public void onFail(int code, String msg) {

        }

        public void onSuccess() {

        }

    }

}
