package net.duohuo.cloudad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Cloud ad service stand-in: no ad network is linked in, so every request answers "no ad".
 */
public class CloudAdUtil {

    public static void init(Context context, String mediaId) {
    }

    public static void fetchSplashAd(Activity activity, ViewGroup container, String adId, ComposeSplashAdListener listener, boolean isStyleTwo) {
        listener.onNoAD(-1, "no ad");
    }

    public static void openKsVideoAD(Activity activity, String adId, int containerId) {
    }
}
