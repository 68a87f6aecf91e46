package net.duohuo.magappx.common.dataview.model;

public class BannerItem extends BaseModuleItem {
}
