package net.duohuo.magappx.common.pay.wxapi;

/**
 * Holds the caller waiting on the WeChat payment now under way.
 */
public class WxPay {
    UserWXPayEntryActivity.WxPayCallBack wxPayCallBack;

    public void setWxPayCallBack(UserWXPayEntryActivity.WxPayCallBack wxPayCallBack) {
        this.wxPayCallBack = wxPayCallBack;
    }
}
