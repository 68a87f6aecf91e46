// Stand-in for Alibaba's utdid SDK (not served), which the Umeng push SDK asks for a device id.
package com.ta.utdid2.device;

import android.content.Context;
import android.provider.Settings;

public class UTDevice {
    public static String getUtdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
