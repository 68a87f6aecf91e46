/*
 * Times one continuous stay on a single content item. When the stay reaches the configured
 * seconds, the item is reported once per type and content id for the life of the process.
 */
package net.duohuo.magappx.common.util.timerewad;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 时长奖励(单篇): 在同一内容上连续停留满 SiteConfig 配置的秒数后, 按内容 id 上报一次
 */
public class SingleTimeRewardHelper {

    /**
     * Keys are the type joined with the content id; Set.add returning false blocks a repeat
     * report.
     */
    private static final Set<String> reported = new HashSet<>();

    private final String type;
    private String contentId;
    private long startAt = -1;

    public SingleTimeRewardHelper(String type) {
        this.type = type;
    }

    public void timeStart(String contentId) {
        // Starting on a different content while timing closes the previous span first, so its time
        // is judged before the id is replaced.
        if (startAt >= 0 && !TextUtils.equals(contentId, this.contentId)) timeEnd();
        this.contentId = contentId;
        startAt = SystemClock.elapsedRealtime();
    }

    public void timeEnd() {
        // A null or empty content id never reports.
        if (startAt < 0 || TextUtils.isEmpty(contentId)) return;
        long spent = SystemClock.elapsedRealtime() - startAt;
        startAt = -1;
        int need = AccumulationTimeRewardHelper.needSeconds(type);
        if (need > 0 && spent >= need * 1000L && reported.add(type + contentId)) {
            AccumulationTimeRewardHelper.report(type, contentId, need);
        }
    }
}
