// Stand-in for Umeng vendor push channel HuaWeiRegister: no vendor push service here, nothing is registered.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
