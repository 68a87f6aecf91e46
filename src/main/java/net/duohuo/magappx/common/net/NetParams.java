/*
 * Builds the device values that setNetParams adds to a Net request. Three of them are fixed empty
 * values, and network_state is worked out from the active connection on each call.
 */
package net.duohuo.magappx.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.duohuo.core.net.Net;

/**
 * Device facts sent with a post: location (none is taken here), MAC address (not readable on
 * current Android) and the network type.
 */
public class NetParams {
    Context context;

    public NetParams(Context context) {
        // Keeps the application context, so holding a NetParams does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public String getLongitude() {
        return "";
    }

    public String getLatitude() {
        return "";
    }

    public String getMacAddress() {
        return "";
    }

    /**
     * Gives "wifi" for a connected Wi-Fi network and "mobile" for any other connected type. It
     * gives an empty string when there is no connectivity service, no active network, or no
     * connection.
     */
    public String getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * Adds all four values to the given request under fixed keys, so it must run before that
     * request is posted.
     */
    public void setNetParams(Net net) {
        net.param("lng", getLongitude());
        net.param("lat", getLatitude());
        net.param("mac_address", getMacAddress());
        net.param("network_state", getNetworkState());
    }
}
