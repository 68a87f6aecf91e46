package net.duohuo.alibctrade;

import android.app.Application;

/**
 * Stand-in for the Alibaba trade SDK helper, which is not available: nothing to start, nothing to open.
 */
public class AlibcTradeUtil {

    public static void init(Application application) {
    }

    public static void jump(String url) {
    }
}
