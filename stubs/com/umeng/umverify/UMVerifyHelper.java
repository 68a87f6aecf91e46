// Stand-in for Umeng verify SDK UMVerifyHelper: no carrier one-tap sign-in here, every token request
// fails with the SDK's "token failed" answer (600011).
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    private static final String FAILED = "{\"code\":\"600011\",\"msg\":\"获取token失败\"}";
    private static UMVerifyHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener tokenListener;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.tokenListener = listener;
        return instance;
    }

    /**
     * Umeng needs this secret to authenticate the app; this stub drops it.
     */
    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener l = tokenListener;
        if (l == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onTokenFailed(FAILED);
            }
        });
    }

    /**
     * The Umeng SDK prefetches carrier login data here; this stub only posts the fixed failure to
     * the main thread.
     */
    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(null, FAILED);
            }
        });
    }
}
