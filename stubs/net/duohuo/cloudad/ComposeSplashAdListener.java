package net.duohuo.cloudad;

/**
 * Stand-in for the cloud ad SDK's ComposeSplashAdListener (net.duohuo.cloudad, not served): the
 * callbacks of a splash ad from either ad network (the AD ones and the Zj ones). CloudAdUtil's splash
 * answers onNoAD, as there is no ad.
 */
public interface ComposeSplashAdListener {
    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(int errorCode, String msg);

    void onADClicked();

    void onADExposure();

    void onADLoaded(long expireTimestamp);

    void onZjAdShow();

    void onZjAdLoaded();

    void onZjAdClicked();

    void onZjAdLoadTimeOut();

    void onZjAdTickOver();

    void onZjAdDismissed();

    void onZjAdError(int errorCode, String errorMsg);

    boolean isSupportZoomOut();

    void onZoomOut();

    void onZoomOutPlayFinish();
}
