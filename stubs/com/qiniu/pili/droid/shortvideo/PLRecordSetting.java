// Stand-in for Qiniu short video SDK PLRecordSetting.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private long maxRecordDuration;
    private boolean speedVariable;

    public PLRecordSetting setMaxRecordDuration(long duration) {
        maxRecordDuration = duration;
        return this;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public PLRecordSetting setRecordSpeedVariable(boolean variable) {
        speedVariable = variable;
        return this;
    }

    public boolean IsRecordSpeedVariable() {
        return speedVariable;
    }

    /**
     * Cache dir, file path and display mode are dropped, unlike the SDK.
     */
    public PLRecordSetting setVideoCacheDir(String dir) {
        return this;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        return this;
    }

    public PLRecordSetting setDisplayMode(PLDisplayMode mode) {
        return this;
    }
}
