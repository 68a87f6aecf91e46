// Stand-in for Qiniu short video SDK PLMicrophoneSetting.
package com.qiniu.pili.droid.shortvideo;

/**
 * Setters drop values, unlike the SDK.
 */
public class PLMicrophoneSetting {
    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        return this;
    }

    public PLMicrophoneSetting setNSEnabled(boolean enabled) {
        return this;
    }

    public PLMicrophoneSetting setAECEnabled(boolean enabled) {
        return this;
    }
}
