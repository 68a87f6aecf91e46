package net.duohuo.magappx.common.iconbadge.manager;

/**
 * 桌面图标角标数字
 */
public class IconBadgeNumManager {
}
