// Stand-in for Umeng vendor push channel VivoRegister: no vendor push service here, nothing is registered.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
