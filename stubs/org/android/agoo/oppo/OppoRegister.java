// Stand-in for Umeng vendor push channel OppoRegister: no vendor push service here, nothing is registered.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
