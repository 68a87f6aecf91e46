// Stand-in for Umeng vendor push channel MeizuRegister: no vendor push service here, nothing is registered.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
