// Stand-in for haodanku SDK Hdk: the shopping pages are not served, so nothing opens.
package com.haodanku.sdk;

import android.app.Application;

import com.haodanku.sdk.entry.HdkAgentInfo;

public class Hdk {
    public interface InitCallback {
        void onResult(int code, String msg);
    }

    public static void init(Application application, String appKey, InitCallback callback, boolean debug) {
    }

    public static void setAgent(HdkAgentInfo agentInfo) {
    }

    public static void openIndexPage() {
    }

    public static void jumpNav(int type) {
    }
}
