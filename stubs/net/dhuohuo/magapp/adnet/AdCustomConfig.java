// Stand-in for the maker's adnet library AdCustomConfig: the per-ad mute state of the feed's video ads.
package net.dhuohuo.magapp.adnet;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.WeakHashMap;

public class AdCustomConfig extends WeakHashMap<NativeUnifiedADData, Boolean> {
    private static final AdCustomConfig instance = new AdCustomConfig();

    public static AdCustomConfig getInstance() {
        return instance;
    }
}
