// Stand-in for Qiniu short video SDK PLRecordStateListener.
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onReady();

    void onError(int errorCode);

    void onDurationTooShort();

    void onRecordStarted();

    void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount);

    void onSectionIncreased(long totalDurationMs, long sectionDurationMs, int sectionCount);

    void onSectionDecreased(long totalDurationMs, long sectionDurationMs, int sectionCount);

    void onRecordCompleted();
}
