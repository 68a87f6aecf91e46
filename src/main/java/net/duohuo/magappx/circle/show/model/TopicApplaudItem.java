/*
 * Reuses the waterfall row model unchanged; FlowItemBean adds nothing to ShowCircleVideoBean.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * 话题点赞榜一行（两条内容）
 */
public class TopicApplaudItem extends ShowCircleVideoItem {

    public static class FlowItemBean extends ShowCircleVideoBean {
    }
}
