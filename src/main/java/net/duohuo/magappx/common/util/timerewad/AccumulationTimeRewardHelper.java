/*
 * Measures time spent under a task type across helper instances. Each instance times one
 * start-to-end span and adds it to a static per-type total. Once that total reaches the seconds
 * configured in SiteConfig, a time-task report is posted and the total starts again from zero.
 * SingleTimeRewardHelper reuses needSeconds and report.
 */
package net.duohuo.magappx.common.util.timerewad;

import android.os.SystemClock;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

import java.util.HashMap;
import java.util.Map;

/**
 * 时长奖励(累计): 同一类型(readContent / watchVideo)在各页面的停留时长累加, 满 SiteConfig 配置的秒数后上报一次并重新计时
 */
public class AccumulationTimeRewardHelper {

    static final String REPORT_URL = API.HOST + "mag/user/v1/task/timeTaskReport";
    /**
     * Milliseconds per type, shared by all instances, so separate pages using the same type add
     * into one total.
     */
    private static final Map<String, Long> accumulated = new HashMap<>();

    private final String type;
    /**
     * -1 means not running; timeEnd ignores calls while it holds -1, so an unpaired end adds
     * nothing.
     */
    private long startAt = -1;

    public AccumulationTimeRewardHelper(String type) {
        this.type = type;
    }

    public void timeStart() {
        startAt = SystemClock.elapsedRealtime();
    }

    public void timeEnd() {
        if (startAt < 0) return;
        // elapsedRealtime is used, so changes to the wall clock do not alter the span.
        long total = (accumulated.containsKey(type) ? accumulated.get(type) : 0) + SystemClock.elapsedRealtime() - startAt;
        startAt = -1;
        int need = needSeconds(type);
        // With need 30, spans of 20 s and 15 s give 35000 ms, which is at least 30000, so one
        // report is sent and the total restarts at 0; the extra 5 s is discarded.
        if (need > 0 && total >= need * 1000L) {
            total = 0;
            report(type, null, need);
        }
        accumulated.put(type, total);
    }

    /** 该类型任务需要的秒数, 0 为未开启 */
    static int needSeconds(String type) {
        // Unknown types map to 0, which timeEnd treats as disabled.
        SiteConfig c = Ioc.get(SiteConfig.class);
        switch (type) {
            case "readContent": return c.readContentSecond;
            case "readCircleContent": return c.readCircleContentSecond;
            case "watchSmallVideo": return c.watchSmallVideoSecond;
            case "watchVideo": return c.getWatchVideoSecond();
            default: return 0;
        }
    }

    static void report(String type, String contentId, int seconds) {
        // Reports only for a logged-in user (userId above zero); otherwise nothing is sent, though
        // timeEnd has already reset the total.
        if (Ioc.get(UserPreference.class).userId <= 0) return;
        Net net = Net.url(REPORT_URL);
        net.param("type", type);
        if (contentId != null) net.param("content_id", contentId);
        net.param("second", seconds);
        net.showProgress(false);
        // The response is ignored, and no progress indicator is shown.
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
    }
}
