/*
 * Holds one eagerly created shared instance; splashAd starts true and nothing here changes it, so
 * canSplashAd returns true.
 */
package net.duohuo.magappx.common.model;

/**
 * 开屏广告拉取开关
 */
public class FetchAdConfig {

    private static final FetchAdConfig instance = new FetchAdConfig();

    private boolean splashAd = true;

    public static FetchAdConfig getInstance() {
        return instance;
    }

    public boolean canSplashAd() {
        return splashAd;
    }
}
