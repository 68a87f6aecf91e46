/*
 * Interface for an object that accepts one ScollerTopCallback through setScollerToTopCallback.
 */
package net.duohuo.magappx.common.view;

/**
 * 可设置“点击回到顶部”回调的导航栏
 */
public interface ScrollToTopHelper {
    void setScollerToTopCallback(ScollerTopCallback scollerTopCallback);
}
