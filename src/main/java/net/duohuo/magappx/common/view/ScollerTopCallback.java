/*
 * Single-method callback interface; implementers receive scollToTop() with no arguments and return
 * nothing.
 */
package net.duohuo.magappx.common.view;

/**
 * 点击导航栏时列表回到顶部
 */
public interface ScollerTopCallback {
    void scollToTop();
}
