package cn.tongdun.android.shell;

import android.content.Context;

/**
 * Stand-in for the Tongdun device fingerprint SDK's FMAgent: no fingerprint is collected, so the
 * black box it hands out is empty, as the SDK's is before it has collected one.
 */
public class FMAgent {
    public static final String ENV_PRODUCTION = "product";

    public static void init(Context context, String env) {
    }

    public static String onEvent(Context context) {
        return "";
    }
}
