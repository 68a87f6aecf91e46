// Stand-in for antifake's AndroidDeviceIMEIUtil (com.snail.antifake.deviceid): tells an emulator from a device by its Build fields.
package com.snail.antifake.deviceid;

import android.content.Context;
import android.os.Build;

public class AndroidDeviceIMEIUtil {
    public static boolean isRunOnEmulator(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator") || fingerprint.contains("vbox")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
                || hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox86")
                || product.contains("sdk") || product.contains("emulator") || product.contains("simulator");
    }
}
