/*
 * Hands its launching intent to the WeChat SDK, which calls back onResp with the payment outcome.
 * The outcome goes to the callback stored in the Ioc-held WxPay, and the activity closes whatever
 * the result.
 */
package net.duohuo.magappx.common.pay.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

/**
 * WeChat returns the payment result here; it goes to the WxPay callback (errCode 0 = paid).
 */
public class UserWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Implemented by whoever starts a WeChat payment and stored through WxPay.setWxPayCallBack.
     */
    public interface WxPayCallBack {
        void onSuccess();

        void onFail(int code, String msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the wx_appid string resource.
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid)).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The callback is read when the response arrives. If none is set, the result is dropped
        // but the activity still finishes.
        WxPayCallBack callBack = Ioc.get(WxPay.class).wxPayCallBack;
        if (callBack != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callBack.onSuccess();
            } else {
                callBack.onFail(resp.errCode, resp.errStr);
            }
        }
        finish();
    }
}
