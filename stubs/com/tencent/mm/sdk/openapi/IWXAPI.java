// Stand-in for the old WeChat SDK IWXAPI: no WeChat app here, so no payment is made. sendReq answers as
// WeChat does when the user cancels: it starts the app's <package>.wxapi.WXPayEntryActivity (the alias
// resolved to its activity, as Android does) with a PayResp of ERR_USER_CANCEL, sent through the served
// open SDK's own channel, so the app's entry activity handles it as a real WeChat result.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
    private final Context context;
    private String appId;

    public IWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    public boolean sendReq(PayReq req) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        String pkg = context.getPackageName();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pkg;
        args.targetClassName = pkg + ".wxapi.WXPayEntryActivity";
        try {
            ActivityInfo entry = context.getPackageManager().getActivityInfo(new ComponentName(pkg, args.targetClassName), 0);
            if (entry.targetActivity != null) {
                args.targetClassName = entry.targetActivity;
            }
        } catch (Exception e) {
            return false;
        }
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }
}
