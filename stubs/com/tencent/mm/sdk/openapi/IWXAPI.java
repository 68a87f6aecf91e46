// Stand-in for the old WeChat SDK IWXAPI: no WeChat app here, so no request is sent and no payment made.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
    public boolean registerApp(String appId) {
        return false;
    }

    public boolean sendReq(PayReq req) {
        return false;
    }
}
