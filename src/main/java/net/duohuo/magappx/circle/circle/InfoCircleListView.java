/*
 * Holds a tab strip, a view pager and an int value, as package-visible fields with no accessors or
 * logic.
 */
package net.duohuo.magappx.circle.circle;

import androidx.viewpager.widget.ViewPager;

import net.duohuo.magappx.common.view.SecTabView;

/**
 * 资讯样式的圈子列表: 分类标签和分页
 */
public class InfoCircleListView {
    SecTabView tabsBox;
    ViewPager pageView;
    int grey_bg;
}
