/*
 * Holds only the intent extra key used to hand splash ads to the launch screen.
 */
package net.duohuo.magappx.common.util;

public class SplashAdMananger {
    /**
     * 启动页 intent 里携带的开屏广告列表(json)
     */
    public static final String INTENT_SPLASH_TAG = "splash_ad";
}
