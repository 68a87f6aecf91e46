// Stand-in for Umeng vendor push channel MiPushRegistar: no vendor push service here, nothing is registered.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
