/*
 * Declares three no-argument callbacks for an implementing class to provide.
 */
package net.duohuo.magappx.circle;

/**
 * 话题帮助弹窗里的操作, 由详情页实现
 */
public interface TopicOptionCallBack {
    void onOpenGifPopWindow();

    void onOpenSharePopWindow();

    void onOpenCommonComment();
}
