package net.duohuo.magappx.common.iconbadge.manager;

public class IconBadgeNumManager {
}
