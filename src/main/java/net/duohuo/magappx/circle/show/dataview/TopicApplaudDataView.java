/*
 * Reuses ShowCircleVideoDataView's row unchanged for the topic applaud list and declares only a
 * constructor.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

/**
 * 话题点赞榜：与瀑布流同一行样式
 */
public class TopicApplaudDataView extends ShowCircleVideoDataView {

    public TopicApplaudDataView(Context context) {
        super(context);
    }
}
