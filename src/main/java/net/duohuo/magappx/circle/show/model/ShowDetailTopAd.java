package net.duohuo.magappx.circle.show.model;

/**
 * 详情页顶部广告
 */
public class ShowDetailTopAd extends ShowDetailAdvertisementItem {
}
