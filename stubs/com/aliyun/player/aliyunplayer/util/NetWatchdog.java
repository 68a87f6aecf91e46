// Stand-in for Aliyun player widget NetWatchdog: no network changes are watched or reported.
package com.aliyun.player.aliyunplayer.util;

import android.content.Context;

public class NetWatchdog {
    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public NetWatchdog(Context context) {
    }

    public void setNetChangeListener(NetChangeListener listener) {
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
    }

    public void startWatch() {
    }

    public void stopWatch() {
    }
}
