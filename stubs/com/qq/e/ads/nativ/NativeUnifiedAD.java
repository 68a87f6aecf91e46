// Stand-in for GDT ad SDK NativeUnifiedAD: no ad service here, every load answers onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    private static final int NO_AD = 5004;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setMinVideoDuration(int duration) {
    }

    public void setMaxVideoDuration(int duration) {
    }

    public void setVastClassName(String className) {
    }

    /**
     * Ignores count and never fetches; the SDK requests ads and may answer onADLoaded.
     */
    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, "没有广告"));
            }
        });
    }
}
