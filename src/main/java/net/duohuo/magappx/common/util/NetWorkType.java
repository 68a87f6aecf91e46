/*
 * getNetWorkType maps the active connection to one of the three constants, asking the system
 * afresh on each call.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 0 无网络, 1 WiFi, 2 移动网络
 */
public class NetWorkType {

    public static final int NETWORKNONE = 0;
    public static final int NETWORKWIFI = 1;
    public static final int NETWORKMOBILE = 2;

    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No service, no active network, or a network that is not connected all give NETWORKNONE.
        if (info == null || !info.isConnected()) return NETWORKNONE;
        // Any other connected type, Ethernet included, counts as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORKWIFI : NETWORKMOBILE;
    }
}
